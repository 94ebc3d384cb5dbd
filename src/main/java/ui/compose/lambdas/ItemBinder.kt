/*
 * Packs eleven unrelated callbacks into one function object. target is the receiver captured at
 * construction, and item is the call argument. Each branch casts both to the types it expects, so
 * a mismatched pair fails with ClassCastException. Most branches return Unit, but kinds 3, 5 and 8
 * return a value.
 */
package ui.compose.lambdas

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.OverScroller
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.lifecycle.MediatorLiveData
import app.banner8.ProfileBannerItem
import app.binding.ListenerMarker
import app.comment.list.CommentListPresenter
import app.common2.EventUtils
import app.discover.banner.BannerItemHolder
import app.holder.ListenerMarkerImpl
import app.rtmp.Bitrate
import app.rtmp.RtmpStreamInfo
import app.ui.binding.StreamerViewBinding
import show.grip.R
import show.grip.domain.model.ContentEntry
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.gamestart.auction.AuctionStartViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.shared.widget.CountDownView
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout

/**
 * Single-argument callback that runs one of several bound actions on [target],
 * selected by [kind].
 */
class ItemBinder(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The when is evaluated once per call, and its branch value becomes the return value.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            // Used by BannerTitle as the AndroidView update block. It sets a bold, 14sp,
            // single-line black style with end ellipsis, then parses the item's title as HTML in
            // legacy mode (flag 0).
            0 -> {
                val view = item as TextView
                view.typeface = Typeface.DEFAULT_BOLD
                view.textSize = 14f
                view.includeFontPadding = false
                view.ellipsize = TextUtils.TruncateAt.END
                view.setLines(1)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                view.text = HtmlCompat.fromHtml((target as ProfileBannerItem).title, 0)
                Unit
            }
            // With a null marker or a null bitrateListener, the bitrate is dropped.
            1 -> {
                val bitrate = item as Bitrate
                val marker = target as ListenerMarker?
                if (marker != null) {
                    ((marker as ListenerMarkerImpl).binding as StreamerViewBinding).bitrateListener?.onBitrate(bitrate)
                }
                Unit
            }
            2 -> {
                EventUtils.emit((target as AuctionStartViewModel).toastEvents)
                Unit
            }
            // Returns whatever restartTimer returns, with a nullable Long passed as the argument.
            3 -> CountDownView.restartTimer(target as CountDownView, item as Long?)
            // Copies the scroller's current x and y into the layout's content translation.
            4 -> {
                (target as MinifyLayout).setContentTranslation((item as OverScroller).currX, item.currY)
                Unit
            }
            // item is a string resource id, resolved against the target Context.
            5 -> (target as Context).getString(item as Int)
            6 -> {
                (target as ProducerReviewsViewModel.BindingModel).reviewPager.refresh(true)
                Unit
            }
            7 -> {
                (target as MyContentsViewModel).navigator.openContent((item as ContentEntry).contentKeyWithCover)
                Unit
            }
            // Builds a one-based "current/total" label. For example, position 7 with 3 entries
            // gives 7 % 3 + 1 = 2, so the label reads "2/3". With no entries it reads "0/0" and
            // avoids dividing by zero.
            8 -> {
                val position = item as Int
                val total = (target as BannerItemHolder).entryBanner.entries.size
                val current = if (total > 0) position % total + 1 else 0
                // White, bold current index followed by "/total"
                SpannableStringBuilder()
                    .color(-1) { bold { append(current.toString()) } }
                    .append("/")
                    .append(total.toString())
            }
            // The unchecked cast lets an RtmpStreamInfo be posted into a LiveData typed as Any?.
            @Suppress("UNCHECKED_CAST")
            9 -> (target as MediatorLiveData<Any?>).setValue(item as RtmpStreamInfo)
            else -> {
                // Any kind outside 0 to 9 lands here and treats item as an error for the
                // presenter.
                val error = item as Throwable
                (target as CommentListPresenter).handleError(error)
                Unit
            }
        }
    }
}
