package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as RecyclerCardBinding, with the title first and the root second in the constructor.
 */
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
	 * Both ConstraintLayout arguments share a type; passing the header as root compiles but makes
	 * getRoot return the wrong view.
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

}
