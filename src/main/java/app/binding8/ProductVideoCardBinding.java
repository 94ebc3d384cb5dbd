/*
 * Inflates or adopts a card layout with a RoundedConstraintLayout root, finds seven child views by
 * id and stores them with the root in one binding. inflate always hands its result to bind, so
 * both paths share one check. All seven lookups are made first and then tested together, so a
 * failure names the layout but not the missing id.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import show.grip.R;

/**
 * Views of a product video card: title, subtitle, close button, video player, profileImage, play icon
 * and duration.
 */
public final class ProductVideoCardBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    /**
     * Each field holds the view found in bind under the id with the matching snake_case name; for
     * example, followingButton is a TextView while followButton is an image button.
     */
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final AppCompatImageButton followButton;
    @NonNull
    public final TextView introductionText;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final AppCompatImageView gradeIcon;
    @NonNull
    public final TextView followingButton;

    /**
     * All eight views are required.
     */
    public ProductVideoCardBinding(@NonNull RoundedConstraintLayout root, @NonNull TextView userNameText, @NonNull AppCompatImageButton followButton, @NonNull TextView introductionText, @NonNull CoveredVideoPlayerView videoPlayer, @NonNull AppCompatImageView profileImage, @NonNull AppCompatImageView gradeIcon, @NonNull TextView followingButton) {
        this.root = root;
        this.userNameText = userNameText;
        this.followButton = followButton;
        this.introductionText = introductionText;
        this.videoPlayer = videoPlayer;
        this.profileImage = profileImage;
        this.gradeIcon = gradeIcon;
        this.followingButton = followingButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ProductVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand means bind receives the new root; a null parent
        // with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.product_video_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductVideoCardBinding bind(@NonNull View rootView) {
        // All lookups run before any check, so even when the first view is missing, the other six
        // are still searched.
        TextView userNameText = rootView.findViewById(R.id.user_name_text);
        AppCompatImageButton followButton = rootView.findViewById(R.id.follow_button);
        TextView introductionText = rootView.findViewById(R.id.introduction_text);
        CoveredVideoPlayerView videoPlayer = rootView.findViewById(R.id.video_player);
        AppCompatImageView profileImage = rootView.findViewById(R.id.profile_image);
        AppCompatImageView gradeIcon = rootView.findViewById(R.id.grade_icon);
        TextView followingButton = rootView.findViewById(R.id.following_button);
        // A null from any lookup throws NullPointerException; a view of the wrong type fails
        // earlier, at its assignment, with ClassCastException.
        if (userNameText == null || followButton == null || introductionText == null || videoPlayer == null
                || profileImage == null || gradeIcon == null || followingButton == null) {
            throw new NullPointerException("Missing required view in product_video_card");
        }
        // The root must be a RoundedConstraintLayout for this cast to succeed.
        return new ProductVideoCardBinding((RoundedConstraintLayout) rootView, userNameText, followButton, introductionText,
                videoPlayer, profileImage, gradeIcon, followingButton);
    }
}
