package uniffi.lumynotes_ffi;

import java.util.List;

/**
 * Shared contract for the native ink engine methods, so callers can depend on the interface
 * instead of InkEngine.
 */
public interface InkEngineInterface {
   // Qualified access: the simple name would refer to this field itself.
   Companion Companion = InkEngineInterface.Companion.INSTANCE;

   void cancel();

   String finishAsJson();

   Geometry geometry(float chordTol);

   int pointCount();

   boolean pushSample(Sample s);

   boolean pushSamples(List<Sample> samples);

   final class Companion {
      static final Companion INSTANCE = new Companion();

      private Companion() {
      }
   }
}
