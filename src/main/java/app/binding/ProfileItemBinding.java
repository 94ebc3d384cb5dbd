/*
 * Builds a binding for one inflated row. inflate creates the view tree, bind looks up the icon and
 * title views by id and fails at once if either is absent, and the constructor only stores the
 * three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * Holds the views of a profile row: an icon and a title inside a ConstraintLayout root. The
 * draw-condition list (TalviNiaAdapter) inflates it from draw_condition_item_view, the icon being
 * the check of the selected condition.
 */
public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters arrive in icon, title, root order, which differs from the field order.
   */
  public ProfileItemBinding(@NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching it and added with addView afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.draw_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    AppCompatImageView icon = rootView.findViewById(R.id.icon);
    AppCompatTextView title = rootView.findViewById(R.id.title);
    // The icon is checked first, so when both views are missing the message names the icon id.
    if (icon == null || title == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(icon == null ? R.id.icon : R.id.title));
    }
    // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
    return new ProfileItemBinding(icon, title, (ConstraintLayout) rootView);
  }
}
