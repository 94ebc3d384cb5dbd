package notilist

import adapter.BindingModelListAdapter
import app.model7.NotiEntryType1

data class NotiItemViewModelType1(
    val backgroundColor: Int,
    val noti: NotiEntryType1,
    val onClick: (String?) -> Unit,
    val onStartImageClick: (String?) -> Unit
) : BindingModelListAdapter.BindingModel {
    override val stableId: Any =
        noti.notiKey.value
    override val model: Any =
        NotificationItem(this)
}
