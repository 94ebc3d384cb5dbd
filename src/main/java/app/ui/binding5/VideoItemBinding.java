package app.ui.binding5;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

/**
 * Binding for one video list item. Only twelve views are kept as fields, but inflate also requires
 * several others to be present.
 */
public final class VideoItemBinding implements viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView captionTop;

    @NonNull
    public final Group overlayViews;

    @NonNull
    public final CoveredVideoPlayerView coveredPlayer;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    @NonNull
    public final ConstraintLayout videoContainer;

    @NonNull
    public final TextView captionMiddle;

    @NonNull
    public final TextView captionBottom;

    @NonNull
    public final AppCompatImageView imageProfile;

    @NonNull
    public final TextView captionProfile;

    @NonNull
    public final RoundedFrameLayout coveredCorner;

    @NonNull
    public final TextView captionStatus;

    public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionTop,
            @NonNull Group overlayViews, @NonNull CoveredVideoPlayerView coveredPlayer,
            @NonNull AppCompatImageView imageThumbnail, @NonNull ConstraintLayout videoContainer,
            @NonNull TextView captionMiddle, @NonNull TextView captionBottom,
            @NonNull AppCompatImageView imageProfile, @NonNull TextView captionProfile,
            @NonNull RoundedFrameLayout coveredCorner, @NonNull TextView captionStatus) {
        this.rootView = rootView;
        this.captionTop = captionTop;
        this.overlayViews = overlayViews;
        this.coveredPlayer = coveredPlayer;
        this.imageThumbnail = imageThumbnail;
        this.videoContainer = videoContainer;
        this.captionMiddle = captionMiddle;
        this.captionBottom = captionBottom;
        this.imageProfile = imageProfile;
        this.captionProfile = captionProfile;
        this.coveredCorner = coveredCorner;
        this.captionStatus = captionStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching to parent, so parent only supplies layout params and the caller
     * or the RecyclerView adds the view. parent may be null.
     */
    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.video_item_view, parent, false);

        int id;
        // Each lookup records its ID in id before searching; breaking out of the block jumps to
        // the throw with that ID, so the checks run in layout order and stop at the first gap.
        missingId: {
            id = R.id.caption_top;
            TextView captionTop = ViewFinder.findView(id, rootView);
            if (captionTop == null) {
                break missingId;
            }

            id = R.id.overlay_views;
            Group overlayViews = ViewFinder.findView(id, rootView);
            if (overlayViews == null) {
                break missingId;
            }

            id = R.id.covered_player;
            CoveredVideoPlayerView coveredPlayer = ViewFinder.findView(id, rootView);
            if (coveredPlayer == null) {
                break missingId;
            }

            // Required but not stored; the thumbnail frame is reachable only through the view
            // tree.
            id = R.id.cornered_thumbnail;
            RoundedFrameLayout corneredThumbnail = ViewFinder.findView(id, rootView);
            if (corneredThumbnail == null) {
                break missingId;
            }

            id = R.id.image_thumbnail;
            AppCompatImageView imageThumbnail = ViewFinder.findView(id, rootView);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.video_container;
            ConstraintLayout videoContainer = ViewFinder.findView(id, rootView);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.caption_middle;
            TextView captionMiddle = ViewFinder.findView(id, rootView);
            if (captionMiddle == null) {
                break missingId;
            }

            id = R.id.caption_bottom;
            TextView captionBottom = ViewFinder.findView(id, rootView);
            if (captionBottom == null) {
                break missingId;
            }

            // Also checked only for presence, like image_start below.
            id = R.id.circle_profile;
            CircleFrameLayout circleProfile = ViewFinder.findView(id, rootView);
            if (circleProfile == null) {
                break missingId;
            }

            id = R.id.image_profile;
            AppCompatImageView imageProfile = ViewFinder.findView(id, rootView);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.caption_profile;
            TextView captionProfile = ViewFinder.findView(id, rootView);
            if (captionProfile == null) {
                break missingId;
            }

            id = R.id.image_start;
            AppCompatImageView imageStart = ViewFinder.findView(id, rootView);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.covered_corner;
            RoundedFrameLayout coveredCorner = ViewFinder.findView(id, rootView);
            if (coveredCorner == null) {
                break missingId;
            }

            id = R.id.caption_status;
            TextView captionStatus = ViewFinder.findView(id, rootView);
            if (captionStatus == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly, since several parameters share a
            // type and a swap would still compile.
            return new VideoItemBinding((ConstraintLayout) rootView, captionTop, overlayViews,
                    coveredPlayer, imageThumbnail, videoContainer, captionMiddle, captionBottom,
                    imageProfile, captionProfile, coveredCorner, captionStatus);
        }
        // getResourceName turns the failing ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
