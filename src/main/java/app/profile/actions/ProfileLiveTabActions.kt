package app.profile.actions

import profile.live.LiveTabItem
import show.grip.domain.model.ContentKeyWithCover

/**
 * Callbacks of the profile live tab: the reservation bell of a scheduled live (its position,
 * whether it is shown as selected, and the schedule), a tap on a live content (its title, key and
 * cover, position, selection and the item), and the create-live button.
 */
data class ProfileLiveTabActions(
    @JvmField val onClickSubscribeReservation: (Int, Boolean, LiveTabItem.LiveTabSchedule) -> Unit,
    @JvmField val onClickUnsubscribeReservation: (Int, Boolean, LiveTabItem.LiveTabSchedule) -> Unit,
    @JvmField val onClickContent: (String, ContentKeyWithCover, Int, Boolean, LiveTabItem) -> Unit,
    @JvmField val onClickCreateLive: () -> Unit,
)
