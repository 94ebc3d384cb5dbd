/*
 * Binds the following_horizontal_list_item layout, a ConstraintLayout row with a header
 * ConstraintLayout, a title and a RecyclerView. It uses the same ids and argument order that
 * RecyclerCardBinding uses for its own layout. inflate builds the view detached and passes it to
 * bind. bind returns a binding only when all three views are found.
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

public final class RecyclerHeaderBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * Takes titleText first and rootView second; headerLayout and rootView are both
	 * ConstraintLayout, so the compiler cannot catch them being swapped.
	 */
	public RecyclerHeaderBinding(@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView,
	                             @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.following_horizontal_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerHeaderBinding bind(@NonNull View rootView) {
		// All three lookups run before the shared null test, which reports the layout name but not
		// the absent id.
		AppCompatTextView titleText = rootView.findViewById(R.id.titleText);
		ConstraintLayout headerLayout = rootView.findViewById(R.id.headerLayout);
		RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
		if (titleText == null || headerLayout == null || recyclerView == null) {
			throw new NullPointerException("Missing required view in following_horizontal_list_item");
		}
		return new RecyclerHeaderBinding(titleText, (ConstraintLayout) rootView, headerLayout, recyclerView);
	}

}
