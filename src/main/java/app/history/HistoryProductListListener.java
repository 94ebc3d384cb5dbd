/*
 * Callback that is given a HistoryOfProductListFragment to show.
 */
package app.history;

import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment;

public interface HistoryProductListListener {
    void showHistoryProductList(HistoryOfProductListFragment listFragment);
}
