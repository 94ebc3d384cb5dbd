package app.ui.contract;

import androidx.lifecycle.LiveData;
import reactive.Consumer2;

/**
 * Toolbar title, subtitle, menu and icon for binding to the toolbar view.
 */
public interface ToolbarState2 {
    LiveData getToolbarTitle();
    LiveData getToolbarSubtitle();
    LiveData getToolbarMenu();
    Consumer2 getToolbarIcon();
}
