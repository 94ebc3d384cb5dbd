package auth.event;

import co.dalleno.shorts.ui.listplay.tag.view.fragment.TagShortsListPlayFragment;

/**
 * Hilt injector of TagShortsListPlayFragment: Hilt_TagShortsListPlayFragment hands itself over on its first attach.
 */
public interface Device {
    void inject(TagShortsListPlayFragment fragment);
}
