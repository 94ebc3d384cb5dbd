package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a ConstraintLayout root and one ViewPager2, both final and set in the constructor.
 */
public final class PagerBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ViewPager2 pager;

	public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
		this.rootView = rootView;
		this.pager = pager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
