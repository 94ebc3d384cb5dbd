/*
 * When the sliding panel is deselected, tells the holder's panel callback that it closed and makes
 * both control groups interactive again; the boolean argument is not used.
 */
package calvarix;

import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public final class SlidingPanelCloseListener implements HorizontalSlidingPanel.OnPanelDeselectedListener {
    public final CalvaRixHolder controller;

    public SlidingPanelCloseListener(CalvaRixHolder calvaRixHolder) {
        this.controller = calvaRixHolder;
    }

    @Override
    public final void onPanelDeselected(boolean z) {
        CalvaRixHolder holder = this.controller;
        holder.panelCallback.onPanelClosed();
        holder.primaryControls.setInteractive(true);
        holder.secondaryControls.setInteractive(true);
    }
}
