/*
 * Recognizes WebP files by their RIFF container header and hands initialization, reading and
 * seeking straight to a SingleSampleExtractor set up with the image/webp MIME type.
 */
package image.webp;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

import java.io.IOException;

import util.ParsableByteArray;

/**
 * Extractor for WebP images. It checks the RIFF/WEBP header and leaves reading to a
 * {@link SingleSampleExtractor} with MIME type {@code image/webp}.
 */
public final class WebpExtractor implements Extractor {

    /**
     * A four-byte buffer that is reused for each header word checked in sniff.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(
            -1,
            -1,
            "image/webp");

    @Override
    public final void init(ExtractorOutput putter) {
        delegate.init(putter);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Reset before every peek so that readUnsignedInt reads the freshly peeked bytes as one
        // big-endian word from position zero.
        scratch.reset(4);
        ((DefaultExtractorInput) input).peekFully(scratch.data, 0, 4, false);
        // "RIFF"
        if (scratch.readUnsignedInt() != 1380533830L) {
            // Any other first word rejects the input before more bytes are peeked.
            return false;
        }
        ((DefaultExtractorInput) input).advancePeekPosition(4, false);
        // The four bytes skipped are the RIFF chunk size, so this peek reads bytes eight to
        // eleven.
        scratch.reset(4);
        ((DefaultExtractorInput) input).peekFully(scratch.data, 0, 4, false);
        // "WEBP"
        return scratch.readUnsignedInt() == 1464156752L;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public final void seek(long offset, long timeUs) {
        delegate.seek(offset, timeUs);
    }

    /**
     * Nothing is released here, and the delegate is not called.
     */
    @Override
    public final void release() {
    }
}
