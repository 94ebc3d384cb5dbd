/*
 * Injection contract that supplies dependencies to a MainTabShoppingWebFragment.
 */
package app.shopping.inject;

import show.grip.presentation.main.store.shopping.MainTabShoppingWebFragment;

public interface MainTabShoppingWebComponent {
    void inject(MainTabShoppingWebFragment fragment);
}
