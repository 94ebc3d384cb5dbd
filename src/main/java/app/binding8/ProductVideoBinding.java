/*
 * Binds a video card with a RoundedConstraintLayout root by finding seven child views by id, three
 * of which are turned into nested bindings: TwoButtonBinding, RoundedCardBinding and
 * FrameLayoutBinding, the last from the binding7 package. Each lookup is null-checked right away
 * with a message naming the layout and id, so the first missing view stops the bind. There is no
 * inflate method, so callers pass a tree that already exists.
 */
package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

import app.binding7.FrameLayoutBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

public final class ProductVideoBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView titleText;
    /**
     * This is a nested binding rather than a view; its own children are reached through it.
     */
    @NonNull
    public final TwoButtonBinding overlayBinding;
    @NonNull
    public final RoundedCardBinding priceBinding;
    @NonNull
    public final FrameLayoutBinding controlsBinding;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final VideoPlayerView videoPlayer;

    /**
     * Parameters mix views and bindings in field order; keep this list and the constructor call at
     * the end of bind in the same order.
     */
    public ProductVideoBinding(@NonNull RoundedConstraintLayout root, @NonNull AppCompatImageView thumbnail, @NonNull TextView titleText, @NonNull TwoButtonBinding overlayBinding, @NonNull RoundedCardBinding priceBinding, @NonNull FrameLayoutBinding controlsBinding, @NonNull AppCompatImageView playButton, @NonNull VideoPlayerView videoPlayer) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.overlayBinding = overlayBinding;
        this.priceBinding = priceBinding;
        this.controlsBinding = controlsBinding;
        this.playButton = playButton;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ProductVideoBinding bind(@NonNull View rootView) {
        // Field names differ from ids; for example, playButton is read from shorts_video_sound, so
        // check the id here before renaming.
        AppCompatImageView thumbnail = rootView.findViewById(R.id.shorts_video_thumbnail);
        if (thumbnail == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_thumbnail");
        TextView titleText = rootView.findViewById(R.id.shorts_video_title);
        if (titleText == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_title");
        // The three containers for nested bindings are fetched as plain View and only checked for
        // null here; their own children are validated later, inside each nested bind.
        View overlay = rootView.findViewById(R.id.shorts_video_overlay);
        if (overlay == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_overlay");
        View price = rootView.findViewById(R.id.shorts_video_price);
        if (price == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_price");
        View controls = rootView.findViewById(R.id.shorts_video_controls);
        if (controls == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_controls");
        AppCompatImageView playButton = rootView.findViewById(R.id.shorts_video_sound);
        if (playButton == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_sound");
        VideoPlayerView videoPlayer = rootView.findViewById(R.id.shorts_video_player);
        if (videoPlayer == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video_player");
        // The nested binds run after all seven lookups pass, and any exception they raise
        // propagates out. A root that is not a RoundedConstraintLayout fails the cast with
        // ClassCastException.
        return new ProductVideoBinding((RoundedConstraintLayout) rootView, thumbnail, titleText, TwoButtonBinding.bind(overlay),
                RoundedCardBinding.bind(price), FrameLayoutBinding.bind(controls), playButton, videoPlayer);
    }
}
