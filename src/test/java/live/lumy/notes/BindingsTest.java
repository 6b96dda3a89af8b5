/*
 * Exercises the native bindings through InkEngine and the top-level functions. It covers turning a
 * finished stroke's JSON into an SVG path, refusing malformed JSON, listing the smoothing levels,
 * and the engine's rules for samples, finishing, cancelling and closing.
 */
package live.lumy.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import uniffi.lumynotes_ffi.BrushSpec;
import uniffi.lumynotes_ffi.InkEngine;
import uniffi.lumynotes_ffi.InkException;
import uniffi.lumynotes_ffi.Lumynotes_ffiKt;
import uniffi.lumynotes_ffi.PointerKind;
import uniffi.lumynotes_ffi.Sample;
import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.StylusProfile;
import uniffi.lumynotes_ffi.Tool;

public class BindingsTest {
    /**
     * (byte) 0xFF is -1 as a Java byte but keeps the bits FF; smoothing is OFF for this brush.
     */
    private static final BrushSpec PEN = new BrushSpec(Tool.PEN, 2.4f, (byte) 0x11, (byte) 0x11, (byte) 0x13, (byte) 0xFF,
            SmoothingLevel.OFF, StylusProfile.S_PEN, 1f);

    /**
     * Builds a pen sample at full pressure with zero tilt and azimuth, so only position and time
     * vary between samples.
     */
    private static Sample at(float x, float y, float tMs) {
        return new Sample(x, y, 1f, 0f, 0f, tMs, PointerKind.PEN);
    }

    @Test
    public void finishedStrokeJsonTurnsIntoAnSvgPath() {
        InkEngine engine = new InkEngine(PEN);
        assertTrue(engine.pushSamples(Arrays.asList(at(10, 20, 0), at(30, 40, 8), at(50, 60.5f, 16))));
        String json = engine.finishAsJson();
        // The test expects the first point as a move and the rest as lines, with whole numbers
        // printed without a decimal part.
        assertEquals("M 10 20 L 30 40 L 50 60.5", Lumynotes_ffiKt.strokeJsonToSvgPath(json));
    }

    @Test
    public void badStrokeJsonIsRefusedAsInvalid() {
        for (String json : new String[] {"{\"points\": [[1, 2]", "{\"tool\": \"pen\", \"points\": []}", "[1, 2]"}) {
            assertThrows(json, InkException.Invalid.class, () -> Lumynotes_ffiKt.strokeJsonToSvgPath(json));
        }
    }

    @Test
    public void smoothingLevelsListsTheFiveInOrder() {
        assertEquals(Arrays.asList(SmoothingLevel.values()), Lumynotes_ffiKt.smoothingLevels());
    }

    @Test
    public void engineTakesSamplesInTimeOrderUntilFinishedOrClosed() {
        InkEngine engine = new InkEngine(PEN);
        assertTrue(engine.pushSample(at(1, 1, 5)));
        // Time 4 is earlier than the accepted 5, so this sample is refused and the count stays 1.
        assertFalse(engine.pushSample(at(2, 2, 4)));
        assertEquals(1, engine.pointCount());
        engine.finishAsJson();
        assertFalse(engine.pushSample(at(3, 3, 6)));

        InkEngine cancelled = new InkEngine(PEN);
        cancelled.pushSample(at(1, 1, 0));
        cancelled.cancel();
        // A cancelled stroke finishes with null, and so does a stroke with no samples.
        assertNull(cancelled.finishAsJson());
        assertNull(new InkEngine(PEN).finishAsJson());

        engine.close();
        assertThrows(IllegalStateException.class, engine::pointCount);
    }
}
