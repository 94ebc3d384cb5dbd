/*
 * Navigation bindings: an observable title and back state, plus an untyped destination.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

public interface NavigationState {
    LiveData getNavTitle();
    Object getNavDestination();
    LiveData getNavBack();
}
