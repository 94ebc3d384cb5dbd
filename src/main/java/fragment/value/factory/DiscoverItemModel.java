package fragment.value.factory;

import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment;

/**
 * Hilt injector of ShortsFragment: Hilt_ShortsFragment hands itself over on its first attach.
 */
public interface DiscoverItemModel {
    void inject(ShortsFragment fragment);
}
