/*
 * Ignores ranking-list item taps that come within 500 ms of the last accepted tap, which is
 * tracked on the shared RaldaNixParams. An accepted tap logs the item and opens the ranking dialog
 * for the holder's contentId.
 */
package app.booster.history

import android.view.View
import app.adapter.RankingAdapter
import app.ranking.BoosterRankingDialogFragmentArgs as RankingEvent
import timber.log.Timber

class DebouncedItemClickListener(val holder: RaldaNixParams) :
    RankingAdapter.OnItemActionListener {

    override fun onItemAction(view: View, eventItemId: String) {
        if (System.currentTimeMillis() - holder.lastClickTime > 500) {
            try {
                holder.viewEventReceiver.logBoosterListEvent(eventItemId)
                holder.navigator.showRankingDialog(RankingEvent(holder.contentId))
            } catch (t: Throwable) {
                Timber.tag("SafeOnClickListener")
                Timber.e(t)
            }
            // The time is stamped even after a caught failure, so a failing tap still blocks taps
            // for the next 500 ms.
            holder.lastClickTime = System.currentTimeMillis()
        }
    }
}
