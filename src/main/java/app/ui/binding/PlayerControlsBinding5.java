/*
 * Plain view-binding holder for the player controls layout: a seek bar, elapsed and duration
 * texts, an image flipper and the layouts around them. It runs no binding expressions, and getRoot
 * returns the touch-intercepting root layout. The constructor only stores the references it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.ui.widget.DisallowParentInterceptTouchEventConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

public final class PlayerControlsBinding5 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final DisallowParentInterceptTouchEventConstraintLayout rootView;
    @NonNull
    public final TextView durationView; @NonNull
    public final SeekBar seekBar; @NonNull
    public final ConstraintLayout controlsLayout; @NonNull
    public final TextView elapsedView; @NonNull
    public final ImageFlipper imageFlipper; @NonNull
    public final RoundedFrameLayout progressLayout;

    /**
     * Views are taken in this positional order, not the field declaration order, so a caller must
     * match it exactly.
     */
    public PlayerControlsBinding5(@NonNull DisallowParentInterceptTouchEventConstraintLayout rootView,
                                @NonNull SeekBar seekBar, @NonNull TextView elapsedView,
                                @NonNull ImageFlipper imageFlipper, @NonNull ConstraintLayout controlsLayout,
                                @NonNull TextView durationView, @NonNull RoundedFrameLayout progressLayout) {
        // Each reference is stored as given, and none is checked for null here.
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.elapsedView = elapsedView;
        this.imageFlipper = imageFlipper;
        this.controlsLayout = controlsLayout;
        this.durationView = durationView;
        this.progressLayout = progressLayout;
    }

    @Override
    public final @NonNull View getRoot() {
        return rootView;
    }

    // Three views of the controls layout that the binding checked for presence only; the live
    // controls observer (app.live.callbacks.BlockUser) shows them. Set by LivePlayerBinding.
    public android.widget.ImageView realtimeButton;
    public TextView remainingTimeText;
    public TextView productCountTextView;
}
