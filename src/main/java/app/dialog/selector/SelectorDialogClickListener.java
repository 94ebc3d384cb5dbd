/*
 * Click listener that runs the action of the dialog item at the clicked position.
 */
package app.dialog.selector;

import android.content.DialogInterface;

import co.dalleno.common.dialog.selector.SelectorDialogFragment;

public final class SelectorDialogClickListener implements DialogInterface.OnClickListener {
  public final SelectorDialogFragment dialog;

  public SelectorDialogClickListener(SelectorDialogFragment dialog) {
    this.dialog = dialog;
  }

  /**
   * which is used directly as the index into the dialog's items, so this fits item clicks where
   * which is the position.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    ((SelectorDialogFragment.Item) this.dialog.items.get(which)).action.invoke();
  }
}
