/*
 * Wraps the shorts_more_card layout, holding only its ConstraintLayout root; bind does no id
 * lookups, so the root cast is its only point of failure.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class PlaceholderBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	public PlaceholderBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated detached and added by hand, so the returned root is the new card;
		// attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.shorts_more_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlaceholderBinding bind(@NonNull View rootView) {
		return new PlaceholderBinding((ConstraintLayout) rootView);
	}

}
