/*
 * Holds direct references to the player control views under a ConstraintLayout root and meets the
 * ViewBinding contract by returning that root from getRoot. Every field is assigned once in the
 * constructor, so callers read views straight from the fields with no lookups and no observation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.timeline.TimelineSeekBar;

import show.grip.presentation.shared.view.GripToolTipView2;

public final class PlayerControlsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView pauseButton;

    @NonNull
    public final AppCompatImageView previousButton;

    @NonNull
    public final AppCompatButton playbackSpeedButton;

    @NonNull
    public final TextView timeText;

    /**
     * A nested binding for the info panel, so the panel's own views are reached through this
     * object.
     */
    @NonNull
    public final ItemCardBinding2 infoPanel;

    @NonNull
    public final GripToolTipView2 tooltipView;

    @NonNull
    public final LinearLayout timelinePartLayout;

    @NonNull
    public final TimelineSeekBar seekBar;

    /**
     * Arguments fill the fields in the order listed: the second image view, passed as next,
     * becomes pauseButton, and the third, prev, becomes previousButton, so callers must pass views
     * in exactly this order because the types alone won't catch a swap.
     */
    public PlayerControlsBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView play,
            @NonNull AppCompatImageView next,
            @NonNull AppCompatImageView prev,
            @NonNull AppCompatButton action,
            @NonNull TextView time,
            @NonNull ItemCardBinding2 info,
            @NonNull GripToolTipView2 tooltip,
            @NonNull LinearLayout controls,
            @NonNull TimelineSeekBar timeline) {
        this.rootLayout = root;
        this.playButton = play;
        this.pauseButton = next;
        this.previousButton = prev;
        this.playbackSpeedButton = action;
        this.timeText = time;
        this.infoPanel = info;
        this.tooltipView = tooltip;
        this.timelinePartLayout = controls;
        this.seekBar = timeline;

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
