/*
 * Logs impressions for the shorts entries of a Discover shorts curation. Each invoke walks entries
 * from 0 up to a given last index and logs only those whose seenFlags entry, keyed directly by
 * shorts id, is set, clearing the flag first. Each event carries the entry index, the curation
 * position, the shorts id and any activated product id.
 */
package discover.callbacks;

import analytics.AnalyticsEvent;

import collections.ListUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.Format2;

import app.util.BooleanUtils;

import show.grip.domain.model.ShortsActivatedProduct;
import show.grip.domain.model.ShortsCurationEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

import app.model7.DiscoverShortsCuration;

public final class DiscoverShortsImpressionAction implements Function1 {
    public final DiscoverShortsCuration item;
    public final int position;
    public final DiscoverViewModel viewModel;
    public final DiscoverViewModel.DiscoverStreams streams;

    public DiscoverShortsImpressionAction(int n, DiscoverShortsCuration discoverShortsCuration, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.item = discoverShortsCuration;
        this.position = n;
        this.viewModel = discoverViewModel;
        this.streams = discoverStreams;
    }

    /**
     * The argument is the last visible index, inclusive; a negative value logs nothing, and the
     * walk stops at the first missing entry.
     */
    @Override
    public final Object invoke(Object object) {
        int n = (Integer) object;
        if (n >= 0) {
            int n2 = 0;
            do {
                ShortsCurationEntry entry = (ShortsCurationEntry) ListUtils.getOrNull(n2, this.item.entries);
                if (entry == null) break;
                // The key is the bare shorts id, not a class-scoped key, so the same shorts id
                // shares one flag wherever it appears.
                if (BooleanUtils.isSet((Boolean) this.viewModel.seenFlags.get(entry.getShortsId()))) {
                    this.viewModel.seenFlags.put(entry.getShortsId(), Boolean.FALSE);
                    String viewId = this.item.viewId;
                    String string = Format2.checkedConcat(viewId, "viewId", "viewId.", viewId);
                    String shortsId = entry.getShortsId();
                    ShortsActivatedProduct shortsActivatedProduct = entry.getActivatedProduct();
                    // The product id is null when the entry has no activated product.
                    String productId = shortsActivatedProduct != null ? shortsActivatedProduct.getProductId() : null;
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, Integer.valueOf(n2), null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, productId, null, null, null, null, null, null, shortsId, null,
                            null, Integer.valueOf(this.position), null, null, null, -1025, 3915711);
                    this.streams.logImpression(string, "shorts", analyticsEvent);
                }
                // Stop once the last requested index has been handled.
                if (n2 == n) break;
                ++n2;
            } while (true);
        }
        return Unit.INSTANCE;
    }
}
