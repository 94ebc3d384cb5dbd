/*
 * Wraps the following_recommend_user layout, whose root is itself a RecyclerView; bind does no id
 * lookups and passes that single view as both rootView and primaryRecycler.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class DualRecyclerBinding implements ViewBinding {

	@NonNull
	public final RecyclerView rootView;

	/**
	 * Always the same object as rootView, so configuring one configures the other.
	 */
	@NonNull
	public final RecyclerView primaryRecycler;

	public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView primaryRecycler) {
		this.rootView = rootView;
		this.primaryRecycler = primaryRecycler;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.following_recommend_user, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DualRecyclerBinding bind(@NonNull View rootView) {
		// The list is the layout's root, so root and list are one view.
		RecyclerView list = (RecyclerView) rootView;
		// A root of any other type fails with ClassCastException at the cast above, before this
		// constructor runs.
		return new DualRecyclerBinding(list, list);
	}

}
