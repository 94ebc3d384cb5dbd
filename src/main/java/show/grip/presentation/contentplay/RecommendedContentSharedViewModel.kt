/*
 * Groups event streams for the recommended-content screens of one activity, each behind a
 * read-only view except playRequests. Each SharedFlow has no replay and a one-slot DROP_OLDEST
 * buffer, so an emit never suspends, only the newest undelivered value is kept, and a value sent
 * with no collector is dropped. sharedEventsFlow works differently because it comes from a
 * conflated Channel. Each Long goes to only one collector, and an unread value waits for a
 * collector, replaced by any newer one.
 */
package show.grip.presentation.contentplay

import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RecommendedContentSharedViewModel : ViewModel() {
	private val firstChannel =
		MutableSharedFlow<Unit>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)
	
	val firstFlow = firstChannel.asSharedFlow()
	
	/**
	 * Element type is Unit?, so null can be sent as well as Unit.
	 */
	private val secondChannel =
		MutableSharedFlow<Unit?>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)
	
	val secondFlow = secondChannel.asSharedFlow()
	
	private val thirdChannel =
		MutableSharedFlow<Pair<Int, Boolean>>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)
	
	val thirdFlow = thirdChannel.asSharedFlow()
	
	private val fourthChannel =
		MutableSharedFlow<Pair<Int, Boolean>>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)
	
	val fourthFlow = fourthChannel.asSharedFlow()
	/**
	 * Internal, so only code in this module can send into it.
	 */
	internal val sharedEvents = Channel<Long>(Channel.CONFLATED)
	val sharedEventsFlow = sharedEvents.receiveAsFlow()

	// The more-contents list's taps (BriviZoViewModel). A content or product tap posts the
	// play destination (the recommended play screen's args); a user tap posts the user's id.
	val playRequests =
		MutableSharedFlow<NavArgs>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)

	private val userSelections =
		MutableSharedFlow<String>(
			replay = 0,
			extraBufferCapacity = 1,
			BufferOverflow.DROP_OLDEST
		)

	val userSelectionFlow = userSelections.asSharedFlow()

	/**
	 * The only way in for user selections, since userSelections is private; the id reaches only
	 * userSelectionFlow collectors active at that moment.
	 */
	fun selectUser(userId: String) {
		userSelections.tryEmit(userId)
	}
}
