package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * Binds the following_user_circle_item layout, a ConstraintLayout holding three image views and
 * one text view. inflate creates the layout detached, adds it to the parent only when asked, and
 * passes it to bind. bind looks up all four ids and builds the binding only if every one is found.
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

	@NonNull
	public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps inflate returning the new root itself rather than the parent, which
		// bind needs.
		View root = inflater.inflate(R.layout.following_user_circle_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageTextBinding bind(@NonNull View rootView) {
		AppCompatImageView firstIcon = rootView.findViewById(R.id.firstIcon);
		AppCompatImageView secondIcon = rootView.findViewById(R.id.secondIcon);
		AppCompatImageView thirdIcon = rootView.findViewById(R.id.thirdIcon);
		TextView titleText = rootView.findViewById(R.id.titleText);
		// A single check covers all four lookups, so the message names the layout but not which of
		// firstIcon, secondIcon, thirdIcon or titleText was missing.
		if (firstIcon == null || secondIcon == null || thirdIcon == null || titleText == null) {
			throw new NullPointerException("Missing required view in following_user_circle_item");
		}
		// The root cast requires following_user_circle_item to be rooted in a ConstraintLayout.
		return new ImageTextBinding((ConstraintLayout) rootView, firstIcon, secondIcon, thirdIcon, titleText);
	}

}
