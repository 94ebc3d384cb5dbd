/*
 * Binds the dialog_booster_history layout: the static inflate method inflates it, looks up ten
 * views by id and hands them with the root to the constructor, which keeps them in final fields.
 * Six getters return some of those same fields under names that follow the layout's ids, so both
 * names reach one view; closeButton, progressBar, emptyState and titleView are reached only
 * through their fields.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import show.grip.R;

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

  // The booster history dialog's names for these views (RaldaNixDialogFragment, layout dialog_booster_history).
  @NonNull
  public RecyclerView getRankingRecycler() {
    return chatList;
  }

  @NonNull
  public RecyclerView getRecycler() {
    return resultList;
  }

  @NonNull
  public TextView getSendBoosterButton() {
    return statusLabel;
  }

  @NonNull
  public TextView getContinueWeeklyButton() {
    return accountLabel;
  }

  @NonNull
  public ConstraintLayout getTotalBoosterLayout() {
    return nullItem;
  }

  @NonNull
  public TextView getTotalCountTextView() {
    return valueView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view itself rather than the parent, and it
    // is added by hand below, so the binding's root is the inflated view whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.dialog_booster_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The cast needs the layout's top view to be a RoundedConstraintLayout, and findViewById
    // yields null for any id the layout lacks, leaving a @NonNull field null. Arguments follow
    // constructor order, so for example send_booster_button lands in statusLabel and
    // total_count_text_view in valueView.
    return new ListScreenBinding((RoundedConstraintLayout) root, root.findViewById(R.id.ranking_recycler),
        root.findViewById(R.id.close_button), root.findViewById(R.id.progress_bar), root.findViewById(R.id.empty_state),
        root.findViewById(R.id.recycler), root.findViewById(R.id.send_booster_button),
        root.findViewById(R.id.continue_weekly_button), root.findViewById(R.id.total_booster_layout),
        root.findViewById(R.id.total_count_text_view), root.findViewById(R.id.title_view));
  }

}
