/*
 * Holds the navigation requests that ContentsPlayFragment carries out.
 */
package show.grip.presentation.contentplay

import androidx.lifecycle.ViewModel
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ContentsPlayNavigatorViewModel : ViewModel() {
	sealed class NavigationEvent {
		object NoAction : NavigationEvent()
		
		object NavigateToContentsFragment : NavigationEvent()
		
		data class NavigateToProductCartDialogFragment(val param: ProductListAndCartDialogFragmentArgs) : NavigationEvent()
	}
	
	/**
	 * Any holder can emit here. tryEmit never fails, a lagging collector gets only the newest
	 * pending event, and events sent with no collector are lost.
	 */
	val navigationEvents = MutableSharedFlow<NavigationEvent>(
		replay = 0, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST
	)
	
	val navigationState = navigationEvents.asSharedFlow()
}
