/*
 * Binds the image_button layout, a ConstraintLayout with one AppCompatImageButton at id
 * action_button; inflate creates the layout detached, adds it to the parent if asked, then
 * delegates to bind.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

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

	@NonNull
	public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.image_button, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageButtonBinding bind(@NonNull View rootView) {
		// The result is cast to the declared type on assignment, so a view of another class at
		// this id fails with ClassCastException rather than at the null check.
		AppCompatImageButton actionButton = rootView.findViewById(R.id.action_button);
		if (actionButton == null) {
			throw new NullPointerException("Missing required view in image_button");
		}
		// The root cast means image_button must be rooted in a ConstraintLayout.
		return new ImageButtonBinding((ConstraintLayout) rootView, actionButton);
	}

}
