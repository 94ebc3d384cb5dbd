package app.ui.contract;

import androidx.lifecycle.U_2;
import reactive.Consumer2;
import reactive.Flow2;

/**
 * Dialog title, message, icon, button and visibility, bound as one unit.
 */
public interface DialogState {
    U_2 getDialogTitle();
    U_2 getDialogMessage();
    Consumer2 getDialogIcon();
    Flow2 getDialogButton();
    U_2 getDialogVisible();
}
