/*
 * Logs analytics impressions for a batch of media items in a Discover grid section. Each invoke
 * receives a batch of items and the absolute position of the first one. It computes each item's
 * absolute position and keys its seenFlags entry by viewId, content id and position under
 * GridImpressionTag. It logs only items whose flag is set, clearing the flag first. Each event
 * carries the absolute position, the section position, a tag-media key, and the content, product
 * and shorts ids.
 */
package discover.callbacks;

import java.util.List;

import analytics.AnalyticsEvent;

import app.convert.BundleValueReader;

import collections.EmptyList;
import collections.IndexedItem;
import collections.ListUtils;

import app.util.callback.GridImpressionTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import text.Format2;

import app.util.BooleanUtils;

import show.grip.domain.model.ContentEntry;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.ShortsCurationEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

import app.model7.ContentAndUserEntry;
import app.model7.DiscoverEntryMediaGrid;
import app.model7.MediaEntry;

public final class DiscoverGridImpressionAction implements Function3 {
    public final DiscoverViewModel.DiscoverStreams streams;
    public final DiscoverEntryMediaGrid section;
    public final DiscoverViewModel viewModel;
    public final int position;

    public DiscoverGridImpressionAction(int n, DiscoverEntryMediaGrid discoverEntryMediaGrid, DiscoverViewModel.DiscoverStreams discoverStreams, DiscoverViewModel discoverViewModel) {
        this.streams = discoverStreams;
        this.section = discoverEntryMediaGrid;
        this.viewModel = discoverViewModel;
        this.position = n;
    }

    /**
     * The arguments are the batch list, the offset of its first item within the grid, and a Long
     * handed to BundleValueReader.read for the tag-media key.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        List list = (List) object;
        int n = (Integer) object2;
        Long l = (Long) object3;
        // A null batch becomes EmptyList, so nothing is logged and Unit is returned.
        for (IndexedItem indexedItem : list != null ? ListUtils.withIndex(list) : EmptyList.INSTANCE) {
            int n2 = indexedItem.index;
            MediaEntry entry = (MediaEntry) indexedItem.value;
            // Example: a batch of three items at offset 6 gives absolute positions 6, 7 and 8, and
            // these go into both the key and the event.
            int n3 = n2 + n;
            String contentKey = DiscoverViewModel.DiscoverStreams.entryContentId(entry);
            // An entry without a content id is skipped; later entries in the batch are still logged.
            if (contentKey == null) {
                continue;
            }
            String string = this.section.viewId;
            // Example: viewId g2, content id c5 and position 7 give g2c57, scoped by
            // GridImpressionTag.class so it never shares a flag with carousel keys.
            String key = DiscoverViewModel.DiscoverStreams.classScopedKey(GridImpressionTag.class, string + contentKey + n3);
            DiscoverViewModel discoverViewModel = this.viewModel;
            if (BooleanUtils.isSet((Boolean) discoverViewModel.seenFlags.get(key))) {
                // The flag is reset to FALSE before logging, so a repeated batch finds it cleared.
                discoverViewModel.seenFlags.put(key, Boolean.FALSE);
                String string3 = DiscoverViewModel.buildTagMediaKey(discoverViewModel, BundleValueReader.read(l), this.section.mediaComponentSeq);
                String shortsId = null;
                ContentAndUserEntry contentAndUser = entry.contentAndUser;
                ContentEntry content;
                String contentId;
                if (contentAndUser != null && (content = contentAndUser.content) != null) {
                    contentId = content.getContentId();
                } else {
                    contentId = null;
                }
                ContentEntry content2;
                ContentType contentType;
                Integer contentTypeCode;
                // The type code is read only when the pair, its content and its content type are
                // all non-null; otherwise it is null.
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
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, Integer.valueOf(n3), null, null, null,
                        null, null, null, null, null, null, "grid", null, null, null, null, null, string3, null, null, null,
                        contentId, null, contentTypeCode, null, productId, null, null, null, null, null, null, shortsId, null, null,
                        Integer.valueOf(this.position), null, null, null, -1082131457, 3915691);
                String string2 = this.section.viewId;
                // The event is logged with the grid viewId run through Format2.checkedConcat and
                // the entry's type name.
                this.streams.logImpression(Format2.checkedConcat(string2, "viewId", "viewId.", string2), DiscoverViewModel.DiscoverStreams.entryTypeName(entry), analyticsEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
