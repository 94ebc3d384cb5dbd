package audio;

import processing.AudioProcessor;

/**
 * Mặc định – truyền thẳng dữ liệu mà không xử lý gì.
 */
public final class IdentityAudioProcessor extends AudioProcessor {

    @Override
    public final byte[] process(byte[] pcmData) {
        // Returns the same array, so callers share the read buffer.
        return pcmData;
    }
}
