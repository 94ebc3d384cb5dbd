/*
 * Logs impressions for the items of one promotion page on the discover screen, using a seen-flag
 * map held by the view model. invoke takes a last index and walks the page's media or product list
 * from the start. For each item whose flag is set, it clears the flag and sends one impression
 * event through the captured log stream. Clearing before logging means an item is logged at most
 * once until something sets its flag again.
 */
package discover.callbacks;

import kotlin.jvm.functions.Function1;
import app.util.BooleanUtils;

import text.Format2;

import app.model7.ContentAndUserEntry;
import app.model7.DiscoverEntryPromotion;
import app.model7.MediaEntry;
import app.model7.ProductEntry;
import app.model7.PromotionEntry;

import analytics.AnalyticsEvent;

import core.Unit;
import core.UnreachableBranchException;

import collections.ListUtils;

import show.grip.domain.model.ContentEntry;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.ShortsCurationEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class ImpressionLogger implements Function1 {
    public final DiscoverViewModel.DiscoverStreams $loggerState;
    public final PromotionEntry $pageItems;
    public final DiscoverViewModel this$0;
    public final long $timeNowMillis;
    public final int $pageIndex;
    public final DiscoverEntryPromotion $pageEntry;

    public ImpressionLogger(DiscoverViewModel.DiscoverStreams $loggerState, PromotionEntry $pageItems, DiscoverViewModel this$0, long $timeNowMillis, int $pageIndex, DiscoverEntryPromotion $pageEntry) {
        this.$loggerState = $loggerState;
        this.$pageItems = $pageItems;
        this.this$0 = this$0;
        this.$timeNowMillis = $timeNowMillis;
        this.$pageIndex = $pageIndex;
        this.$pageEntry = $pageEntry;
    }

    // Logs every item from index 0 up to the given last index whose seen flag is still set, then clears the flag.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer; a negative value skips the loop and nothing is logged.
        int lastIndex = (Integer) obj;
        if (lastIndex >= 0) {
            int indexOnPage = 0;
            // Visits indices 0 through lastIndex inclusive, for example 0, 1 and 2 when lastIndex
            // is 2; the break at the bottom is the normal exit.
            while (true) {
                DiscoverViewModel.DiscoverStreams loggerState = this.$loggerState;
                // Dereferences the log stream so that a null one fails here with a
                // NullPointerException.
                loggerState.getClass();
                PromotionEntry pageItems = this.$pageItems;
                String flagKey = "";
                if (pageItems != null) {
                    if (pageItems instanceof PromotionEntry.PromotionMediaEntry) {
                        PromotionEntry.PromotionMediaEntry mediaItems = (PromotionEntry.PromotionMediaEntry) pageItems;
                        // An index outside the list gives no entry, so no key is built from it.
                        MediaEntry mediaEntryO = (MediaEntry) ListUtils.getOrNull(indexOnPage, mediaItems.promotionList);
                        if (mediaEntryO != null) {
                            String entryContentId = DiscoverViewModel.DiscoverStreams.entryContentId(mediaEntryO);
                            if (entryContentId != null) {
                                flagKey = entryContentId;
                            }
                            // The key joins the content id, the index and the component sequence
                            // as text, so an id "c9" at index 1 in sequence 4 gives "c914". The
                            // index keeps two copies of the same content on one page apart.
                            flagKey = flagKey + indexOnPage + mediaItems.promotionComponentSeq;
                        }
                    } else {
                        // Only media and product pages are expected; any other kind throws.
                        if (!(pageItems instanceof PromotionEntry.PromotionProductEntry)) {
                            throw new UnreachableBranchException(0);
                        }
                        PromotionEntry.PromotionProductEntry productItems = (PromotionEntry.PromotionProductEntry) pageItems;
                        ProductEntry productEntryO = (ProductEntry) ListUtils.getOrNull(indexOnPage, productItems.promotionList);
                        if (productEntryO != null) {
                            // Product keys follow the same pattern, with the product id in front.
                            flagKey = productEntryO.productId + indexOnPage + productItems.promotionComponentSeq;
                        }
                    }
                }
                DiscoverViewModel discoverViewModel = this.this$0;
                // Only an explicit TRUE counts; a missing or FALSE entry skips to the next index
                // without logging.
                if (BooleanUtils.isTrue((Boolean) discoverViewModel.seenFlags.get(flagKey))) {
                    // Cleared before the event is built, so a later call with the same or a larger
                    // last index does not log this item again.
                    discoverViewModel.seenFlags.put(flagKey, Boolean.FALSE);
                    if (pageItems == null) {
                        break;
                    }
                    boolean isMedia = pageItems instanceof PromotionEntry.PromotionMediaEntry;
                    long j = this.$timeNowMillis;
                    int pageIndex = this.$pageIndex;
                    String itemType = null;
                    DiscoverViewModel streamsOwner = loggerState.this$0;
                    AnalyticsEvent analyticsEvent;
                    if (isMedia) {
                        MediaEntry mediaEntryO2 = (MediaEntry) ListUtils.getOrNull(indexOnPage, ((PromotionEntry.PromotionMediaEntry) pageItems).promotionList);
                        if (mediaEntryO2 != null) {
                            // The promotion id is built from the owning view model and the time
                            // captured at construction.
                            String promotionId = DiscoverViewModel.buildPromotionKey(streamsOwner, j);
                            ContentAndUserEntry contentAndUserEntry = mediaEntryO2.content;
                            ContentEntry content;
                            String contentId2;
                            if (contentAndUserEntry != null && (content = contentAndUserEntry.content) != null) {
                                contentId2 = content.getContentId();
                            } else {
                                contentId2 = null;
                            }
                            ContentEntry content2;
                            ContentType contentType;
                            Integer impressionCode;
                            if (contentAndUserEntry != null && (content2 = contentAndUserEntry.content) != null && (contentType = content2.getContentType()) != null) {
                                impressionCode = contentType.getCode();
                            } else {
                                impressionCode = null;
                            }
                            String entryProductId = DiscoverViewModel.DiscoverStreams.entryProductId(mediaEntryO2);
                            ShortsCurationEntry shortsCurationEntry = mediaEntryO2.shorts;
                            String shortsId = shortsCurationEntry != null ? shortsCurationEntry.getShortsId() : null;
                            Integer numValueOf = indexOnPage;
                            Integer numValueOf2 = pageIndex;
                            // Media events carry the index on the page, the page index, the
                            // promotion id, the content id and type code, the product id and the
                            // shorts id. The content fields are null when the entry has no
                            // content.
                            analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, numValueOf, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, promotionId, null, null, null, contentId2, null, impressionCode, null, entryProductId, null, null, null, null, null, null, shortsId, null, null, numValueOf2, null, null, null, -1073742849, 3915691);
                        } else {
                            analyticsEvent = null;
                        }
                    } else {
                        if (!(pageItems instanceof PromotionEntry.PromotionProductEntry)) {
                            throw new UnreachableBranchException(0);
                        }
                        ProductEntry productEntryO2 = (ProductEntry) ListUtils.getOrNull(indexOnPage, ((PromotionEntry.PromotionProductEntry) pageItems).promotionList);
                        if (productEntryO2 != null) {
                            String promotionId2 = DiscoverViewModel.buildPromotionKey(streamsOwner, j);
                            Integer numValueOf3 = indexOnPage;
                            Integer numValueOf4 = pageIndex;
                            String productId = productEntryO2.productId;
                            // Product events carry the same position and promotion fields, plus
                            // only the product id.
                            analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, numValueOf3, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, promotionId2, null, null, null, null, null, null, null, productId, null, null, null, null, null, null, null, null, null, numValueOf4, null, null, null, -1073742849, 3932095);
                        } else {
                            analyticsEvent = null;
                        }
                    }
                    // No entry at this index yields no event and ends the whole loop, so later
                    // indices in this call are not visited.
                    if (analyticsEvent == null) {
                        break;
                    }
                    if (isMedia) {
                        MediaEntry mediaEntryO3 = (MediaEntry) ListUtils.getOrNull(indexOnPage, ((PromotionEntry.PromotionMediaEntry) pageItems).promotionList);
                        if (mediaEntryO3 != null) {
                            itemType = DiscoverViewModel.DiscoverStreams.entryTypeName(mediaEntryO3);
                        }
                    } else {
                        if (!(pageItems instanceof PromotionEntry.PromotionProductEntry)) {
                            throw new UnreachableBranchException(0);
                        }
                        // Product pages always log with the type name "product".
                        itemType = "product";
                    }
                    // A media entry whose type name is null also ends the loop without logging.
                    if (itemType == null) {
                        break;
                    }
                    String str = this.$pageEntry.viewId;
                    // The impression goes out under the page entry's view id, with the item type
                    // and the event.
                    loggerState.logImpression(Format2.checkedConcat(str, "viewId", "viewId.", str), itemType, analyticsEvent);
                }
                if (indexOnPage == lastIndex) {
                    break;
                }
                indexOnPage++;
            }
        }
        // Returns Unit so it fits the one-argument function interface.
        return Unit.INSTANCE;
    }
}
