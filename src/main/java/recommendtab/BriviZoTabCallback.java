/*
 * Declares bindFragment, through which a BriviZoTabFragment is passed to this interface's
 * implementer.
 */
package recommendtab;

import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment;

public interface BriviZoTabCallback {
    void bindFragment(BriviZoTabFragment briviZoTabFragment);
}
