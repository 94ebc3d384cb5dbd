package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, three image views and one title TextView, all final and non-null,
 * fixed at construction.
 */
public final class ImageTextBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView firstIcon;

	@NonNull
	public final AppCompatImageView secondIcon;

	@NonNull
	public final AppCompatImageView thirdIcon;

	@NonNull
	public final TextView titleText;

	/**
	 * Arguments map to fields in the order given; swapping two icon arguments compiles but binds
	 * the wrong views.
	 */
	public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstIcon,
	                        @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
	                        @NonNull TextView titleText) {
		this.rootView = rootView;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
