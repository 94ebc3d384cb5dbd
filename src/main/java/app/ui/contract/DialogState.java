package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Consumer2;
import com.jakewharton.rxrelay3.Relay;

/**
 * Dialog title, message, icon, button and visibility, bound as one unit.
 */
public interface DialogState {
    LiveData getDialogTitle();
    LiveData getDialogMessage();
    Consumer2 getDialogIcon();
    Relay getDialogButton();
    LiveData getDialogVisible();
}
