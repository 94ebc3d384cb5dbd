/*
 * Pulls PCM from a recorder's AudioRecord, passes it through the recorder's processor and gives
 * each chunk to the recorder's listener. It runs while the recorder's recording flag is set and
 * clears that flag itself once a read yields nothing.
 */
package audio;

import processing.AudioProcessor;

import android.media.AudioRecord;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class AudioReadLoop implements Runnable {
    public final AudioRecorder audioRecorder;

  // Reads PCM until recording is turned off or a read returns no data.
  @Override
    public final void run() {
        while (true) {
            boolean recording = audioRecorder.recording;
            if (!recording) {
                break;
            }
            ((Buffer) audioRecorder.directBuffer).rewind();
            capture.AudioChunk chunk = null;
            if (Build.VERSION.SDK_INT >= 31) {
                AudioRecord audioRecord = audioRecorder.audioRecord;
                byte[] bArr = audioRecorder.readBuffer;
                // From API 31 on, reads fill the 4096-byte array; with the pass-through processor,
                // a 1024-byte read gives a chunk whose array still spans 4096 bytes and whose
                // count is 1024.
                int reafter = audioRecord.read(bArr, 0, bArr.length);
                if (reafter > 0) {
                    AudioProcessor pro = audioRecorder.processor;
                    byte[] pcm = audioRecorder.readBuffer;
                    chunk = new capture.AudioChunk(pro.process(pcm), reafter);
                }
            } else {
                AudioRecord audioRecord2 = audioRecorder.audioRecord;
                ByteBuffer byteBuffer = audioRecorder.directBuffer;
                int reafter2 = audioRecord2.read(byteBuffer, byteBuffer.remaining());
                if (reafter2 > 0) {
                    byte[] bArr2 = audioRecorder.pcmBuffer;
                    Arrays.fill(bArr2, (byte) 0);
                    byte[] bArr3 = audioRecorder.pcmBuffer;
                    ByteBuffer byteBuffer2 = audioRecorder.directBuffer;
                    // pcmBuffer, zeroed above, must hold at least the buffer's remaining bytes or
                    // this copy throws.
                    byteBuffer2.get(bArr3, 0, byteBuffer2.remaining());
                    chunk = new capture.AudioChunk(audioRecorder.processor.process(audioRecorder.pcmBuffer), reafter2);
                }
            }
            if (chunk != null) {
                audioRecorder.listener.onChunk(chunk);
            } else {
                // A zero or negative read result ends the loop on the next pass.
                audioRecorder.recording = false;
            }
        }
    }

  public AudioReadLoop(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }
}
