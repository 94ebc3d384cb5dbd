/*
 * Abstract holder for an AnimationRecyclerView, an empty-state TextView and a ListLiveState. The
 * actual binding is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ListLiveState;

import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

public abstract class AnimationListBinding extends ViewDataBinding {
  public ListLiveState viewModel;

  @NonNull
  public final AnimationRecyclerView animatedList;

  @NonNull
  public final TextView emptyText;

  public AnimationListBinding(Object _bindingComponent, View _root,
      AnimationRecyclerView animatedList, TextView emptyText) {
    // 2 is the number of local observable fields the base class keeps slots for in this layout.
    super(_bindingComponent, _root, 2);
    this.animatedList = animatedList;
    this.emptyText = emptyText;
  }
}
