package show.grip.presentation.search.home

import androidx.lifecycle.ViewModel
import app.model7.SearchQuery
import io.reactivex.rxjava3.core.Flowable
import app.common2.toBufferedFlowable
import subject.Consumer2
import app.common.ValueMapper

/**
 * Lets screens sharing this view model exchange search queries: producers push to eventSubject,
 * consumers read events.
 */
class SearchHomeSharedViewModel : ViewModel() {
    val eventSubject: Consumer2<SearchQuery> = ValueMapper.create("create(...)")
    /**
     * Consumers see a hidden, buffered stream, so they cannot push into the subject themselves.
     */
    val events: Flowable<SearchQuery> = eventSubject.hide().toBufferedFlowable()
}
