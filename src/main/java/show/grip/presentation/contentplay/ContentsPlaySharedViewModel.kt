/*
 * Carries playback status between screens of one activity, as RxJava streams and as a status-event
 * SharedFlow that ContentsPlayFragment forwards to its play view model.
 */
package show.grip.presentation.contentplay

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.content.mapping.ContentPlayingInfo

class ContentsPlaySharedViewModel : ViewModel() {
	val requestSubject: PublishSubject<StatusEvent> = PublishSubject.create()
	val requests: Observable<StatusEvent> = requestSubject.hide()
	private val statusSubject: PublishSubject<ContentPlayingInfo> = PublishSubject.create()
	
	/**
	 * Drops any ContentPlayingInfo equal to the one just before it, so repeated equal updates
	 * reach subscribers once.
	 */
	val statuses: Observable<ContentPlayingInfo> = statusSubject.distinctUntilChanged().hide()
	/**
	 * Typed Any; ContentsPlayFragment acts only on StatusEvent values. The one-slot DROP_OLDEST
	 * buffer keeps just the newest undelivered event.
	 */
	val statusEvents = MutableSharedFlow<Any>(
		replay = 0,
		extraBufferCapacity = 1,
		BufferOverflow.DROP_OLDEST
	)
	val statusState = statusEvents.asSharedFlow()
}
