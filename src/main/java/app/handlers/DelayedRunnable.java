/*
 * Runs one of four fixed UI actions on a stored target, chosen by kind. The target's runtime type
 * must match the branch for that kind, or the cast throws a ClassCastException.
 */
package app.handlers;

import app.common2.LiveDataKt;
import kotlin.Unit;
import reactive.RxAction;
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen;
import show.grip.presentation.galnoto.GalnoToViewModel;
import show.grip.presentation.main.discover.following.FollowingFeed;
import show.grip.presentation.search.home.SearchHomeViewModel;

public final class DelayedRunnable implements RxAction {

	public final Object target;

	public final int kind;

	public DelayedRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				GalnoToViewModel viewModel = (GalnoToViewModel) target;
				// Kind 0 pushes a new GalnoToItem built with 4500L into the view model's
				// galnoToItems stream.
				viewModel.galnoToItems.onNext(new GalnoToViewModel.GalnoToItem(4500L));
				break;
			}
			case 1: {
				CaptureBelteFenScreen.CaptureBelteFenImageObserver observer = (CaptureBelteFenScreen.CaptureBelteFenImageObserver) target;
				// Kind 1 first emits Unit on captureEvents and only then resets progress to 0.
				observer.captureEvents.accept(Unit.INSTANCE);
				LiveDataKt.setOrPostValue(observer.progress, 0);
				break;
			}
			case 2: {
				SearchHomeViewModel component = (SearchHomeViewModel) target;
				component.loading.setValue(false);
				break;
			}
			// Every kind other than 0, 1 and 2 lands here, negative values included.
			default: {
				FollowingFeed.Model model = (FollowingFeed.Model) target;
				model.loading.setValue(false);
			}
		}
	}

}
