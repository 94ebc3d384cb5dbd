/*
 * Forwards focus changes to a callback along with the source id stored at construction, placing
 * that id between the view and the focus flag in the call.
 */
package app.listeners;

import android.view.View;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {
   public final FocusChangeAdapter.Callback callback;
   public final int sourceId;

   public FocusChangeAdapter(FocusChangeAdapter.Callback callback, int sourceId) {
      this.callback = callback;
      this.sourceId = sourceId;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      this.callback.onFocusChange(view, this.sourceId, hasFocus);
   }

   public interface Callback {
      void onFocusChange(View view, int sourceId, boolean hasFocus);
   }
}
