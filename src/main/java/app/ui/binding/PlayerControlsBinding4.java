package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder for the player controls layout, with no data binding or dirty flags; every
 * view is required to be non-null.
 */
public final class PlayerControlsBinding4 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView artworkView;
    @NonNull
    public final TextView elapsedText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ImageButton shuffleButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so callers must pass views in exactly this
     * order.
     */
    public PlayerControlsBinding4(@NonNull ConstraintLayout rootView, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ImageButton previousButton, @NonNull ImageView artworkView, @NonNull ImageButton playButton, @NonNull TextView titleText, @NonNull ImageButton nextButton, @NonNull TextView subtitleText, @NonNull ImageButton shuffleButton, @NonNull TextView elapsedText, @NonNull TextView durationText) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.previousButton = previousButton;
        this.artworkView = artworkView;
        this.playButton = playButton;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.subtitleText = subtitleText;
        this.shuffleButton = shuffleButton;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
