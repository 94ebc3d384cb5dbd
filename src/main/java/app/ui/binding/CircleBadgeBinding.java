/*
 * Abstract holder that exposes six views of a badge layout: a circular avatar frame, three texts,
 * an icon and a ratio-sized container. It also holds a LabelStateC view model. A subclass does the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.LabelStateC;

import co.dalleno.common.ui.widget.CircleFrameLayout;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public abstract class CircleBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleFrameLayout avatarFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ScreenRatioConstraintLayout container;

  public LabelStateC viewModel;

  public CircleBadgeBinding(Object _bindingComponent, View _root, TextView nameText,
      CircleFrameLayout avatarFrame, TextView subtitleText, ImageView iconView, TextView statusText,
      ScreenRatioConstraintLayout container) {
    // 0 local observable fields are tracked, so the base class registers no observers for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.avatarFrame = avatarFrame;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.statusText = statusText;
    this.container = container;
  }
}
