/*
 * Binds a notification entry, a background color and two click callbacks into a list binding model
 * keyed by typeLazy's value.
 */
package notilist

import adapter.BindingModelListAdapter
import app.model7.NotiEntryType1

data class NotiItemViewModelType1(
    val backgroundColor: Int,
    val noti: NotiEntryType1,
    val onClick: (String?) -> Unit,
    val onStartImageClick: (String?) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    override val stableId: Any =
        noti.typeLazy.value
    /**
     * Created once per instance, so getModel always returns the same item.
     */
    private val model: Any =
        NotificationItem(this)
    override fun getModel(): Any = model
}
