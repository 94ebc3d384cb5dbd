/*
 * Type-3 counterpart of the type-2 list model, with one image callback. It exposes the
 * notification key as the stable id and its content object as the model.
 */
package notilist

import androidx.annotation.ColorInt
import adapter.BindingModelListAdapter
import app.model7.NotiEntryType3
import show.grip.domain.model.NotiKey

data class NotiItemViewModelType3 constructor(
    @ColorInt
    val backgroundColor: Int,
    val noti: NotiEntryType3,
    val onClick: (String) -> Unit,
    val onStartImageClick: (String) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {

    private val notiKey: NotiKey = noti.typeLazy.value
    override val stableId: Any get() = notiKey
    /**
     * The content is handed this object while it is still being built. The constructor properties
     * are already assigned, so the content can read them.
     */
    val contentItem = NotiItemType3Content(this)
    override fun getModel(): Any = contentItem
}
