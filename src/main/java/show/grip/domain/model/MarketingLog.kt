package show.grip.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A marketing event: type() names it and parameters() gives its values, keyed by name. The logger
 * sends both as they are.
 */
@Keep
sealed class MarketingLog : Parcelable {
    abstract fun type(): EventType

    abstract fun parameters(): Map<String, Any?>

    interface EventType {
        val value: String
    }

    /**
     * An action on a shorts, with the shorts' id and its seller.
     */
    @Keep
    @Parcelize
    data class Shorts(
        val action: Action,
        val params: Map<Key, String>,
    ) : MarketingLog() {
        override fun type(): EventType = action

        override fun parameters(): Map<String, Any?> = params.mapKeys { it.key.value }

        enum class Action(override val value: String) : EventType {
            VIEW("shorts_view"),
            SHARE("shorts_share"),
            LIKE("shorts_like"),
        }

        enum class Key(val value: String) {
            ID("shorts_id"),
            SELLER_USER_ID("seller_user_id"),
        }
    }
}
