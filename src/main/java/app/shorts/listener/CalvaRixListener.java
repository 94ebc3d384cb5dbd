/*
 * Callback that receives a ShortsListPlayFragment from whoever calls it.
 */
package app.shorts.listener;

import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment;

public interface CalvaRixListener {
    void onListPlayFragment(ShortsListPlayFragment fragment);
}
