/*
 * Turns a recycler edge-reached signal into a scroll idle result carrying both edge flags, and
 * dispatches that result on the chat state's scroll events.
 */
package app.listeners;

import app.layout.model.ScrollIdleResult;

import app.lifecycle3.ActionDispatcher;

import app.ui.binding.LiveInteractionViewBinding;

import app.ui.contract.ChatScreenState2;

import recyclerbinding.RecyclerViewBindingsKt;

public final class LoadingStateAdapter implements RecyclerViewBindingsKt.EdgeReachedCallback {
   public final LoadingStateAdapter.Callback callback;

   public LoadingStateAdapter(LoadingStateAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onEdgeReached(boolean atStart, boolean atEnd) {
      // The callback must be a LiveInteractionViewBinding; when the state is null, nothing is
      // dispatched.
      ChatScreenState2 state = ((LiveInteractionViewBinding)this.callback).state;
      if (state != null) {
         ActionDispatcher.dispatch(state.scrollEvents(), new ScrollIdleResult(atStart, atEnd));
      }
   }

   public interface Callback {
   }
}
