/*
 * Holds direct references to the eight views of a card row, with rootView as the top
 * ConstraintLayout that getRoot returns. It looks up nothing itself, so its constructor's caller
 * must pass views already found in that layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descTextView;

  /**
   * An included layout held as its own binding rather than as a plain view, so its child views are
   * reached through it.
   */
  @NonNull
  public final SimpleBinding badge;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView footerText;

  public CardItemBinding4(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrowImageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descTextView,
      @NonNull SimpleBinding badge, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView footerText) {
    // The constructor only stores the references and checks none of them, so @NonNull is a promise
    // the caller must keep.
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.titleText = titleText;
    this.descTextView = descTextView;
    this.badge = badge;
    this.rightIcon = rightIcon;
    this.icon = icon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
