/*
 * Forwards range changes to a callback together with the source id stored at construction, so one
 * callback can serve several range views.
 */
package app.listeners;

import app.binding6.ViewBindingAdapter;

public final class RangeAdapter implements ViewBindingAdapter.RangeListener {
   public final RangeAdapter.Callback callback;
   public final int sourceId;

   public RangeAdapter(RangeAdapter.Callback callback, int sourceId) {
      this.callback = callback;
      this.sourceId = sourceId;
   }

   @Override
   public final void onRangeChanged(int value) {
      this.callback.onRangeChanged(this.sourceId, value);
   }

   public interface Callback {
      void onRangeChanged(int sourceId, int value);
   }
}
