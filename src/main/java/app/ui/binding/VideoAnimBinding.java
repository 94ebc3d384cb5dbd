/*
 * Abstract data-binding holder for a video item: a player view, a thumbnail, play and cover icons,
 * a loading animation, an overlay view and a caption. It has a VideoPlayerState model field with
 * no setter declared here, and two observable local fields are declared to the base.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.player.VideoPlayerState;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class VideoAnimBinding extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public VideoPlayerState model;
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final FixedLottieAnimationView loadingAnimation;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;

    /**
     * Parameter order is thumbnail, loading animation, play icon, player, cover icon, overlay,
     * caption. The three ImageView parameters share a type, so only their position tells them
     * apart.
     */
    public VideoAnimBinding(Object obj, View view, ImageView imageView, FixedLottieAnimationView fixedLottieAnimationView, ImageView imageView2, CoveredVideoPlayerView coveredVideoPlayerView, ImageView imageView3, View view2, TextView textView) {
        super(obj, view, 2);
        this.thumbnail = imageView;
        this.loadingAnimation = fixedLottieAnimationView;
        this.playIcon = imageView2;
        this.videoPlayer = coveredVideoPlayerView;
        this.coverIcon = imageView3;
        this.overlay = view2;
        this.captionView = textView;
    }
}
