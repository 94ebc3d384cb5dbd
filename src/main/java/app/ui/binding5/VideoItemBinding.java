/*
 * Inflates video_item_view and binds fourteen of its children in order, storing eleven of them
 * plus the root in final fields. The lookups sit in a labelled block. A null result breaks out
 * with id naming that view, and the code after the block throws a NullPointerException carrying
 * its resource name. cornered_thumbnail, circle_profile and image_start must be present but are
 * not kept. Binding happens only inside inflate, so a view tree inflated elsewhere cannot be
 * wrapped here.
 */
package app.ui.binding5;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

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

public final class VideoItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView captionTop;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references in the layout.
     */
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

    /**
     * Filled from covered_corner, not from cornered_thumbnail, although both lookups return a
     * RoundedFrameLayout.
     */
    @NonNull
    public final RoundedFrameLayout coveredCorner;

    @NonNull
    public final TextView captionStatus;

    /**
     * Parameter order must match the return in inflate; swapping two TextView or two
     * AppCompatImageView arguments would still compile but bind the wrong views.
     */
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

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params; the returned root is not attached, so the caller
        // adds it.
        View rootView = inflater.inflate(R.layout.video_item_view, parent, false);

        // Holds the id of the current lookup so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.caption_top;
            TextView captionTop = ViewBindings.findChildViewById(rootView, id);
            if (captionTop == null) {
                break missingId;
            }

            id = R.id.overlay_views;
            Group overlayViews = ViewBindings.findChildViewById(rootView, id);
            if (overlayViews == null) {
                break missingId;
            }

            id = R.id.covered_player;
            CoveredVideoPlayerView coveredPlayer = ViewBindings.findChildViewById(rootView, id);
            if (coveredPlayer == null) {
                break missingId;
            }

            // Required but discarded: the layout must contain cornered_thumbnail, yet no field
            // keeps it.
            id = R.id.cornered_thumbnail;
            RoundedFrameLayout corneredThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (corneredThumbnail == null) {
                break missingId;
            }

            id = R.id.image_thumbnail;
            AppCompatImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.video_container;
            ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.caption_middle;
            TextView captionMiddle = ViewBindings.findChildViewById(rootView, id);
            if (captionMiddle == null) {
                break missingId;
            }

            id = R.id.caption_bottom;
            TextView captionBottom = ViewBindings.findChildViewById(rootView, id);
            if (captionBottom == null) {
                break missingId;
            }

            // Another presence-only check; findChildViewById searches all descendants, so where
            // circle_profile sits in the tree does not affect this lookup.
            id = R.id.circle_profile;
            CircleFrameLayout circleProfile = ViewBindings.findChildViewById(rootView, id);
            if (circleProfile == null) {
                break missingId;
            }

            id = R.id.image_profile;
            AppCompatImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.caption_profile;
            TextView captionProfile = ViewBindings.findChildViewById(rootView, id);
            if (captionProfile == null) {
                break missingId;
            }

            // Presence-only as well; a layout without image_start throws here.
            id = R.id.image_start;
            AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.covered_corner;
            RoundedFrameLayout coveredCorner = ViewBindings.findChildViewById(rootView, id);
            if (coveredCorner == null) {
                break missingId;
            }

            id = R.id.caption_status;
            TextView captionStatus = ViewBindings.findChildViewById(rootView, id);
            if (captionStatus == null) {
                break missingId;
            }

            // A full pass means all fourteen lookups were non-null; the root is cast to
            // ConstraintLayout, and the eleven stored views are passed in field order.
            return new VideoItemBinding((ConstraintLayout) rootView, captionTop, overlayViews,
                    coveredPlayer, imageThumbnail, videoContainer, captionMiddle, captionBottom,
                    imageProfile, captionProfile, coveredCorner, captionStatus);
        }
        // Example: if caption_middle is missing, the six earlier lookups succeeded, id equals
        // R.id.caption_middle, and caption_bottom onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
