/*
 * Holds one scheduled live reservation row with its visibility flags and click callbacks. Size and
 * left margin default to true. The item hands itself to the adapter as the model and uses the
 * entry's schedule key as the stable id.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.ScheduleKey

/**
 * View model for list item
 */
data class LiveReservationListItemViewModel(
    val scheduleEntry: ScheduleEntry,
    val isLarge: Boolean = true,
    val hasMarginLeft: Boolean = true,
    val settingsBtnVisible: Boolean,
    val reservationPushBtnVisible: Boolean,
    val reservationBtnSelected: Boolean,
    val onItemViewClick: (ScheduleEntry) -> Unit,
    val onReservationPushSubscriptionButtonClick: (ScheduleEntry) -> Unit,
    val onSettingsClick: (ScheduleEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val scheduleKey: ScheduleKey = scheduleEntry.scheduleKey

    override fun getModel(): Any = this
    override val stableId: Any get() = scheduleKey
}
