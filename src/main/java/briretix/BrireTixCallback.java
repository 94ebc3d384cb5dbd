/*
 * Callback with one method, bindFragment, that receives a BrireTixFragment.
 */
package briretix;

import show.grip.presentation.briretix.BrireTixFragment;

/** @see BrireTixFragment */
public interface BrireTixCallback {

    void bindFragment(BrireTixFragment fragment);
}
