/*
 * Binds the valno_lio_view layout, a ConstraintLayout with a ViewPager2 at id pager; inflate
 * creates the view detached, attaches it only on request and then calls bind.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import show.grip.R;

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

	@NonNull
	public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach false so the returned view is the new root that bind casts, not the
		// parent.
		View root = inflater.inflate(R.layout.valno_lio_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PagerBinding bind(@NonNull View rootView) {
		// The found view is cast to ViewPager2 at this assignment, so a different view type at id
		// pager fails with ClassCastException, not at the null check below.
		ViewPager2 pager = rootView.findViewById(R.id.pager);
		if (pager == null) {
			throw new NullPointerException("Missing required view in valno_lio_view");
		}
		return new PagerBinding((ConstraintLayout) rootView, pager);
	}

}
