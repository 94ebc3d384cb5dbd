/*
 * Binds a ProgressState model and a ListViewModel presenter to a screen with a title bar, two text
 * views and an included layout held as contentView. Local slot 0 observes the model's progress
 * LiveData, and slot 1 observes the included binding. Change callbacks, setModel and setPresenter
 * set bits in mDirtyFlags and request a rebind. executeBindings turns the progress value into a
 * visibility for both text views, hands the presenter to the included binding and attaches the
 * title bar's left click on full invalidation. It then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into contentView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.TitleBarBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.ListViewModel;
import app.ui.contract.ProgressState;

import show.grip.presentation.shared.view.TitleBar;

public final class ProductInfoBinding extends TitleBarBinding8 implements ClickAdapter.Callback {
   // The included "product_list_view" layout sits at binding index 4.
   public static final ViewDataBinding.IncludedLayouts viewIdMap = new ViewDataBinding.IncludedLayouts(5);
   public final ClickAdapter mCallback1;
   /**
    * Bit 1 means progress LiveData, bit 2 the included binding, bit 4 a new model, bit 8 a new
    * presenter and bit 16 a full invalidation. Bits 32 and 64 are set only on executeBindings'
    * local copy.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextView textView;

   static {
      // The first argument 0 makes the root view the include's parent, and the last array gives
      // the layout resource id used to create the included binding.
      viewIdMap.setIncludes(0, new String[]{"product_list_view"}, new int[]{4}, new int[]{2131559137});
   }

   public ProductInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap, null));
   }

   private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 3 is titleText, index 4 the included binding and index 1 the title bar; index 2 is
      // kept here as textView.
      super(bindingComponent, root, (TextView)bindings[3], (ActionFooterView)bindings[4], (TitleBar)bindings[1]);
      this.titleText.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.textView = (TextView)bindings[2];
      this.textView.setTag(null);
      ViewDataBinding contentView = this.contentView;
      // Links the included binding to this one, so its rebinds are scheduled through this parent.
      if(contentView != null) {
         setContainedBinding(contentView);
      }

      this.titleBar.setTag(null);
      setRootTag(root);
      // Source id 1 is the only click source, and onItemClick does not check the id.
      this.mCallback1 = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   private boolean onChangeModelProgressLiveData(LiveData data, int fieldId) {
      if(fieldId != BR._all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangeContentView(ActionFooterView contentView, int fieldId) {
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

      ProgressState model = this.model;
      ListViewModel presenter = this.presenter;
      // 21 = 1|4|16: progress is re-read on a progress change, a new model or a full invalidation.
      long progressFlags = dirtyFlags & 21L;
      int visibility = 0;
      if(progressFlags != 0L) {
         LiveData progressData;
         if(model != null) {
            progressData = model.getProgressLiveData();
         } else {
            progressData = null;
         }

         // Re-points slot 0 at the current model's LiveData, or clears it when the model is null.
         this.updateLiveDataRegistration(0, progressData);
         // safeUnbox turns a null value into false, and so does a null LiveData or a null model;
         // false hides the views.
         boolean showProgress = ViewDataBinding.safeUnbox(progressData != null ? (Boolean)progressData.getValue() : null);
         if(progressFlags != 0L) {
            dirtyFlags |= showProgress ? 64L : 32L;
         }

         // Visibility stays 0 (visible) when progress is true and becomes GONE when it is false.
         // For example, a LiveData holding null gives false, so both views become GONE.
         if(!showProgress) {
            visibility = View.GONE;
         }
      }

      // 24 = 8|16: the presenter is passed to the included binding on setPresenter or on full
      // invalidation.
      long presenterFlags = 24L & dirtyFlags;
      if((21L & dirtyFlags) != 0L) {
         this.titleText.setVisibility(visibility);
         this.textView.setVisibility(visibility);
      }

      if(presenterFlags != 0L) {
         this.contentView.setModel(presenter);
      }

      if((dirtyFlags & 16L) != 0L) {
         TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback1);
      }

      // Runs on every pass whatever the flags, so the included binding's own pending changes are
      // applied after this binding's updates.
      executeBindingsOn(this.contentView);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding also counts, so changes made only to contentView are
      // reported here too.
      if(this.contentView.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      // Invalidating the included binding as well makes the next pass rebind its views, not just
      // this binding's.
      this.contentView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeModelProgressLiveData((LiveData)object, fieldId);
      case 1:
         return this.onChangeContentView((ActionFooterView)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      ProgressState model = this.model;
      if(model != null) {
         // A title bar left click dispatches getProgressRange's value; with a null model the click
         // does nothing.
         ActionDispatcher.dispatch(model.getProgressRange());
      }

   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passes the owner on so the included binding's LiveData observers follow the same
      // lifecycle.
      this.contentView.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 7 sets the model and id 54 the presenter; any other id returns false and changes
      // nothing.
      if(7 == variableId) {
         this.setModel((ProgressState)variable);
      } else if(54 == variableId) {
         this.setPresenter((ListViewModel)variable);
      } else {
         return false;
      }

      return true;
   }

   @Override
   public final void setModel(ProgressState model) {
      this.model = model;
      synchronized(this) {
         // Bit 4 is in mask 21, so the progress LiveData is re-registered against the new model.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public final void setPresenter(ListViewModel presenter) {
      this.presenter = presenter;
      synchronized(this) {
         // Bit 8 appears only in mask 24, so only the presenter handoff to contentView runs.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(54);
      this.requestRebind();
   }
}
