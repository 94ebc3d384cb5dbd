/*
 * Click handler that ignores every click, for dialog buttons needing no action.
 */
package datepicker.listener;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
