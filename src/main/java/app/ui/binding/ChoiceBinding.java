/*
 * Binds one ContentCommentModel to two recycler views, and both get the model's item list. Exactly
 * one of them gets a true visibility flag: recyclerView2 when the model reports the second list as
 * visible, recyclerView1 otherwise. setVariable and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings takes those bits and clears them under the lock, then
 * re-applies the lists and the visibility. Only on the initial bind does it hook each recycler
 * view to an ItemEventForwarder, whose events come back through onItemEvent and are passed on to
 * the current model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ItemEventForwarder;
import app.model4.ContentCommentModel;
import app.binding6.ViewBindingAdapter;
import kotlin.ranges.IntProgression;

import recyclerbinding.RecyclerViewBindingsKt;

public final class ChoiceBinding extends DualRecyclerBinding implements ItemEventForwarder.ItemEventCallback {

  /**
   * Created with id 1, the value that onItemEvent handles as case 1. executeBindings attaches it
   * to recyclerView2.
   */
  public final ItemEventForwarder firstListener;

  /**
   * Created with id 2, the value that onItemEvent handles as case 2. executeBindings attaches it
   * to recyclerView1.
   */
  public final ItemEventForwarder secondListener;

  /**
   * Starts at all bits set, but invalidateAll in the constructor overwrites it with 2.
   */
  public long dirtyFlags = -1L;

  public ChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Three binding slots are collected. Slot 0 is the root ConstraintLayout, and slots 1 and 2
    // are the recycler views passed to the superclass.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
  }

  private ChoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
    this.recyclerView1.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView2.setTag(null);
    // The tags on the three views are cleared first, so that setRootTag can mark the root with
    // this binding.
    setRootTag(view);
    this.firstListener = new ItemEventForwarder(this, 1);
    this.secondListener = new ItemEventForwarder(this, 2);
    // Setting bit 2 makes the first executeBindings do both jobs: apply the lists (mask 3) and
    // attach the forwarders (mask 2).
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setVariable that arrives during
    // binding sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ContentCommentModel model = this.model;
    // Mask 3 joins bit 1, set by setVariable, with bit 2, set by invalidateAll. For example, a
    // setVariable after the first bind leaves only 1: lists and visibility are refreshed, but the
    // forwarders are not added again.
    long dirtyFlags1 = dirtyFlags & 3L;

    boolean flag = false;

    List androidXRecyclerViewWidgetRecyclerViewAdapterListModel = null;
    boolean secondListShown = false;
    boolean secondListVisible = false;
    if (dirtyFlags1 != 0L) {

      // With a null model the list stays null and secondListVisible stays false. flag then becomes
      // true, so recyclerView1 gets the visible flag and a null list.
      if (model != null) {
        flag = model.isSecondListVisible();
        secondListVisible = flag;


        // read model.items
        androidXRecyclerViewWidgetRecyclerViewAdapterListModel = model.getItems();


        secondListShown = flag;
      }
      if (dirtyFlags1 != 0L) {
        if (secondListShown) {
          dirtyFlags |= 8;
        } else {
          dirtyFlags |= 4;
        }
      }
      // flag is reused here as the inverse, so the two recycler views always get opposite
      // visibility flags.
      flag = !secondListShown;
    }
    if ((dirtyFlags & 3L) != 0) {

      RecyclerViewBindingsKt.setupList(this.recyclerView1, androidXRecyclerViewWidgetRecyclerViewAdapterListModel);
      ViewBindingAdapter.setVisibleFlag(this.recyclerView1, flag);

      RecyclerViewBindingsKt.setupList(this.recyclerView2, androidXRecyclerViewWidgetRecyclerViewAdapterListModel);
      ViewBindingAdapter.setVisibleFlag(this.recyclerView2, secondListVisible);
    }
    if ((dirtyFlags & 2L) != 0) {
      // This runs only when bit 2 is set, and only invalidateAll sets that bit.
      RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView1, this.secondListener, null);
      RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView2, this.firstListener, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onItemEvent(int eventType, IntProgression event) {
    switch (eventType) {
      case 1:
        ContentCommentModel model = this.model;

        if (model != null) {

          model.onSelectionFromSecondList(event);
        }
        break;
      case 2:
        ContentCommentModel item = this.model;

        if (item != null) {

          item.onSelectionFromFirstList(event);
        }
        break;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This class never registers an observable local field, so no field change can mark it dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is not checked, and any value is cast to ContentCommentModel. Null is
    // accepted and binds as a missing model.
    this.model = (ContentCommentModel) variable;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    // Id 7 is the same variable id that DetailBinding3.setVariable accepts.
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }
}
