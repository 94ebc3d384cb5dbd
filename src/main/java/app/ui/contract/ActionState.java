package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Flow2;

/**
 * Label, enabled flag, icon, count and target for one action.
 */
public interface ActionState {
    Flow2 getActionLabel();
    LiveData getActionEnabled();
    LiveData getActionIcon();
    LiveData getActionCount();
    Flow2 getActionTarget();
}
