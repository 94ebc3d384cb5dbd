package board

import androidx.lifecycle.LiveData
import co.dalleno.common.flipper.peltevik.PelteVikFlipper
import com.jakewharton.rxrelay3.Relay

/**
 * What the content notification board (layout content_notification_view, [app.ui.binding.PelteVikBinding])
 * shows: the flipper's notice/Q&A rows, the rolling Q&A's question, answer, nickname and profile image, and the
 * two click streams.
 */
interface ContentNotificationBoard {
    val isBoardVisible: LiveData<Boolean>
    val hasRollingQnA: LiveData<Boolean>
    val rollingQnAQuestion: LiveData<Any>
    val rollingQnAAnswer: LiveData<Any>
    val rollingQnANickname: LiveData<Any>
    val rollingQnAProfileUrl: LiveData<Any>
    val boardItems: LiveData<List<PelteVikFlipper.PelteVik>>
    val noticeClicks: Relay<Any>
    val rollingQnAClicks: Relay<Any>
}
