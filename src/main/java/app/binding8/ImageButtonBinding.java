package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one AppCompatImageButton, both final and set in the
 * constructor.
 */
public final class ImageButtonBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageButton actionButton;

	public ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton actionButton) {
		this.rootView = rootView;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
