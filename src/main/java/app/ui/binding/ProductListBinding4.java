/*
 * Binds a DialogState model to a screen with a title bar, a recycler view and a ViewPager. Three
 * of the model's LiveData values are observed in local slots 0 to 2: getDialogVisible supplies the
 * recycler list, getDialogMessage the pager items and getDialogTitle the selected page index.
 * Change callbacks and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings
 * reads only the values whose bits are set and pushes them to the views. Title bar clicks and page
 * selections come back through onItemClick and onIndexSelected, which dispatch values read from
 * the model at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding6.PageBindingAdapter;
import app.binding6.TitleBarBindings;
import app.listeners.ClickAdapter;
import app.listeners.IndexSelectForwarder;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.DialogState;

import java.util.List;

import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.view.TitleBar;

public final class ProductListBinding4 extends ListScreenBinding5 implements ClickAdapter.Callback, IndexSelectForwarder.IndexSelectCallback {
   // Untagged views of the layout, mapped to their index in the bindings array.
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public final ClickAdapter mCallback1;
   public final IndexSelectForwarder mCallback2;
   /**
    * Bit 1 tracks getDialogVisible, bit 2 getDialogMessage and bit 4 getDialogTitle. Bit 8 marks a
    * new model and bit 16 a full invalidation.
    */
   public long mDirtyFlags = -1L;

   static {
      // Three untagged view ids map to indices 4 to 6. The private constructor keeps only indices
      // 0 to 3.
      viewIdMap.put(2131363039, 4);
      viewIdMap.put(2131362039, 5);
      viewIdMap.put(2131362935, 6);
   }

   public ProductListBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
   }

   private ProductListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 2 is the recycler view, index 1 the title bar and index 3 the ViewPager, held as
      // viewSwitcher.
      super(bindingComponent, root, (RecyclerView)bindings[2], (TitleBar)bindings[1], (ViewPager)bindings[3]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.recyclerView.setTag(null);
      this.titleBar.setTag(null);
      this.viewSwitcher.setTag(null);
      setRootTag(root);
      this.mCallback1 = new ClickAdapter(this, 1);
      // Page selections arrive with source id 2 and are forwarded as an index to onIndexSelected.
      this.mCallback2 = new IndexSelectForwarder(this, 2);
      this.invalidateAll();
   }

   /**
    * Handles local slot 2. It marks bit 4, so the next pass re-reads the selected index together
    * with the pages.
    */
   private boolean onChangeModelDialogTitle(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Handles local slot 1. Bit 2 reloads the pages and the index together.
    */
   private boolean onChangeModelDialogMessage(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   /**
    * Handles local slot 0. Bit 1 triggers only the recycler list update.
    */
   private boolean onChangeModelDialogVisible(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DialogState model = this.model;
      int selectedIndex = 0;
      List items = null;
      List pages;
      // Mask 31 spans every bit, so a pass with no bits set reads no LiveData.
      if((31L & dirtyFlags) != 0L) {
         // 25 = 1|8|16: the list source is re-read on its own change, a new model or a full
         // invalidation.
         if((25L & dirtyFlags) != 0L) {
            LiveData itemsData;
            if(model != null) {
               itemsData = model.getDialogVisible();
            } else {
               itemsData = null;
            }

            // Re-points slot 0 at the current model's LiveData, or clears it for a null model.
            this.updateLiveDataRegistration(0, itemsData);
            if(itemsData != null) {
               items = (List)itemsData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         // 30 = 2|4|8|16: the pages and the index are always read together, so a change to either
         // rebinds the pager with both.
         if((30L & dirtyFlags) != 0L) {
            LiveData pagesData;
            LiveData indexData;
            if(model != null) {
               pagesData = model.getDialogMessage();
               indexData = model.getDialogTitle();
            } else {
               indexData = null;
               pagesData = null;
            }

            this.updateLiveDataRegistration(1, pagesData);
            this.updateLiveDataRegistration(2, indexData);
            pages = pagesData != null ? (List)pagesData.getValue() : null;
            // A null index value unboxes to 0. For example, pages present but an empty title
            // LiveData give bindItems(pages, 0).
            selectedIndex = ViewDataBinding.safeUnbox(indexData != null ? (Integer)indexData.getValue() : null);
         } else {
            pages = null;
         }
      } else {
         pages = null;
      }

      if((25L & dirtyFlags) != 0L) {
         RecyclerViewBindingsKt.setupList(this.recyclerView, items);
      }

      // Listeners are attached only on full invalidation. They read the model when fired, so a new
      // model needs no reattach.
      if((16L & dirtyFlags) != 0L) {
         TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback1);
         PageBindingAdapter.bindChangeListener(this.viewSwitcher, this.mCallback2);
      }

      if((30L & dirtyFlags) != 0L) {
         PageBindingAdapter.bindItems(this.viewSwitcher, pages, selectedIndex);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeModelDialogVisible((LiveData)object, fieldId);
      case 1:
         return this.onChangeModelDialogMessage((LiveData)object, fieldId);
      case 2:
         return this.onChangeModelDialogTitle((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void onIndexSelected(int index) {
      DialogState model = this.model;
      if(model != null) {
         // Dispatches getDialogIcon's value together with the selected position; nothing happens
         // before a model is set.
         ActionDispatcher.dispatch(model.getDialogIcon(), index);
      }

   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      DialogState model = this.model;
      if(model != null) {
         // Title bar left clicks dispatch getDialogButton's value; a null model makes the click do
         // nothing.
         ActionDispatcher.dispatch(model.getDialogButton());
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only id 7 is accepted; other ids leave the model unchanged and return false.
      if(variableId == 7) {
         this.setViewModel((DialogState)variable);
         return true;
      }
      return false;
   }

   @Override
   public final void setViewModel(DialogState model) {
      this.model = model;
      synchronized(this) {
         // Bit 8 is in masks 25 and 30, so all three LiveData slots are re-registered against the
         // new model.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
