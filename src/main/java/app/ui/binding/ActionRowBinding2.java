/*
 * Binds one row: the item's name goes into the inherited text view, and the action button gets a
 * click listener that dispatches the item's icon through ActionDispatcher. State lives in
 * mDirtyFlags, where bit 1 marks a new item and bit 2 marks a full invalidation. setVariable and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the flags
 * under the same lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.NamedItem;

public final class ActionRowBinding2 extends TextViewBaseBinding implements ClickAdapter.Callback {
   @NonNull
   public final ImageButton actionButton;
   /**
    * Click adapter with source id 1; it routes taps on actionButton back to onItemClick.
    */
   public final ClickAdapter mCallback1;
   public long mDirtyFlags = -1L;

   public ActionRowBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
      // Three bindings are mapped: index 0 is the FrameLayout root, 1 the text view and 2 the
      // action button.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private ActionRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 1 becomes the inherited text view, so the superclass owns it and this class only
      // clears its tag.
      super(bindingComponent, root, (TextView)bindings[1]);
      this._sTextView.setTag(null);
      ((FrameLayout)bindings[0]).setTag(null);
      this.actionButton = (ImageButton)bindings[2];
      this.actionButton.setTag(null);
      setRootTag(root);
      this.mCallback1 = new ClickAdapter(this, 1);
      // Replaces the -1 start value with bit 2, so the first executeBindings attaches the listener
      // and, because mask 3 includes bit 2, also sets the text.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NamedItem viewModel = this.item;
      long viewModelFlags = 3L & dirtyFlags;
      // Mask 3 covers both bits, so the text is refreshed on a new item or a full invalidation. A
      // null item gives a null name, and the text is set to null.
      String name = viewModelFlags != 0L && viewModel != null ? viewModel.getName() : null;
      if(viewModelFlags != 0L) {
         TextViewBindingAdapter.setText(this._sTextView, name);
      }

      // The listener is attached only on full invalidation (bit 2). Swapping the item does not
      // reattach it, because onItemClick reads the current item at tap time.
      if((dirtyFlags & 2L) != 0L) {
         this.actionButton.setOnClickListener(this.mCallback1);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      NamedItem viewModel = this.item;
      // Taps that come before any item is set do nothing.
      if(viewModel != null) {
         ActionDispatcher.dispatch(viewModel.getIcon());
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // variableId is not checked, and any variable is cast to NamedItem, so the value passed must
      // be a NamedItem or null.
      this.item = (NamedItem)variable;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
      return true;
   }
}
