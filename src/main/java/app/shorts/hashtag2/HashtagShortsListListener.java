/*
 * Declares one callback that receives a HashtagShortsListFragment once it is ready.
 */
package app.shorts.hashtag2;

import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment;

public interface HashtagShortsListListener {
    void onHashtagShortsListReady(HashtagShortsListFragment fragment);
}
