/*
 * Binds the profile_card layout and exposes its sixteen named child views as public final fields.
 * They include NumberTextView and DateTimeTextView text, GlideImageView images, rounded and
 * circular containers and an ExpandableTextView. inflate creates the layout detached, adds it to
 * the parent if asked, and hands it to bind. bind looks up every id first and then tests them all
 * in one condition. The binding is built only when all sixteen views exist and the root is a
 * ConstraintLayout.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.ExpandableTextView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.R;

public final class ProfileCardBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final NumberTextView amountText;

	@NonNull
	public final AppCompatTextView labelText;

	@NonNull
	public final DateTimeTextView dateText;

	/**
	 * A second NumberTextView, distinct from amountText; the two come from ids total_text and
	 * amount_text.
	 */
	@NonNull
	public final NumberTextView totalText;

	@NonNull
	public final AppCompatTextView captionText;

	@NonNull
	public final AppCompatImageView avatarImage;

	@NonNull
	public final CircleFrameLayout avatarFrame;

	/**
	 * Found at cover_image; thumbnailImage is a separate GlideImageView found at thumbnail_image.
	 */
	@NonNull
	public final GlideImageView coverImage;

	@NonNull
	public final AppCompatImageView actionIcon;

	@NonNull
	public final ExpandableTextView descriptionText;

	@NonNull
	public final RoundedFrameLayout mediaFrame;

	@NonNull
	public final GlideImageView thumbnailImage;

	/**
	 * A RoundedConstraintLayout found inside the root, not the root itself.
	 */
	@NonNull
	public final RoundedConstraintLayout cardLayout;

	@NonNull
	public final AppCompatImageView closeIcon;

	/**
	 * A nested ConstraintLayout found by id, separate from rootView.
	 */
	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final TextView bodyText;

	/**
	 * Parameters follow the field order exactly; the constructor stores them without checks and
	 * leaves presence to bind.
	 */
	public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull NumberTextView amountText,
	                          @NonNull AppCompatTextView labelText, @NonNull DateTimeTextView dateText,
	                          @NonNull NumberTextView totalText, @NonNull AppCompatTextView captionText,
	                          @NonNull AppCompatImageView avatarImage, @NonNull CircleFrameLayout avatarFrame,
	                          @NonNull GlideImageView coverImage, @NonNull AppCompatImageView actionIcon,
	                          @NonNull ExpandableTextView descriptionText, @NonNull RoundedFrameLayout mediaFrame,
	                          @NonNull GlideImageView thumbnailImage, @NonNull RoundedConstraintLayout cardLayout,
	                          @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout footerLayout,
	                          @NonNull TextView bodyText) {
		this.rootView = rootView;
		this.amountText = amountText;
		this.labelText = labelText;
		this.dateText = dateText;
		this.totalText = totalText;
		this.captionText = captionText;
		this.avatarImage = avatarImage;
		this.avatarFrame = avatarFrame;
		this.coverImage = coverImage;
		this.actionIcon = actionIcon;
		this.descriptionText = descriptionText;
		this.mediaFrame = mediaFrame;
		this.thumbnailImage = thumbnailImage;
		this.cardLayout = cardLayout;
		this.closeIcon = closeIcon;
		this.footerLayout = footerLayout;
		this.bodyText = bodyText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false returns the card's own root, which bind must cast. The
		// parent is still passed so that layout parameters can be generated from it.
		View root = inflater.inflate(R.layout.profile_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProfileCardBinding bind(@NonNull View rootView) {
		// Each findViewById result is cast to the declared type on assignment. A view of the wrong
		// class at one of these ids therefore throws ClassCastException before the null check
		// runs.
		NumberTextView amountText = rootView.findViewById(R.id.amount_text);
		AppCompatTextView labelText = rootView.findViewById(R.id.label_text);
		DateTimeTextView dateText = rootView.findViewById(R.id.date_text);
		NumberTextView totalText = rootView.findViewById(R.id.total_text);
		AppCompatTextView captionText = rootView.findViewById(R.id.caption_text);
		AppCompatImageView avatarImage = rootView.findViewById(R.id.avatar_image);
		CircleFrameLayout avatarFrame = rootView.findViewById(R.id.avatar_frame);
		GlideImageView coverImage = rootView.findViewById(R.id.cover_image);
		AppCompatImageView actionIcon = rootView.findViewById(R.id.action_icon);
		ExpandableTextView descriptionText = rootView.findViewById(R.id.description_text);
		RoundedFrameLayout mediaFrame = rootView.findViewById(R.id.media_frame);
		GlideImageView thumbnailImage = rootView.findViewById(R.id.thumbnail_image);
		RoundedConstraintLayout cardLayout = rootView.findViewById(R.id.card_layout);
		AppCompatImageView closeIcon = rootView.findViewById(R.id.close_icon);
		ConstraintLayout footerLayout = rootView.findViewById(R.id.footer_layout);
		TextView bodyText = rootView.findViewById(R.id.body_text);
		// Checks all sixteen results at once; the message names only profile_card, so finding the
		// absent id means checking each one in turn.
		if (amountText == null || labelText == null || dateText == null || totalText == null || captionText == null || avatarImage == null || avatarFrame == null || coverImage == null || actionIcon == null || descriptionText == null || mediaFrame == null || thumbnailImage == null || cardLayout == null || closeIcon == null || footerLayout == null || bodyText == null) {
			throw new NullPointerException("Missing required view in profile_card");
		}
		// Arguments go in constructor order. Several parameters share a type, such as the two
		// NumberTextView and two GlideImageView, so a swapped pair would still compile.
		return new ProfileCardBinding((ConstraintLayout) rootView, amountText, labelText, dateText, totalText, captionText, avatarImage, avatarFrame, coverImage, actionIcon, descriptionText, mediaFrame, thumbnailImage, cardLayout, closeIcon, footerLayout, bodyText);
	}

}
