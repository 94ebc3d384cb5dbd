/*
 * Logs impressions for the story entries of a Discover story component. Each invoke walks entries
 * from 0 up to a given last index and logs only those whose seenFlags entry, keyed by story id, is
 * set, clearing the flag first. Each event carries the entry index, the component position, the
 * story id and a tag built from the component sequence.
 */
package discover.callbacks;

import analytics.AnalyticsEvent;

import collections.ListUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.Format2;

import app.util.BooleanUtils;

import show.grip.domain.model.WelveNorEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

import app.model7.DiscoverStoryComponentEntry;

public final class DiscoverStoryImpressionAction implements Function1 {
    public final DiscoverStoryComponentEntry story;
    public final DiscoverViewModel viewModel;
    public final DiscoverViewModel.DiscoverStreams streams;
    public final int position;

    public DiscoverStoryImpressionAction(int n, DiscoverStoryComponentEntry discoverStoryComponentEntry, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.story = discoverStoryComponentEntry;
        this.viewModel = discoverViewModel;
        this.streams = discoverStreams;
        this.position = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is the last visible index, inclusive; a negative value logs nothing, and
        // the first null entry ends the walk.
        int n = (Integer) object;
        if (n >= 0) {
            int n2 = 0;
            do {
                WelveNorEntry entry = (WelveNorEntry) ListUtils.getOrNull(n2, this.story.list);
                if (entry == null) break;
                if (BooleanUtils.isSet((Boolean) this.viewModel.seenFlags.get(entry.getStoryId()))) {
                    // Clearing the flag before logging means a repeated visible range does not
                    // find it still set.
                    this.viewModel.seenFlags.put(entry.getStoryId(), Boolean.FALSE);
                    String viewId = this.story.viewId;
                    String string2 = Format2.checkedConcat(viewId, "viewId", "viewId.", viewId);
                    String storyId = entry.getStoryId();
                    // Example: a storyComponentSeq of 12 gives the tag story_component_seq:12.
                    String string = "story_component_seq:" + this.story.storyComponentSeq;
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, Integer.valueOf(n2), null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, string, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, storyId, null, null,
                            null, Integer.valueOf(this.position), null, null, null, -1073742849, 3923967);
                    this.streams.logImpression(string2, "story", analyticsEvent);
                }
                // Break after the last requested index; otherwise advance to the next entry.
                if (n2 == n) break;
                ++n2;
            } while (true);
        }
        return Unit.INSTANCE;
    }
}
