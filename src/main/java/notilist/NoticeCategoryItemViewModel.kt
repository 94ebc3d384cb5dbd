/*
 * Presents one notice category as a clickable, possibly disabled label. A click passes the
 * category to the supplied consumer. The itemId derived here is what the category adapter uses as
 * the row id.
 */
package notilist

import app.model4.ClickableTextState
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.NoticeCategory

class NoticeCategoryItemViewModel constructor(
    val noticeCategory: NoticeCategory,
    isEnabled : Boolean,
    onClick: Consumer<NoticeCategory>
) : NoticeCategoryAdapter.HasItemId, ClickableTextState {

    private val enabled: Boolean = isEnabled
    override fun isEnabled(): Boolean = enabled

    private val clickListener : Consumer<NoticeCategory> = onClick

    override fun onClick() {
        clickListener.accept(noticeCategory)
    }

    /**
     * The category type's hashCode becomes the id, and a null type gives 0. Two categories without
     * a type therefore share id 0.
     */
    override val itemId: Long = noticeCategory.categoryType?.hashCode()?.toLong() ?: 0
    private val hint: String? = noticeCategory.categoryName
    override fun getHint(): String? = hint
}
