/*
 * View binding for view_pager_layout: a ConstraintLayout root holding an image view, a title text
 * view and a ViewPager2. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind looks up the three children by id and fails fast if any is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import show.grip.R;

public final class ViewPagerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerLayoutBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView, @NonNull ViewPager2 pager) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so the root is added to the
        // parent at most once, below.
        View root = inflater.inflate(R.layout.view_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
        AppCompatImageView imageView = rootView.findViewById(R.id.imageView);
        AppCompatTextView titleView = rootView.findViewById(R.id.titleView);
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // Fails at bind time rather than later on first use of a null child; the message names the
        // layout, not the missing id.
        if (imageView == null || titleView == null || pager == null) {
            throw new NullPointerException("Missing required view in view_pager_layout");
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ViewPagerLayoutBinding((ConstraintLayout) rootView, imageView, titleView, pager);
    }
}
