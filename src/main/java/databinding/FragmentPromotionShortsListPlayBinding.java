/*
 * Inflates the promotion shorts player layout and, in the same call, looks up its ViewPager2 and
 * wraps it with the ConstraintLayout root; a missing pager throws NullPointerException with its
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import show.grip.R;

/**
 * View binding of the promotion shorts list player (fragment_promotion_shorts_list_play): the root and the
 * vertical pager of shorts pages.
 */
public final class FragmentPromotionShortsListPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 pVideo;

    private FragmentPromotionShortsListPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pVideo) {
        this.rootView = rootView;
        this.pVideo = pVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionShortsListPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so root is the new layout rather than the parent; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_promotion_shorts_list_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The pager is searched below the root after any attach, so attaching does not change
        // which view is found.
        ViewPager2 pVideo = ViewBindings.findChildViewById(root, R.id.p_video);
        if (pVideo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.p_video)));
        }
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new FragmentPromotionShortsListPlayBinding((ConstraintLayout) root, pVideo);
    }
}
