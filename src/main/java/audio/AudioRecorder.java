/*
 * Shared capture state read by AudioReadLoop: the AudioRecord, its buffers, the recording flag,
 * the processor and the chunk listener.
 */
package audio;

import consumer.AudioChunkConsumer;

import processing.AudioProcessor;

import android.media.AudioRecord;
import android.os.HandlerThread;

import java.nio.ByteBuffer;

/**
 * State for capturing raw PCM with {@link AudioRecord}.
 */
public final class AudioRecorder {
    public AudioRecord audioRecord;

    public AudioPair pair;

    public HandlerThread handlerThread;

    public int bufferSize = 0;

    public ByteBuffer directBuffer = ByteBuffer.allocateDirect(0);

    /**
     * Caps each API 31+ read at 4096 bytes.
     */
    public final byte[] readBuffer = new byte[4096];

    public byte[] pcmBuffer;

    public boolean recording;

    public int sampleRate;

    public final int channelConfig;

    public AudioProcessor processor;

    public final AudioChunkListener listener;

    public AudioRecorder(AudioChunkConsumer audioChunkListener) {
        // bufferSize is still 0 here, so pcmBuffer starts empty and must be replaced before the
        // pre-API-31 read path copies into it.
        int size = this.bufferSize;
        this.pcmBuffer = new byte[size];
        byte[] spare = new byte[size];
        this.recording = false;
        this.sampleRate = 44100;
        this.channelConfig = 12;
        // By default, PCM passes through untouched.
        this.processor = new IdentityAudioProcessor();
        this.listener = audioChunkListener;
    }
}
