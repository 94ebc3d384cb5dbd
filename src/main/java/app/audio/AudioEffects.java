/*
 * Holds an echo canceler and a noise suppressor, both null until some caller assigns them.
 */
package app.audio;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

public final class AudioEffects {
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;
}
