package notification2

import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity

class SetSecondFlagFunction(
    private val eventSourceKey: Boolean,
) : (GripLiveNotificationSettingsEntity) -> GripLiveNotificationSettingsEntity {
    /**
     * Returns a copy with only isFollowEnabled replaced; the entity passed in is not changed.
     */
    override fun invoke(entity: GripLiveNotificationSettingsEntity) = entity.copy(
        isFollowEnabled = eventSourceKey
    )
}
