/*
 * Passes a text view's editor actions straight to a callback with all three arguments and returns
 * the callback's result as the handled flag; the source id is dropped.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionAdapter implements TextView.OnEditorActionListener {
   public final EditorActionAdapter.Callback callback;

   public EditorActionAdapter(EditorActionAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      return this.callback.onEditorAction(view, actionId, event);
   }

   public interface Callback {
      boolean onEditorAction(TextView view, int actionId, KeyEvent event);
   }
}
