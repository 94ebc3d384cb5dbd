package app.feed.items

import adapter.BindingModelListAdapter
import androidx.lifecycle.LifecycleHandle
import app.model7.ContentAndUserEntry
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.UserEntry

/**
 * 콘텐츠 정보를 보여주기 위한 뷰모델 클래스
 * @property content 콘텐츠 도메인
 * @property user 유저 도메인
 * @property showDateTime 날짜를 보여줄지 여부
 * @property onContentClickListener 콘텐츠 클릭 람다
 * @property onMoreClickListener ... 클릭 람다
 */
data class ContentListItemViewModel(
    val lifecycleHandle: LifecycleHandle,
    val shouldPlayVideo: Flowable<Boolean>,
    val contentAndUser: ContentAndUserEntry,
    val keyword: String? = null,
    val showUser: Boolean = false,
    val showDateTime: Boolean = true,
    val canMakeHighlight: Boolean = false,
    val moreButtonVisible: Boolean = false,
    val onContentClickListener: (ContentAndUserEntry) -> Unit,
    val onMoreClickListener: (ContentAndUserEntry) -> Unit,
    val onUserClickListener: (UserEntry) -> Unit,
    val onMakeHighlightClickListener: (ContentEntry) -> Unit = {},
    val onErrorReasonClick: () -> Unit = {}
) : BindingModelListAdapter.BindingModel<Any> {
    // This key is returned as the stable id below, so an item's id follows its contentAndUser
    // entry and not the display flags.
    val contentState = contentAndUser.key
    val content: ContentEntry = contentAndUser.content
    val user: UserEntry = contentAndUser.user

    // This is declared in the body, so it is left out of equals and toString. Each copy() runs the
    // body again and builds its own handle from the new instance.
    val callbackHandle = ContentItemViewState(this)

    override fun getModel(): Any = callbackHandle
    override val stableId: Any get() = contentState
}
