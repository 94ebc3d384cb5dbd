/*
 * Binding with no variables and no observed fields; its views come from the superclass.
 * setVariable accepts and ignores any value, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public final class CardActionBinding extends FrameButtonBinding {
   // Untagged views of the layout, mapped to their index in the bindings array.
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at 0. Only invalidateAll sets it, to 1, and executeBindings clears it; this is all
    * that hasPendingBindings reports.
    */
   public long mDirtyFlags;

   static {
      // Four view ids are mapped to binding indices 1 through 4.
      viewIdMap.put(2131362925, 1);
      viewIdMap.put(2131362922, 2);
      viewIdMap.put(2131365132, 3);
      viewIdMap.put(2131363113, 4);
   }

   /**
    * The views are passed in directly, and no invalidateAll runs here, so hasPendingBindings
    * reports false until invalidateAll is called.
    */
   public CardActionBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageButton button, TextView firstText, TextView secondText) {
      super(bindingComponent, root, frameLayout, button, firstText, secondText);
   }

   @Override
   public final void executeBindings() {
      // With no variables, a rebind only clears the pending flag and touches no view.
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without storing the value.
      return true;
   }
}
