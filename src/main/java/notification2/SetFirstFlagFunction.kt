package notification2

import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity

class SetFirstFlagFunction(
    private val kind: Boolean,
) : (GripLiveNotificationSettingsEntity) -> GripLiveNotificationSettingsEntity {
    /**
     * Returns a copy with only isShoppingEnabled replaced; the entity passed in is not changed.
     */
    override fun invoke(entity: GripLiveNotificationSettingsEntity) = entity.copy(
        isShoppingEnabled = kind
    )
}
