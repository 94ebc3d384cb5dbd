/*
 * Entity holding the same four notification flags as the response, with a converter back to the
 * domain model.
 */
package live.grip.data.notification.pref.entity

import androidx.annotation.Keep
import notification.settings.GripLiveNotificationSettingsModel

@Keep
data class GripLiveNotificationSettingsEntity @JvmOverloads constructor(
    val isAllNotificationEnabled: Boolean = false,
    val isFollowEnabled: Boolean = false,
    val isMarketingEnabled: Boolean = false,
    val isShoppingEnabled: Boolean = false
) {
    /**
     * Arguments are positional and all Boolean, so their order must match the model's constructor
     * exactly.
     */
    fun toModel() : GripLiveNotificationSettingsModel {
        return GripLiveNotificationSettingsModel(
            isAllNotificationEnabled,
            isFollowEnabled,
            isMarketingEnabled,
            isShoppingEnabled
        )
    }
}
