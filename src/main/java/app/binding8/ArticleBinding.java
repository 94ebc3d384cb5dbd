/*
 * Holds typed references to the ten child views of an article layout rooted in a ConstraintLayout.
 * bind finds these views once, and callers then read them through the public final fields. bind
 * looks each id up in a fixed order and stops at the first absent one, reporting that id's
 * resource name in a NullPointerException. It builds the binding only when all ten views are
 * present. The class has no inflate method, so callers pass a view that is already inflated.
 */
package app.binding8;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;

public final class ArticleBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final DateTimeTextView dateTime;

	/**
	 * Looked up by R.id.articleTitle, not by an id named titleText.
	 */
	@NonNull
	public final TextView titleText;

	@NonNull
	public final AppCompatImageView imageOne;

	@NonNull
	public final AppCompatImageView imageTwo;

	@NonNull
	public final AppCompatImageButton menuButton;

	@NonNull
	public final AppCompatImageView imageThree;

	/**
	 * Looked up by R.id.articleIcon.
	 */
	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView bodyText;

	@NonNull
	public final AppCompatImageView badgeImage;

	@NonNull
	public final TextView footerText;

	/**
	 * Stores the views as given and checks none of them; bind is the path that ensures each one is
	 * present.
	 */
	public ArticleBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimeTextView dateTime,
	                      @NonNull TextView titleText, @NonNull AppCompatImageView imageOne,
	                      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageButton menuButton,
	                      @NonNull AppCompatImageView imageThree, @NonNull ImageView iconImage,
	                      @NonNull TextView bodyText, @NonNull AppCompatImageView badgeImage,
	                      @NonNull TextView footerText) {
		this.rootView = rootView;
		this.dateTime = dateTime;
		this.titleText = titleText;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.menuButton = menuButton;
		this.imageThree = imageThree;
		this.iconImage = iconImage;
		this.bodyText = bodyText;
		this.badgeImage = badgeImage;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ArticleBinding bind(@NonNull View view) {
		// Declared outside the labelled block so that, after a break, it still holds the id whose
		// lookup just failed.
		int id;
		// Each lookup sets id first and breaks out of this block if the view is absent. For
		// example, if dateTime and articleTitle are found but imageOne is not, id is left at
		// R.id.imageOne and control jumps to the error below.
		missingId:
		{
			id = R.id.dateTime;
			DateTimeTextView dateTime = (DateTimeTextView) ViewBindings.findChildViewById(view, id);
			if (dateTime == null) {
				break missingId;
			}

			id = R.id.articleTitle;
			TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.imageOne;
			AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if (imageOne == null) {
				break missingId;
			}

			id = R.id.imageTwo;
			AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if (imageTwo == null) {
				break missingId;
			}

			id = R.id.menuButton;
			AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
			if (menuButton == null) {
				break missingId;
			}

			id = R.id.imageThree;
			AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if (imageThree == null) {
				break missingId;
			}

			id = R.id.articleIcon;
			ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
			if (iconImage == null) {
				break missingId;
			}

			id = R.id.bodyText;
			TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
			if (bodyText == null) {
				break missingId;
			}

			id = R.id.badgeImage;
			AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if (badgeImage == null) {
				break missingId;
			}

			id = R.id.footerText;
			TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
			if (footerText == null) {
				break missingId;
			}

			// Reached only when all ten lookups succeed; the cast throws ClassCastException if the
			// root is not a ConstraintLayout.
			return new ArticleBinding((ConstraintLayout)view, dateTime, titleText, imageOne, imageTwo,
			  menuButton, imageThree, iconImage, bodyText, badgeImage, footerText);
		}
		// Turns the numeric id into its full resource name so the message says which view is
		// missing.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
