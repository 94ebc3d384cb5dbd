/*
 * Relays panel selection on a HorizontalSlidingPanel to a PanelStateCallback.
 */
package app.listeners;

import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public final class PanelStateForwarder implements HorizontalSlidingPanel.OnPanelSelectedListener {
    public final PanelStateCallback callback;

    public interface PanelStateCallback {
        void onPanelStateChanged(boolean z);
    }

    public PanelStateForwarder(PanelStateCallback panelStateCallback) {
        this.callback = panelStateCallback;
    }

    @Override
    public final void onPanelSelected(boolean z) {
        // Passes the selection flag through unchanged, and the callback gets one call for every
        // selection event, with no filtering of repeats.
        this.callback.onPanelStateChanged(z);
    }
}
