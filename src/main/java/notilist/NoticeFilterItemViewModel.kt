/*
 * Adapts one notice filter to a selectable, possibly disabled row. Selecting the row passes the
 * filter to the supplied consumer. The filter name is exposed as the key.
 */
package notilist

import app.model4.BooleanStringState
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.NoticeFilter

class NoticeFilterItemViewModel constructor(
    val noticeFilter: NoticeFilter,
    isEnabled : Boolean,
    onSelected: Consumer<NoticeFilter>
) : NoticeFilterAdapter.NoticeFilterItem, BooleanStringState {

    private val enabled: Boolean = isEnabled
    override fun isEnabled(): Boolean = enabled

    private val clickListener : Consumer<NoticeFilter> = onSelected

    init {
        // The filter type is read but not kept
        noticeFilter.filterType
    }

    private val key: String? = noticeFilter.filterName
    override fun getKey(): String? = key

    /**
     * The filter adapter calls this from its row click listener; the whole filter object goes to
     * the consumer.
     */
    override fun select() {
        clickListener.accept(noticeFilter)
    }
}
