package app.ui.contract;

import androidx.lifecycle.U_2;
import reactive.Consumer2;

/**
 * Toolbar title, subtitle, menu and icon for binding to the toolbar view.
 */
public interface ToolbarState2 {
    U_2 getToolbarTitle();
    U_2 getToolbarSubtitle();
    U_2 getToolbarMenu();
    Consumer2 getToolbarIcon();
}
