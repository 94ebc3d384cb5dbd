package notification2

import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity

class SetFourthFlagFunction(
    private val pointerOrNull: Boolean,
) : (GripLiveNotificationSettingsEntity) -> GripLiveNotificationSettingsEntity {
    /**
     * Returns a copy with only isAllNotificationEnabled replaced; the entity passed in is not changed.
     */
    override fun invoke(entity: GripLiveNotificationSettingsEntity) = entity.copy(
        isAllNotificationEnabled = pointerOrNull
    )
}
