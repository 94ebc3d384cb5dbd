/*
 * Handles a tap on a shorts curation's title by scrolling the Discover navigator to the curation's
 * tab and logging a click labelled title. The event records only the curation's position, and the
 * click is logged under the curation's viewId.
 */
package discover.callbacks;

import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import text.Format2;

import app.model7.DiscoverShortsCuration;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class DiscoverTitleClickAction implements Function0 {
    public final DiscoverViewModel viewModel;
    public final DiscoverShortsCuration item;
    public final DiscoverViewModel.DiscoverStreams streams;
    public final int position;

    public DiscoverTitleClickAction(int n, DiscoverShortsCuration discoverShortsCuration, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
        this.item = discoverShortsCuration;
        this.streams = discoverStreams;
        this.position = n;
    }

    @Override
    public final Object invoke() {
        // The scroll target is the curation's tagSeq, the same tab the more action scrolls to.
        this.viewModel.navigator.scrollToTab(this.item.tagSeq);
        String viewId = this.item.viewId;
        String string7 = Format2.checkedConcat(viewId, "viewId", "viewId.", viewId);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, Integer.valueOf(this.position), null, null, null, -1, 3932159);
        // The label title is what separates this click from the more click in analytics.
        this.streams.logClick(string7, "title", analyticsEvent);
        return Unit.INSTANCE;
    }
}
