package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, a header layout, a title and a RecyclerView, all fixed at
 * construction.
 */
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
	 * The title comes first and the root second here, unlike most bindings in this package; both
	 * layout arguments share one type, so mixing them up still compiles.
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

}
