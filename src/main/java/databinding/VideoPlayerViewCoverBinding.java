package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of layout video_player_view_cover (CoveredVideoPlayerView): the cover image laid over the player until playback starts.
 */
public final class VideoPlayerViewCoverBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView cover;

    private VideoPlayerViewCoverBinding(@NonNull FrameLayout root, @NonNull ImageView cover) {
        this.root = root;
        this.cover = cover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoPlayerViewCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_player_view_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerViewCoverBinding bind(@NonNull View rootView) {
        ImageView cover = rootView.findViewById(R.id.cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view in video_player_view_cover");
        }
        return new VideoPlayerViewCoverBinding((FrameLayout) rootView, cover);
    }
}
