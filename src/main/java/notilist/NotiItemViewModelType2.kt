/*
 * Binds a type-2 notification, its background colour and three click callbacks into a list model.
 * The model's stable id is the notification's key, and its model is a content object built from
 * this instance.
 */
package notilist

import androidx.annotation.ColorInt
import adapter.BindingModelListAdapter
import app.model7.NotiEntryType2
import show.grip.domain.model.NotiKey

data class NotiItemViewModelType2 constructor(
    @ColorInt
    val backgroundColor: Int,
    val noti: NotiEntryType2,
    val onClick: (String) -> Unit,
    val onStartImageClick: (String) -> Unit,
    val onEndImageClick: (String) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {

    /**
     * Reading typeLazy.value forces that lazy value now. Body properties such as this one and
     * contentItem are left out of the data class's equals and hashCode.
     */
    private val notiKey: NotiKey = noti.typeLazy.value
    override val stableId: Any get() = notiKey
    val contentItem = NotiItemType2Content(this)
    override fun getModel(): Any = contentItem
}
