/*
 * Keeps a callback for attach-state events; the callback's one method receives a Parcelable state,
 * and the source id is not stored.
 */
package app.listeners;

import android.os.Parcelable;

import recyclerbinding.AttachStateCallback;

public final class StateRestoreAdapter implements AttachStateCallback {
   public final StateRestoreAdapter.Callback callback;

   public StateRestoreAdapter(StateRestoreAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   public interface Callback {
      void onStateRestored(Parcelable state);
   }
}
