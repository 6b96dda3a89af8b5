package uniffi.lumynotes_ffi;

/**
 * An object that holds a native resource until destroy releases it.
 */
public interface Disposable {
    /**
     * Call once you are done with the object; until then it keeps its native resource.
     */
    void destroy();
}
