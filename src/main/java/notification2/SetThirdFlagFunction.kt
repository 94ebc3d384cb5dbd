package notification2

import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity

class SetThirdFlagFunction(
    private val supportDismissKey: Boolean,
) : (GripLiveNotificationSettingsEntity) -> GripLiveNotificationSettingsEntity {
    /**
     * Returns a copy with only isMarketingEnabled replaced; the entity passed in is not
     * changed.
     */
    override fun invoke(entity: GripLiveNotificationSettingsEntity) = entity.copy(
        isMarketingEnabled = supportDismissKey
    )
}
