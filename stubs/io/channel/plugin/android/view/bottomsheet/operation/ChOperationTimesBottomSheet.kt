// Stand-in for the Channel Talk chat SDK's operating-hours bottom sheet (no registry serves the SDK):
// a bottom sheet listing the time zone and each day's opening span.
package io.channel.plugin.android.view.bottomsheet.operation

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChOperationTimesBottomSheet(
    context: Context,
    timeZone: String,
    operationTimes: List<OperationTime>,
) : BottomSheetDialog(context) {
    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply { text = timeZone })
        operationTimes.forEach { time ->
            list.addView(TextView(context).apply {
                text = "%s %02d:%02d - %02d:%02d".format(
                    time.dayOfWeek, time.fromMinutes / 60, time.fromMinutes % 60, time.toMinutes / 60, time.toMinutes % 60,
                )
            })
        }
        setContentView(list)
    }
}
