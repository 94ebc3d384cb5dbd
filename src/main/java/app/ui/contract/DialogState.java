package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Consumer2;
import reactive.Flow2;

/**
 * Dialog title, message, icon, button and visibility, bound as one unit.
 */
public interface DialogState {
    LiveData getDialogTitle();
    LiveData getDialogMessage();
    Consumer2 getDialogIcon();
    Flow2 getDialogButton();
    LiveData getDialogVisible();
}
