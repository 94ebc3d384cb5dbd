/*
 * Forwards a click on a list row to the adapter's click listener, passing the row holder's
 * campaign id, deep link and destination.
 */
package app.inappmessage

import android.view.View
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageClickListener
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageListAdapter

internal class InAppMessageItemClickListener(
    private val adapter: InAppMessageListAdapter,
    private val vertical: InAppMessageListAdapter.InAppMessageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listener: InAppMessageClickListener? = adapter.clickListener.get()
        // Nothing happens if get() returns no listener, and null holder fields are passed as empty
        // strings.
        listener?.onClick(
            vertical.campaignId ?: "",
            vertical.deepLink ?: "",
            vertical.destination ?: ""
        )
    }
}
