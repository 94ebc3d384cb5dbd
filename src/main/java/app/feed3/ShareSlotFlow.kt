package app.feed3

import app.model7.DisplayedFeedDomain
import kotlinx.coroutines.flow.Flow

/**
 * What the statistics repository (`app.data.ShareApi.fetchShareSlot`) answers: the displayed feeds, each time at
 * least the asked number are stored (`getDisplayedFeedsWithBuffer`).
 */
class ShareSlotFlow(feeds: Flow<List<DisplayedFeedDomain>>) : Flow<List<DisplayedFeedDomain>> by feeds
