/*
 * Logs analytics impressions for the media items of one tab in a Discover carousel section. Each
 * invoke walks item indexes from 0 up to a given last index in the chosen tab. For each item it
 * builds a key from the section viewId, the item's content id and its index. It logs only items
 * whose seenFlags entry in the view model is set, clearing the flag first. Each event carries the
 * item index, the section position, a tag-media key, and the content, product and shorts ids.
 */
package discover.callbacks;

import java.util.List;

import analytics.AnalyticsEvent;

import app.convert.BundleValueReader;

import collections.ListUtils;

import app.util.callback.DiscoverEntryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import text.Format2;

import app.util.BooleanUtils;

import show.grip.domain.model.ContentEntry;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.ShortsCurationEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

import app.model7.ContentAndUserEntry;
import app.model7.DiscoverEntryMediaCarousel;
import app.model7.MediaEntry;
import app.model7.MediaTabEntry;

public final class DiscoverCarouselImpressionAction implements Function3 {
    public final DiscoverEntryMediaCarousel section;
    public final DiscoverViewModel.DiscoverStreams streams;
    public final DiscoverViewModel viewModel;
    public final int position;

    public DiscoverCarouselImpressionAction(int n, DiscoverEntryMediaCarousel discoverEntryMediaCarousel, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.section = discoverEntryMediaCarousel;
        this.streams = discoverStreams;
        this.viewModel = discoverViewModel;
        this.position = n;
    }

    /**
     * The arguments are the last item index to check (inclusive), the tab index within
     * section.list, and a Long handed to BundleValueReader.read for the tag-media key. A negative
     * last index logs nothing. Example: last index 2 on tab 1 checks items 0, 1 and 2 of tab 1.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = (Integer) object;
        int n2 = (Integer) object2;
        Long l = (Long) object3;
        if (n >= 0) {
            int n3 = 0;
            // The walk ends at the first null tab, media list or entry, so items after a gap are
            // never checked.
            do {
                MediaTabEntry tab = (MediaTabEntry) ListUtils.getOrNull(n2, this.section.list);
                if (tab == null) break;
                List<MediaEntry> mediaList = tab.mediaList;
                if (mediaList == null) break;
                MediaEntry entry = (MediaEntry) ListUtils.getOrNull(n3, mediaList);
                if (entry == null) break;
                String string = DiscoverViewModel.DiscoverStreams.entryContentId(entry);
                // An entry without a content id is skipped; later entries are still logged.
                if (string == null) {
                    // The post-increment compares the old index with the last index before moving
                    // on, so the end check still runs for skipped entries.
                    if (n3++ == n) break;
                    continue;
                }
                String string2 = this.section.viewId;
                // Example: viewId v1, content id c9 and index 3 give the text v1c93, scoped by
                // DiscoverEntryItem.class, so the same content at another index gets its own flag.
                String key = DiscoverViewModel.DiscoverStreams.classScopedKey(DiscoverEntryItem.class, string2 + string + n3);
                DiscoverViewModel discoverViewModel = this.viewModel;
                if (BooleanUtils.isSet((Boolean) discoverViewModel.seenFlags.get(key))) {
                    // FALSE is written before logging, so the next callback over the same range
                    // finds this flag cleared.
                    discoverViewModel.seenFlags.put(key, Boolean.FALSE);
                    String tagMediaKey = DiscoverViewModel.buildTagMediaKey(discoverViewModel, BundleValueReader.read(l), this.section.mediaComponentSeq);
                    String shortsId = null;
                    ContentAndUserEntry contentAndUser = entry.contentAndUser;
                    ContentEntry content;
                    String contentId;
                    // The content id and type code stay null when the entry has no
                    // content-and-user pair or no content.
                    if (contentAndUser != null && (content = contentAndUser.content) != null) {
                        contentId = content.getContentId();
                    } else {
                        contentId = null;
                    }
                    ContentEntry content2;
                    ContentType contentType;
                    Integer contentTypeCode;
                    if (contentAndUser != null && (content2 = contentAndUser.content) != null && (contentType = content2.getContentType()) != null) {
                        contentTypeCode = contentType.getCode();
                    } else {
                        contentTypeCode = null;
                    }
                    String productId = DiscoverViewModel.DiscoverStreams.entryProductId(entry);
                    ShortsCurationEntry shorts = entry.shorts;
                    if (shorts != null) {
                        shortsId = shorts.getShortsId();
                    }
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, Integer.valueOf(n3), null, null,
                            null, null, null, null, null, null, null, "carousel", null, null, null, null, null, tagMediaKey,
                            null, null, null, contentId, null, contentTypeCode, null, productId, null, null, null, null, null, null,
                            shortsId, null, null, Integer.valueOf(this.position), null, null, null, -1082131457, 3915691);
                    // The event is logged under the section viewId run through
                    // Format2.checkedConcat, with the entry's type name as the second argument.
                    this.streams.logImpression(Format2.checkedConcat(string2, "viewId", "viewId.", string2), DiscoverViewModel.DiscoverStreams.entryTypeName(entry), analyticsEvent);
                }
                // Stop after the last requested index; because this is a do-while loop, index 0 is
                // always checked when the last index is not negative.
                if (n3 == n) break;
                ++n3;
            } while (true);
        }
        return Unit.INSTANCE;
    }
}
