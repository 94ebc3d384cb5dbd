/*
 * When a minify layout resets, gets the view model from the binding that serves as callback and
 * triggers that model's reset events through the action dispatcher.
 */
package app.listeners;

import app.lifecycle3.ActionDispatcher;

import app.ui.binding.MinifyLayoutBinding;

import app.ui.contract.PreviewContract;

import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

public final class LayoutAdapter implements MinifyLayout.ResetListener {
   public final LayoutAdapter.Callback callback;

   public LayoutAdapter(LayoutAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onReset(MinifyLayout layout) {
      // The cast throws unless the callback is a MinifyLayoutBinding.
      PreviewContract contract = ((MinifyLayoutBinding)this.callback).viewModel;
      if (contract != null) {
         ActionDispatcher.trigger(contract.getResetEvents());
      }
   }

   public interface Callback {
   }
}
