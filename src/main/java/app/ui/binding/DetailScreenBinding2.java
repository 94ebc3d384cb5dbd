/*
 * Abstract binding for the review detail screen. It holds final references to each view of the
 * layout, including a nested CommentListBinding for an included layout, plus two variables: a
 * ScreenViewState and a ListUiState. A subclass implements the setters and the binding logic. The
 * static inflate builds the view tree and returns the ReviewDetailViewBindingImpl subclass, so
 * callers only ever see this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ReviewDetailViewBindingImpl;

import show.grip.R;
import ui.ListUiState;
import app.ui.contract.ScreenViewState;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.widget.CheckableLottieView;
import show.grip.presentation.shared.widget.RestoreHeightConstraintLayout;

public abstract class DetailScreenBinding2 extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * This is the binding of an included layout rather than a single view, so the views inside it
   * are reached through that object.
   */
  @NonNull
  public final CommentListBinding searchInclude;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RoundedConstraintLayout badgeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final RestoreHeightConstraintLayout expandLayout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RoundedConstraintLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CheckableLottieView loadingView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * Holds the screen state; this class declares no body for its setter, so the value comes from
   * the subclass or from code writing the public field.
   */
  public ScreenViewState stateModel;

  /**
   * Holds the list state, under the same rule as stateModel.
   */
  public ListUiState listModel;

  public DetailScreenBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      RoundedConstraintLayout cardLayout, ConstraintLayout contentLayout,
      AppCompatButton actionButton, CommentListBinding searchInclude,
      ConstraintLayout headerLayout, TextView titleText, ConstraintLayout bodyLayout,
      TextView subtitleText, RecyclerView itemList, ImageView iconImage, TextView dateText,
      TextView priceText, ImageView arrowImage, TextView labelText,
      RoundedConstraintLayout badgeLayout, TextView countText, ImageView closeImage,
      AppCompatButton secondaryButton, RestoreHeightConstraintLayout expandLayout,
      RecyclerView secondList, TextView noteText, RoundedConstraintLayout footerLayout,
      TextView statusText, CheckableLottieView loadingView, ImageView footerImage, TitleBar titleBar,
      TextView hintText, ConstraintLayout overlayLayout) {
    // 31 reserves that many observable slots, which the subclass can use as onFieldChange levels.
    super(_bindingComponent, _root, 31);
    // Each view comes in already located by the subclass; this constructor only keeps the
    // references.
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.searchInclude = searchInclude;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.priceText = priceText;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
    this.badgeLayout = badgeLayout;
    this.countText = countText;
    this.closeImage = closeImage;
    this.secondaryButton = secondaryButton;
    this.expandLayout = expandLayout;
    this.secondList = secondList;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.loadingView = loadingView;
    this.footerImage = footerImage;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.overlayLayout = overlayLayout;
  }

  public abstract void setStateModel(ScreenViewState stateModel);

  public abstract void setListModel(ListUiState listModel);

  /**
   * Inflates the review detail screen's layout (review_detail_view) and binds it.
   */
  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToParent false lets root supply layout params only; the view is added
    // by hand afterwards.
    View view = inflater.inflate(R.layout.review_detail_view, root, false);
    // With attachToRoot true, root must not be null, because addView is called on it.
    if (attachToRoot) {
      root.addView(view);
    }
    // A null component means this binding uses no DataBindingComponent for its adapters.
    return new ReviewDetailViewBindingImpl(null, view);
  }
}
