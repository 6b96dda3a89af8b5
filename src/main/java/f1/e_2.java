package f1;

// Holds one unsigned byte in its raw bits, for the converters that Java calls.
public final class e_2 {
    public final byte a;

    public e_2(byte a) {
        this.a = a;
    }
}
