package app.ui.contract;

import androidx.lifecycle.U_2;
import reactive.Flow2;

/**
 * Label, enabled flag, icon, count and target for one action.
 */
public interface ActionState {
    Flow2 getActionLabel();
    U_2 getActionEnabled();
    U_2 getActionIcon();
    U_2 getActionCount();
    Flow2 getActionTarget();
}
