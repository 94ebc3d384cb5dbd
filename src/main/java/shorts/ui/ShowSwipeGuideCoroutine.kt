/*
 * When the swipe-guide check, read through f_2.b, returns true, emits ShowSwipeGuide and then
 * hands the completable from loadGuideAvailability to f_2.a; otherwise nothing happens.
 */
package shorts.ui

import shorts3.ShortsNavigationEvent
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import app.rx.convert.f_2

class ShowSwipeGuideCoroutine(val viewModel: ShortsViewModel) {

	suspend fun run() {
		val availability = f_2.b(viewModel.needShowSwipeOnboardingGuide.repository.needShowSwipeOnboardingGuide())
		if (availability) {
			viewModel.eventChannel.emit(ShortsNavigationEvent.ShowSwipeGuide)
			val setShowSwipeOnboardingGuide = viewModel.setShowSwipeOnboardingGuide
			val completable = setShowSwipeOnboardingGuide.loadGuideAvailability(Unit)
			f_2.a(completable)
		}
	}
}
