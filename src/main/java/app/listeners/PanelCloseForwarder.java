/*
 * Relays panel deselection on a HorizontalSlidingPanel to a PanelCloseCallback.
 */
package app.listeners;

import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public final class PanelCloseForwarder implements HorizontalSlidingPanel.OnPanelDeselectedListener {
    public final PanelCloseCallback callback;

    public interface PanelCloseCallback {
        void onPanelClosed();
    }

    public PanelCloseForwarder(PanelCloseCallback panelCloseCallback) {
        this.callback = panelCloseCallback;
    }

    @Override
    public final void onPanelDeselected(boolean z) {
        // onPanelClosed takes no argument, so the flag is not passed on and each deselection
        // becomes one call.
        this.callback.onPanelClosed();
    }
}
