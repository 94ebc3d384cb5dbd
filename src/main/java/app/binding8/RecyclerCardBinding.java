/*
 * Binds the recycler_layout_modify layout, a ConstraintLayout with a header ConstraintLayout, a
 * title text view and a RecyclerView. inflate creates it detached and hands it to bind. bind finds
 * the three child views and builds the binding only if all of them exist.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class RecyclerCardBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final ConstraintLayout headerLayout;

	/**
	 * Parameter order is titleText, rootView, headerLayout, recyclerView, not the field order.
	 * rootView and headerLayout share a type, so swapping them would still compile.
	 */
	public RecyclerCardBinding(@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView,
	                           @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.headerLayout = headerLayout;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.recycler_layout_modify, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerCardBinding bind(@NonNull View rootView) {
		AppCompatTextView titleText = rootView.findViewById(R.id.titleText);
		ConstraintLayout headerLayout = rootView.findViewById(R.id.headerLayout);
		RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
		// One combined test, so the message does not say which of the three ids was missing.
		if (titleText == null || headerLayout == null || recyclerView == null) {
			throw new NullPointerException("Missing required view in recycler_layout_modify");
		}
		// The root cast requires recycler_layout_modify to be rooted in a ConstraintLayout.
		return new RecyclerCardBinding(titleText, (ConstraintLayout) rootView, headerLayout, recyclerView);
	}

}
