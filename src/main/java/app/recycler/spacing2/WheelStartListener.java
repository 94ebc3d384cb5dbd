/*
 * Animator listener that starts the WheelView's media player when the wheel animation starts; end,
 * cancel and repeat events do nothing.
 */
package app.recycler.spacing2;

import android.animation.Animator;
import android.media.MediaPlayer;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.widget.WheelView;

public final class WheelStartListener implements Animator.AnimatorListener {
    public final WheelView wheelView;

    public WheelStartListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void onAnimationStart(@NotNull Animator animation) {
        // The player is read from the view at each start, so it can be assigned after this
        // listener is attached, and a null player skips playback. Repeats are ignored, so a
        // repeating animation does not restart the sound.
        MediaPlayer mediaPlayer = this.wheelView.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    public void onAnimationEnd(@NotNull Animator animation) {
    }

    public void onAnimationCancel(@NotNull Animator animation) {
    }

    public void onAnimationRepeat(@NotNull Animator animation) {
    }
}
