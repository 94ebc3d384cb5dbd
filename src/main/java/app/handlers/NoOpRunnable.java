/*
 * run changes no state; it only reads GalnoToViewModel.DEFAULT_SCALE.
 */
package app.handlers;

import reactive.RxAction;
import show.grip.presentation.galnoto.GalnoToViewModel;

public final class NoOpRunnable implements RxAction {
	@Override
	public final void run() {
		float scale = GalnoToViewModel.DEFAULT_SCALE;
	}
}
