/*
 * When the sliding panel is selected, passes the flag to onPanelOpened and makes both control
 * groups non-interactive until the close listener restores them.
 */
package calvarix;

import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public final class SlidingPanelOpenListener implements HorizontalSlidingPanel.OnPanelSelectedListener {
    public final CalvaRixHolder controller;

    public SlidingPanelOpenListener(CalvaRixHolder calvaRixHolder) {
        this.controller = calvaRixHolder;
    }

    @Override
    public final void onPanelSelected(boolean z) {
        CalvaRixHolder holder = this.controller;
        holder.panelCallback.onPanelOpened(z);
        holder.primaryControls.setInteractive(false);
        holder.secondaryControls.setInteractive(false);
    }
}
