/*
 * Holds four push-notification flags read from the JSON keys entireLivePush, followPush,
 * marketingPush and shoppingPush, and converts them into either the domain model or the entity.
 * Both converters pass the flags positionally in the same order.
 */
package live.grip.data.notification.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity
import notification.settings.GripLiveNotificationSettingsModel

@Keep
data class GripLiveNotificationSettingsResponse @JvmOverloads constructor(
    @SerializedName(value = "entireLivePush")
    val isAllNotificationEnabled: Boolean = false,
    @SerializedName(value = "followPush")
    val isFollowEnabled: Boolean = false,
    @SerializedName(value = "marketingPush")
    val isMarketingEnabled: Boolean = false,
    @SerializedName(value = "shoppingPush")
    val isShoppingEnabled: Boolean = false
){
    fun toModel() : GripLiveNotificationSettingsModel{
        return GripLiveNotificationSettingsModel(
            isAllNotificationEnabled, isFollowEnabled, isMarketingEnabled, isShoppingEnabled
        )
    }

    /**
     * All four parameters are Booleans, so reordering the entity's constructor would silently swap
     * flags rather than fail to compile.
     */
    fun toEntity() : GripLiveNotificationSettingsEntity{
        return GripLiveNotificationSettingsEntity(
            isAllNotificationEnabled, isFollowEnabled, isMarketingEnabled, isShoppingEnabled
        )
    }
}
