package app.ui.contract;

import androidx.lifecycle.LiveData;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Toolbar title, subtitle, menu and icon for binding to the toolbar view.
 */
public interface ToolbarState2 {
    LiveData getToolbarTitle();
    LiveData getToolbarSubtitle();
    LiveData getToolbarMenu();
    Consumer getToolbarIcon();
}
