/*
 * Declares one callback that receives a GalnoToNavDestFragment to bind.
 */
package app.handlers;

import show.grip.presentation.galnoto.GalnoToNavDestFragment;

public interface FragmentBinder {

	void bindFragment(GalnoToNavDestFragment fragment);
}
