package app.ui.contract;

import androidx.lifecycle.U_2;
import app.callbacks3.TaggedCallback;

/**
 * Navigation title, destination callback and back action.
 */
public interface NavigationState {
    U_2 getNavTitle();
    TaggedCallback getNavDestination();
    U_2 getNavBack();
}
