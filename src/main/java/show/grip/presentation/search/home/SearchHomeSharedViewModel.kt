/*
 * Relays search queries: callers push them into eventSubject and subscribers read them from
 * events.
 */
package show.grip.presentation.search.home

import androidx.lifecycle.ViewModel
import app.model7.SearchQuery
import io.reactivex.rxjava3.core.Flowable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy

class SearchHomeSharedViewModel : ViewModel() {
    val eventSubject: PublishRelay<SearchQuery> = PublishRelay.create()
    /**
     * hide() keeps subscribers from reaching the relay. BUFFER keeps every query queued for a slow
     * subscriber.
     */
    val events: Flowable<SearchQuery> = eventSubject.hide().toFlowable(BackpressureStrategy.BUFFER)
}
