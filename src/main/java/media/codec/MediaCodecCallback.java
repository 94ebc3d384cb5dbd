/*
 * Receiver for codec events: the configuration buffers, each output buffer with its info, and
 * changes of output format.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface MediaCodecCallback {

    void onConfigBuffers(@NotNull ByteBuffer sps, ByteBuffer pps, ByteBuffer extra);
    void onOutputBuffer(@NotNull ByteBuffer buffer, @NotNull MediaCodec.BufferInfo info);
    void onFormatChanged(@NotNull MediaFormat mediaFormat);
}
