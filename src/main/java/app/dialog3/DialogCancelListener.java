/*
 * Button click handler that cancels the dialog it belongs to; the which argument is ignored, so
 * every button behaves the same.
 */
package app.dialog3;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
