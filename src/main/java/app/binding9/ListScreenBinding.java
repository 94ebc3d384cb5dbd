package app.binding9;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * Holds the list screen views, with two RecyclerViews, a progress bar and two ConstraintLayout
 * states; the root is a RoundedConstraintLayout.
 */
public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ConstraintLayout nullItem;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order differs from field order: chatList follows rootView, and titleView comes last,
   * so swapping two TextViews of the same type would compile but bind the wrong views.
   */
  public ListScreenBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RecyclerView chatList, @NonNull ImageButton closeButton,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout emptyState,
      @NonNull RecyclerView resultList, @NonNull TextView statusLabel,
      @NonNull TextView accountLabel, @NonNull ConstraintLayout nullItem,
      @NonNull TextView valueView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.emptyState = emptyState;
    this.resultList = resultList;
    this.statusLabel = statusLabel;
    this.accountLabel = accountLabel;
    this.nullItem = nullItem;
    this.valueView = valueView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
