package f1;

// Holds one unsigned int in its raw bits, for the converters that Java calls.
public final class f {
    public final int a;

    public f(int a) {
        this.a = a;
    }
}
