/*
 * Acts as a tab change listener for the binding model list tab view, storing only a callback whose
 * interface declares no methods.
 */
package app.listeners;

import show.grip.presentation.shared.view.BindingModelListTabView;

public final class ReceiverAdapter14 implements BindingModelListTabView.TabChangeListener {
   public final ReceiverAdapter14.Callback callback;

   public ReceiverAdapter14(ReceiverAdapter14.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
