/*
 * Binds a ToolSource view model to a screen with an icon, a list, a title and three buttons. Two
 * of the view model's LiveData values are observed in local slots: slot 0 holds the icon URI and
 * slot 1 the item list. Their change callbacks and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags and re-reads only the sources whose
 * bits are set. It then updates the list, the title's line mode and the image, and on full
 * invalidation attaches the three click listeners. Clicks come back through onItemClick, keyed by
 * ClickAdapter source id.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.ToolSource;
import recyclerbinding.RecyclerViewBindingsKt;

public final class OrderDetailBinding extends ButtonListBinding implements ClickAdapter.Callback {
   // Untagged views of the layout, mapped to their index in the bindings array.
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   @NonNull
   public final AppCompatButton buttonAction;
   public final ClickAdapter mCallback1;
   public final ClickAdapter mCallback2;
   public final ClickAdapter mCallback3;
   /**
    * Bit 1 means the icon LiveData changed, bit 2 the items LiveData changed, bit 4 a new view
    * model, and bit 8 a full invalidation, which also attaches the listeners.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final AppCompatTextView textTitle;

   static {
      // One untagged view id is mapped, at index 7. The private constructor keeps only indices 0
      // to 6 of the 8 bindings.
      viewIdMap.put(2131363345, 7);
   }

   public OrderDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
   }

   private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indices 5, 3, 1 and 6 go to the superclass fields firstButton, itemList, iconView and
      // secondButton. Indices 2 and 4 are kept here.
      super(bindingComponent, root, (AppCompatButton)bindings[5], (RecyclerView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatButton)bindings[6]);
      this.firstButton.setTag(null);
      this.itemList.setTag(null);
      this.iconView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.buttonAction = (AppCompatButton)bindings[2];
      this.buttonAction.setTag(null);
      this.textTitle = (AppCompatTextView)bindings[4];
      this.textTitle.setTag(null);
      this.secondButton.setTag(null);
      setRootTag(root);
      // Source ids do not follow field order. mCallback1 carries id 2 (secondary), mCallback2 id 3
      // (tertiary) and mCallback3 id 1 (primary).
      this.mCallback1 = new ClickAdapter(this, 2);
      this.mCallback2 = new ClickAdapter(this, 3);
      this.mCallback3 = new ClickAdapter(this, 1);
      // Sets bit 8 only. Masks 13, 14 and 15 all include bit 8, so the first pass runs every
      // block.
      this.invalidateAll();
   }

   /**
    * Reached through onFieldChange for local slot 0. Only a BR._all notification marks bit 1, so
    * the next pass reloads the icon; any other field id returns false.
    */
   private boolean onChangeViewModelIconUri(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Reached through onFieldChange for local slot 1. A BR._all notification marks bit 2, so the
    * next pass reloads the list and the title's line mode.
    */
   private boolean onChangeViewModelItems(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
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

      ToolSource viewModel = this.viewModel;
      boolean singleItem = false;
      List items = null;
      Uri iconUri;
      // Mask 15 spans every bit, so a pass with no bits set reads no LiveData at all.
      if((15L & dirtyFlags) != 0L) {
         // 13 = 1|4|8: the icon is reloaded on an icon change, a new view model or a full
         // invalidation, but not on a change to the items only.
         if((dirtyFlags & 13L) != 0L) {
            LiveData iconData;
            if(viewModel != null) {
               iconData = viewModel.getIconUri();
            } else {
               iconData = null;
            }

            // Re-points slot 0 at the current view model's icon LiveData, or clears it when the
            // view model is null. Later icon changes then reach onFieldChange with localFieldId 0.
            this.updateLiveDataRegistration(0, iconData);
            if(iconData != null) {
               iconUri = (Uri)iconData.getValue();
            } else {
               iconUri = null;
            }
         } else {
            iconUri = null;
         }

         // 14 = 2|4|8: the list is reloaded on an items change, a new view model or a full
         // invalidation.
         if((dirtyFlags & 14L) != 0L) {
            LiveData itemsData;
            if(viewModel != null) {
               itemsData = viewModel.getItems();
            } else {
               itemsData = null;
            }

            this.updateLiveDataRegistration(1, itemsData);
            if(itemsData != null) {
               items = (List)itemsData.getValue();
            }

            // A null list counts as size 0. For example, a one-element list makes singleItem true,
            // while 0 or 2 elements leave it false.
            if((items != null ? items.size() : 0) == 1) {
               singleItem = true;
            }
         }
      } else {
         iconUri = null;
      }

      // Listeners are attached only on full invalidation, because they read the view model when
      // clicked rather than when bound.
      if((8L & dirtyFlags) != 0L) {
         // With these wirings, firstButton fires id 2, buttonAction fires id 1 and secondButton
         // fires id 3.
         this.firstButton.setOnClickListener(this.mCallback1);
         this.buttonAction.setOnClickListener(this.mCallback3);
         this.secondButton.setOnClickListener(this.mCallback2);
      }

      if((14L & dirtyFlags) != 0L) {
         // Both calls share mask 14, so the title's single-line setting always follows the list
         // that was just bound.
         RecyclerViewBindingsKt.setupList(this.itemList, items);
         ViewBindingAdapter.setSingleLine(this.textTitle, singleItem);
      }

      if((13L & dirtyFlags) != 0L) {
         // A null URI is passed through when the view model or its LiveData is null.
         ImageViewBindings.loadImageFromUri(this.iconView, iconUri);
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Slot 0 is the icon LiveData and slot 1 the items LiveData, matching the
      // updateLiveDataRegistration indices in executeBindings.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            changed = false;
         } else {
            changed = this.onChangeViewModelItems((LiveData)object, fieldId);
         }
      } else {
         changed = this.onChangeViewModelIconUri((LiveData)object, fieldId);
      }

      return changed;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // Id 1 dispatches the primary action, id 2 calls onSecondaryAction directly, and id 3
      // dispatches the tertiary action. Any other id, or a null view model, does nothing.
      if(sourceId != 1) {
         if(sourceId != 2) {
            if(sourceId == 3) {
               ToolSource viewModel = this.viewModel;
               if(viewModel != null) {
                  ActionDispatcher.dispatch(viewModel.getTertiaryAction());
               }
            }
         } else {
            ToolSource viewModel = this.viewModel;
            if(viewModel != null) {
               viewModel.onSecondaryAction();
            }
         }
      } else {
         ToolSource viewModel = this.viewModel;
         if(viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getPrimaryAction());
         }
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // variableId is ignored; every variable is cast to ToolSource.
      this.setViewModel((ToolSource)variable);
      return true;
   }

   @Override
   public final void setViewModel(ToolSource viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 falls in both mask 13 and mask 14, so both LiveData slots are re-registered
         // against the new view model.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
