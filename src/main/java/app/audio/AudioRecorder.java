/*
 * Holds one recorder's state; the constructor sets an 8192-byte buffer, the host as listener, a
 * channel setting and a default processor, and leaves the record handle, effects, thread and both
 * flags at their defaults.
 */
package app.audio;

import recorder.RecorderHost;

import android.media.AudioRecord;
import android.os.HandlerThread;

public final class AudioRecorder {
    public AudioRecord audioRecord;
    public byte[] buffer;
    public int channelConfig;
    public AudioEffects effects;
    public boolean isPaused;
    public boolean isRecording;
    public final AudioListener listener;
    public ByteProcessor processor;
    public HandlerThread thread;

    public AudioRecorder(RecorderHost host) {
        // This assignment compiles only because RecorderHost is an AudioListener.
        this.listener = host;
        this.buffer = new byte[8192];
        this.channelConfig = 12;
        this.processor = new PcmPassthrough();
    }
}
