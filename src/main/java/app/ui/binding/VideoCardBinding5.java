/*
 * Abstract data binding for a video card. It holds a CoveredVideoPlayerView inside a
 * RoundedFrameLayout, a GlideImageView thumbnail, and text views named title, subtitle, badge,
 * duration, views and timeText, with a PlayerControls kept in model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import player.PlayerControls;

public abstract class VideoCardBinding5 extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final RoundedFrameLayout frame;
    public PlayerControls model;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView views;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView title;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final TextView badge;
    @NonNull
    public final GlideImageView thumbnail;
    @NonNull
    public final TextView duration;

    public VideoCardBinding5(Object obj, View view, TextView textView, CoveredVideoPlayerView coveredVideoPlayerView, RoundedFrameLayout roundedFrameLayout, TextView textView2, TextView textView3, GlideImageView glideImageView, TextView textView4, TextView textView5, TextView textView6) {
        // Reserves two observable field slots; the views arrive in the order title, player, frame,
        // subtitle, badge, thumbnail, duration, views, timeText, which differs from the field
        // declarations.
        super(obj, view, 2);
        this.title = textView;
        this.videoPlayer = coveredVideoPlayerView;
        this.frame = roundedFrameLayout;
        this.subtitle = textView2;
        this.badge = textView3;
        this.thumbnail = glideImageView;
        this.duration = textView4;
        this.views = textView5;
        this.timeText = textView6;
    }
}
