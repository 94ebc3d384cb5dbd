/*
 * Single-method callback interface that hands a SearchProductFragment to its implementer.
 */
package app.search.result;

import show.grip.presentation.search.result.product.SearchProductFragment;

public interface SearchProductFragmentCallback {
    void accept(SearchProductFragment fragment);
}
