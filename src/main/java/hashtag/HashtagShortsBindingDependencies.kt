/*
 * Holds the hashtag shorts adapter and a binding lookup kept as a function, so callers fetch the
 * binding only when needed.
 */
package hashtag

import app.ui.binding5.RecyclerRefreshBinding
import shorts.hashtag2.HashtagShortsListAdapter

class HashtagShortsBindingDependencies(
    requireBinding: () -> RecyclerRefreshBinding,
    shortsAdapter: HashtagShortsListAdapter,
) {

    val bindingProvider: () -> RecyclerRefreshBinding = requireBinding

    val shortsAdapter: HashtagShortsListAdapter = shortsAdapter
}
