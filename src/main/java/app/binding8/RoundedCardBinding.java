/*
 * Binds a layout rooted in a RoundedConstraintLayout, exposing a title, an icon and two further
 * text views. bind looks the ids up one at a time in a labelled block and breaks out at the first
 * absent one, so the exception can name exactly that view. There is no inflate, so the caller
 * supplies the inflated root.
 */
package app.binding8;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedCardBinding implements ViewBinding {

	@NonNull
	public final RoundedConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView detailText;

	public RoundedCardBinding(@NonNull RoundedConstraintLayout rootView, @NonNull TextView titleText,
	                          @NonNull ImageView iconImage, @NonNull TextView subtitleText,
	                          @NonNull TextView detailText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static RoundedCardBinding bind(@NonNull View view) {
		// Kept outside the block so it still holds the failing id after a break. For example, if
		// titleText and iconImage are found but subtitleText is not, it holds R.id.subtitleText.
		int id;
		missingId:
		{
			id = R.id.titleText;
			TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.iconImage;
			ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
			if (iconImage == null) {
				break missingId;
			}

			id = R.id.subtitleText;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.detailText;
			TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
			if (detailText == null) {
				break missingId;
			}

			// Reached only when all four views were found; the root must be a
			// RoundedConstraintLayout or the cast throws.
			return new RoundedCardBinding((RoundedConstraintLayout)view, titleText, iconImage, subtitleText,
			  detailText);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
