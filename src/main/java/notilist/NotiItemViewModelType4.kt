/*
 * List model for a type-4 notification. It returns the notification key as the item id and a
 * BooleanOperator built from this instance as the object.
 */
package notilist

import adapter.BindingModelListAdapter
import app.model7.NotiEntryType4
import show.grip.domain.model.NotiKey

data class NotiItemViewModelType4 constructor(
    val noti: NotiEntryType4,
    val onClick: (String) -> Unit,
    val onStartImageClick: (String) -> Unit,
) : BindingModelListAdapter.BindingModel {

    private val notiKey: NotiKey = noti.typeLazy.value
    override fun getItemId(): Any = notiKey
    val contentItem = BooleanOperator(this)
    override fun getObject(): Any = contentItem
}
