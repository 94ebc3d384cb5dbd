/*
 * Acts as a tab select listener for the binding model list tab view, storing only a callback whose
 * interface declares no methods.
 */
package app.listeners;

import show.grip.presentation.shared.view.BindingModelListTabView;

public final class ReceiverAdapter13 implements BindingModelListTabView.TabSelectListener {
   public final ReceiverAdapter13.Callback callback;

   public ReceiverAdapter13(ReceiverAdapter13.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
