package notilist

import app.model4.SpannedClickState
import android.text.Spanned
import android.text.format.DateUtils

class NotificationItem(val parent: NotiItemViewModelType1) : SpannedClickState {
    override fun onClick() {
        parent.noti.scheme?.let(parent.onClick)
    }

    override fun dismiss() {
        parent.noti.startImage?.scheme?.let(parent.onStartImageClick)
    }

    override val key: String?
        get() = parent.noti.startImage?.url
    override val index: Int
        get() = parent.backgroundColor
    override val primaryText: Spanned
        get() = title
    override val headline: Spanned
        get() = body
    override val subtitle: CharSequence
        get() = timeText

    private val title: Spanned =
        d2.b_2.a(parent.noti.text1.replace("\n", ""), 0)
    private val body: Spanned =
        d2.b_2.a(parent.noti.text2.orEmpty().replace("\n", ""), 0)
    private val timeText: CharSequence =
        run {
            val currentTimeMillis = System.currentTimeMillis()
            DateUtils.getRelativeTimeSpanString(Lz.p_2.d(parent.noti.createdAt, currentTimeMillis))
        }
}
