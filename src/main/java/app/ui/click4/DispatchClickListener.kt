/*
 * This click listener dispatches on type to one of four actions on target. Type 0 requests camera
 * and record-audio permissions merged with the provider's base set, and handles the result on the
 * main thread. Type 1 opens point redemption history and tracks the click. Type 2 scrolls a
 * calendar list one item forward. Every other type forwards the click to a presenter.
 */
package app.ui.click4

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.convert.addToDisposables
import app.permission.types.CameraPermission
import app.permission.types.PermissionProvider
import app.permission.types.RecordAudioPermission
import callbacks.PermissionResultConsumer
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarSequenceView
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import rx.Schedulers
import scheduling.SchedulerProvider
import sylalin.SylaLinViewBinder

class DispatchClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val presenter = (target as PermissionsFragmentDeps).permissionRequester
                val permissions = PermissionProvider.getPermission()
                    .merge(CameraPermission)
                    .merge(RecordAudioPermission)
                presenter.permissionChecker.request(permissions)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(PermissionResultConsumer(presenter, 4), Schedulers.onErrorMissing)
                    .addToDisposables(presenter.disposables)
            }
            1 -> {
                val activity = target as HomeActivity
                PointRedemptionHistoryActivity.startActivity(activity)
                UserEventTracker.track(UserEventType.POINT_VIEW_CLICK)
            }
            2 -> {
                val view = target as CalendarSequenceView
                val binding = view.a
                val rv = binding.calendarRecyclerView
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // findLastVisibleItemPosition returns NO_POSITION (-1) when no item is visible,
                // and the scroll then goes to position 0.
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val adapter = rv.adapter
                // Scroll one item further unless the last item is already visible.
                if (adapter == null || lastVisiblePosition != adapter.itemCount - 1) {
                    binding.calendarRecyclerView.smoothScrollToPosition(lastVisiblePosition + 1)
                }
            }
            else -> {
                // Every type other than 0, 1 and 2 falls through to here, so an unknown type is
                // handled as a SylaLinViewBinder click.
                val fragment = target as SylaLinViewBinder
                fragment.presenter.onButtonClick()
            }
        }
    }
}
