/*
 * Handles the footer more tap on a recommended-user section by opening the shorts screen and
 * logging a click under the section's viewId.
 */
package discover.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import text.Format2;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

import app.model7.DiscoverRecommendUserEntry;

public final class DiscoverMoreFooterAction implements Function0 {
    public final DiscoverViewModel viewModel;
    public final DiscoverViewModel.DiscoverStreams streams;
    public final DiscoverRecommendUserEntry item;

    public DiscoverMoreFooterAction(DiscoverViewModel discoverViewModel, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverRecommendUserEntry discoverRecommendUserEntry) {
        this.viewModel = discoverViewModel;
        this.streams = discoverStreams;
        this.item = discoverRecommendUserEntry;
    }

    @Override
    public final Object invoke() {
        this.viewModel.navigator.openShorts();
        String viewId = this.item.viewId;
        String string = Format2.checkedConcat(viewId, "viewId", "viewId.", viewId);
        // Unlike the curation more action, no analytics event object is attached, so null is
        // passed and no position is recorded.
        this.streams.logClick(string, "more", null);
        return Unit.INSTANCE;
    }
}
