/*
 * Handles a tap on the more control of a shorts curation: it scrolls the Discover navigator to the
 * curation's tab and logs a click event. The click is recorded under the curation's viewId with
 * the label more, and its event carries only the curation's position in the list.
 */
package discover.callbacks;

import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import text.Format2;

import app.model7.DiscoverShortsCuration;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class DiscoverMoreClickAction implements Function0 {
    public final DiscoverViewModel viewModel;
    public final DiscoverShortsCuration item;
    public final DiscoverViewModel.DiscoverStreams streams;
    /**
     * Section position in the Discover list; it is the only value set in the click event.
     */
    public final int position;

    public DiscoverMoreClickAction(int n, DiscoverShortsCuration discoverShortsCuration, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
        this.item = discoverShortsCuration;
        this.streams = discoverStreams;
        this.position = n;
    }

    @Override
    public final Object invoke() {
        // Navigation runs first, so the scroll still happens if logging throws.
        this.viewModel.navigator.scrollToTab(this.item.tagSeq);
        String viewId = this.item.viewId;
        String string7 = Format2.checkedConcat(viewId, "viewId", "viewId.", viewId);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, Integer.valueOf(this.position), null, null, null, -1, 3932159);
        // Only the click label differs from the title action, which takes the same steps.
        this.streams.logClick(string7, "more", analyticsEvent);
        return Unit.INSTANCE;
    }
}
