/*
 * JNA structure that describes a byte region by its length and data pointer, laid out in
 * FieldOrder sequence.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue { }
}
