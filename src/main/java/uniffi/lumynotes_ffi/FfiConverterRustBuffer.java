/*
 * Supplies the shared bodies for converters whose native form is a RustBuffer, so lift and lower
 * reuse the whole-buffer path.
 */
package uniffi.lumynotes_ffi;

/**
 * A converter whose native form is a whole RustBuffer, so lift and lower are the buffer forms.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K> K liftFromRustBuffer(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
        }

        public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> converter, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }

        public static <K> K lift(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
            // Lifting therefore reads the value, rejects trailing bytes and frees the buffer, so
            // the caller must not touch the buffer afterwards.
            return converter.liftFromRustBuffer(value);
        }

        public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> converter, K value) {
            // Returns a freshly allocated buffer whose len is the number of bytes written.
            return converter.lowerIntoRustBuffer(value);
        }
    }
}
