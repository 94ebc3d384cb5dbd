/*
 * A Boolean callback whose effect depends on $variant. Variant 0 writes the flag into its
 * LiveData. Any other variant treats the LiveData as holding a VideoPlayer and starts or pauses
 * it.
 */
package app.clip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import playback.PlaybackControl;

import androidx.lifecycle.MutableLiveData;

import videoplayer.VideoPlayer;

public final class PlaybackToggleHandler implements Function1 {
    public final int $variant;
    public final MutableLiveData $this_toggles;

    /**
     * The variant comes second here but is stored first; both are fixed for the object's lifetime.
     */
    public PlaybackToggleHandler(MutableLiveData mutableLiveData, int i) {
        this.$variant = i;
        this.$this_toggles = mutableLiveData;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$variant;
        Boolean value = (Boolean) obj;
        // Variant 0 stores the flag, any other variant starts or pauses the player
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the callback receives null.
                value.booleanValue();
                this.$this_toggles.setValue(value);
                return Unit.INSTANCE;
            default:
                boolean isPlaying = value.booleanValue();
                MutableLiveData $this$observe$iv = this.$this_toggles;
                if (isPlaying) {
                    // If the LiveData holds no player, both branches do nothing.
                    PlaybackControl player = (VideoPlayer) $this$observe$iv.getValue();
                    if (player != null) {
                        player.play();
                    }
                } else {
                    PlaybackControl player = (VideoPlayer) $this$observe$iv.getValue();
                    if (player != null) {
                        player.pause();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
