/*
 * Encodes InkException variants as a 4-byte tag followed by that variant's fields: Finished is 1,
 * Invalid is 2 plus its reason string, and Crypto is 3. read chooses the variant from the tag,
 * while allocationSize and write test the value's subclass in the same order and must agree on
 * tags and sizes. Any other tag on read, or a subclass outside these three, throws.
 */
package uniffi.lumynotes_ffi;

import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;

public final class FfiConverterTypeInkError implements FfiConverterRustBuffer<InkException> {
    public static final FfiConverterTypeInkError INSTANCE = new FfiConverterTypeInkError();

    private FfiConverterTypeInkError() {
    }

    @Override
    public InkException read(ByteBuffer buf) {
        // The tag consumes 4 bytes first, so for Invalid the reason string starts right after it.
        return switch (buf.getInt()) {
            case 1 -> new InkException.Finished();
            case 2 -> new InkException.Invalid(
                    FfiConverterString.INSTANCE.read(buf));
            case 3 -> new InkException.Crypto();
            // Tag 0, or 4 and above, ends up here and is thrown as a RuntimeException rather than
            // returned as an InkException.
            default -> throw new RuntimeException("invalid error enum value, something is very wrong!!");
        };
    }

    @Override
    public long allocationSize(InkException value) {
        if (value instanceof InkException.Finished) {
            return 4L;
        }
        if (value instanceof InkException.Invalid) {
            // For Invalid the size is 4 bytes for the tag plus whatever FfiConverterString reports
            // for the reason.
            long sum = 0;
            sum += FfiConverterString.INSTANCE.allocationSize(((InkException.Invalid) value).getReason());
            return 4L + sum;
        }
        if (value instanceof InkException.Crypto) {
            return 4L;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void write(InkException value, ByteBuffer buf) {
        if (value instanceof InkException.Finished) {
            buf.putInt(1);
            return;
        }
        if (value instanceof InkException.Invalid) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((InkException.Invalid) value).getReason(), buf);
            return;
        }
        if (value instanceof InkException.Crypto) {
            buf.putInt(3);
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public InkException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(InkException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public InkException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(InkException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
