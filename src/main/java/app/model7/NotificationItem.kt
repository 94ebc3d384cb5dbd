package app.model7

import show.grip.domain.model.NotiKey
import show.grip.domain.model.NotiType

/**
 * One row of the notification list.
 */
abstract class NotificationItem {
    abstract val notiSeq: Long

    abstract val type: NotiType

    abstract val read: Boolean

    /**
     * The row's key, built on first use from notiSeq and type.
     */
    val typeLazy: Lazy<NotiKey> = lazy { NotiKey(notiSeq, type) }
}
