/*
 * Single-method callback that passes a FeedStoryListFragment to its implementer.
 */
package app.feed5;

import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment;

public interface FeedStoryListListener {

    public abstract void onStoryListShown(FeedStoryListFragment fragment);

}
