/*
 * Callback that hands a QuickShortsListPlayFragment to whoever implements it.
 */
package app.shorts4;

import co.dalleno.shorts.ui.listplay.quick.view.fragment.QuickShortsListPlayFragment;

public interface QuickShortsListCallback {
    public void onListPlayFragment(QuickShortsListPlayFragment fragment);
}
