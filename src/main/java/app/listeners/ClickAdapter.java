/*
 * Forwards view clicks to a callback, tagging each click with the source id fixed at construction
 * so one callback can tell several clickable views apart.
 */
package app.listeners;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
   public final ClickAdapter.Callback callback;
   public final int sourceId;

   public ClickAdapter(ClickAdapter.Callback callback, int sourceId) {
      this.callback = callback;
      this.sourceId = sourceId;
   }

   @Override
   public final void onClick(View view) {
      this.callback.onItemClick(this.sourceId, view);
   }

   public interface Callback {
      void onItemClick(int sourceId, View view);
   }
}
