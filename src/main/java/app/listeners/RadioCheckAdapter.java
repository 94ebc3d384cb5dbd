/*
 * Forwards a radio group's checked id to a callback, dropping both the group itself and the source
 * id given at construction, so the callback cannot tell groups apart.
 */
package app.listeners;

import android.widget.RadioGroup;

public final class RadioCheckAdapter implements RadioGroup.OnCheckedChangeListener {
   public final RadioCheckAdapter.Callback callback;

   public RadioCheckAdapter(RadioCheckAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      this.callback.onRadioChecked(checkedId);
   }

   public interface Callback {
      void onRadioChecked(int checkedId);
   }
}
