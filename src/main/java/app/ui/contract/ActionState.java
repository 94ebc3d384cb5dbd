/*
 * Action bindings: label and target are relays callers can push into, while enabled state, icon
 * and count are read-only observable values.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ActionState {
    Relay getActionLabel();
    LiveData getActionEnabled();
    LiveData getActionIcon();
    LiveData getActionCount();
    Relay getActionTarget();
}
