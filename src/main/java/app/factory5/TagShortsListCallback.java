/*
 * Receives the TagShortsListFragment once its tag list is ready.
 */
package app.factory5;

import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment;

public interface TagShortsListCallback {
    void onTagListReady(TagShortsListFragment tagShortsListFragment);
}
