/*
 * Single-method callback that is handed a FeedShortsListPlayFragment through onListPlay.
 */
package shorts.feed.listener;

import co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment;

public interface FeedShortsListPlayListener {

    void onListPlay(FeedShortsListPlayFragment listFragment);

}
