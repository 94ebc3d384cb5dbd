package app.ui.contract;

import androidx.lifecycle.LiveData;
import app.callbacks3.TaggedCallback;

/**
 * Navigation title, destination callback and back action.
 */
public interface NavigationState {
    LiveData getNavTitle();
    TaggedCallback getNavDestination();
    LiveData getNavBack();
}
