package notilist

import app.model4.ClickableTextState
import app.util.Consumer2
import show.grip.domain.model.NoticeCategory

class NoticeCategoryItemViewModel constructor(
    val noticeCategory: NoticeCategory,
    override val isEnabled : Boolean,
    onClick: Consumer2<NoticeCategory>
) : NoticeCategoryAdapter.HasItemId, ClickableTextState {

    private val clickListener : Consumer2<NoticeCategory> = onClick

    override fun onClick() {
        clickListener.accept(noticeCategory)
    }

    /**
     * A null categoryType maps to id 0, and distinct types with equal hash codes give the same id.
     */
    override val itemId: Long = noticeCategory.categoryType?.hashCode()?.toLong() ?: 0
    override val hint: String? = noticeCategory.categoryName
}
