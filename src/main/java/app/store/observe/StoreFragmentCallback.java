/*
 * Single-method callback interface that hands a StoreFragment to its implementer.
 */
package app.store.observe;

import show.grip.presentation.main.store.StoreFragment;

public interface StoreFragmentCallback {
    void accept(StoreFragment fragment);
}
