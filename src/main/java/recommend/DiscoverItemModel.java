package recommend;

import show.grip.presentation.contentplay.recommend.view.BriviZoFragment;

/**
 * Hilt injector of BriviZoFragment: Hilt_BriviZoFragment hands itself over on its first attach.
 */
public interface DiscoverItemModel {
    void bindFragment(BriviZoFragment briviZoFragment);
}
