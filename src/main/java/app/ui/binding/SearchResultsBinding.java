/*
 * Abstract data binding for an image tool screen. It exposes twenty-one views, among them a
 * MaxHeightRecyclerView result list, several buttons, a RangeSeekBar with its text, a ProgressBar,
 * a NoticeMessageView and a ZigzagSlideUpAnimationView, together with an ImageToolContract view
 * model. Every view is passed in through the constructor and stored in a final field. Subclasses
 * implement setModel and decide what each view shows, so this class only holds references and
 * reserves observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;

import show.grip.presentation.shared.view.NoticeMessageView;
import show.grip.presentation.shared.widget.RangeSeekBar;
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;

import app.ui.contract.ImageToolContract;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull public final MaxHeightRecyclerView resultList;

  @NonNull public final ImageButton backButton;

  @NonNull public final AppCompatButton confirmButton;

  @NonNull public final TextView titleText;

  @NonNull public final AppCompatButton cancelButton;

  @NonNull public final AppCompatButton applyButton;

  @NonNull public final TextView summaryText;

  @NonNull public final NoticeMessageView noticeView;

  @NonNull public final ImageButton firstIconButton;

  @NonNull public final ImageButton secondIconButton;

  @NonNull public final RangeSeekBar rangeSeekBar;

  @NonNull public final TextView rangeText;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final AppCompatButton refreshButton;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageButton shareButton;

  @NonNull public final AppCompatButton saveButton;

  @NonNull public final TextView countText;

  @NonNull public final ImageView badgeImage;

  @NonNull public final TextView footerText;

  @NonNull public final ZigzagSlideUpAnimationView zigzagView;

  /**
   * This field is not assigned in this class; setModel is left to subclasses.
   */
  public ImageToolContract mViewModel;

  public SearchResultsBinding(Object _bindingComponent, View _root,
      MaxHeightRecyclerView resultList, ImageButton backButton, AppCompatButton confirmButton,
      TextView titleText, AppCompatButton cancelButton, AppCompatButton applyButton,
      TextView summaryText, NoticeMessageView noticeView, ImageButton firstIconButton,
      ImageButton secondIconButton, RangeSeekBar rangeSeekBar, TextView rangeText,
      ProgressBar loadingBar, AppCompatButton refreshButton, ConstraintLayout rootLayout,
      ImageButton shareButton, AppCompatButton saveButton, TextView countText, ImageView badgeImage,
      TextView footerText, ZigzagSlideUpAnimationView zigzagView) {
    // The count 27 is the number of observable local fields a subclass may register, not the
    // number of views: there are twenty-one view fields.
    super(_bindingComponent, _root, 27);
    this.resultList = resultList;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.applyButton = applyButton;
    this.summaryText = summaryText;
    this.noticeView = noticeView;
    this.firstIconButton = firstIconButton;
    this.secondIconButton = secondIconButton;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeText = rangeText;
    this.loadingBar = loadingBar;
    this.refreshButton = refreshButton;
    // This ConstraintLayout is passed in as its own field, apart from the root view given to the
    // superclass.
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.zigzagView = zigzagView;
  }

  /**
   * Implementations receive the view model. This class declares no binding logic of its own for
   * it.
   */
  public abstract void setModel(ImageToolContract model);
}
