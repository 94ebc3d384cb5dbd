/*
 * The navigator that the fragment obtains per activity and passes to MakeHighlightViewModel; its
 * single-live-event stream is what the fragment turns into a back-stack pop.
 */
package show.grip.presentation.makeHighlight

import android.app.Application
import app.common2.EventUtils
import app.viewmodel2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent as ObservableValue

@HiltViewModel
class MakeHighlightNavigatorViewModel @Inject constructor(application: Application) : BaseViewModel(application),
	MakeHighlightViewModel.Navigator {
	val events = ObservableValue<Any?>()

	override fun close() {
		EventUtils.clear(events)
	}
}
