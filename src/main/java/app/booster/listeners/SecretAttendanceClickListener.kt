/*
 * On each click, logs an event named from the attendance id, then asks the listener, if present,
 * to fetch actionUrl.
 */
package app.booster.listeners

import android.view.View
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker

internal class SecretAttendanceClickListener(
    private val attendanceId: Int,
    private val listener: ComponentView.ActionListener?,
    private val actionUrl: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logged even when listener is null.
        UserEventTracker.track("bb_secret_attendance_$attendanceId")
        listener?.onAction(ComponentView.Action.FetchUrl(actionUrl))
    }
}
