package share.ui2

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.info.MediaItemInfo
import app.model7.SocialShareTarget
import co.dalleno.share.R
import show.grip.domain.model.ShareData

/**
 * The share sheet's view model (pshare, written from ShareDialogFragment, its one caller in the
 * build): the sheet lists one item per share target; a tap reports it through [clickEvents] and
 * the host does the sharing through ShareItemSharedViewModel.
 */
class ShareViewModel(
    private val application: Application,
    val shareData: ShareData,
    private val isNeedInstargramShare: Boolean,
) : ViewModel() {

    private val _clickEvents = MutableLiveData<ShareClickEvent>()

    /** Item taps: ITEM_CLICK with the tapped [ShareItemInfo], or INSTAGRAM_CLICK. */
    val clickEvents: LiveData<ShareClickEvent> = _clickEvents

    private val _durationEvents = MutableLiveData<Unit>()

    /** The invitation share's duration warning (the dialog closes and shows the message). */
    val durationEvents: LiveData<Unit> = _durationEvents

    /** The sheet's items, bound to the dialog's list. */
    val shareItems: LiveData<List<MediaItemInfo>> = MutableLiveData(buildShareItems())

    private fun buildShareItems(): List<MediaItemInfo> {
        val targets = mutableListOf<SocialShareTarget>(
            SocialShareTarget.KakaoTalk.INSTANCE,
            SocialShareTarget.FaceBook.INSTANCE,
            SocialShareTarget.Line.INSTANCE,
            SocialShareTarget.UrlCopy.INSTANCE,
            SocialShareTarget.More.INSTANCE,
        )
        // The Instagram story share is offered only where the opener asked for it.
        if (isNeedInstargramShare) {
            targets.add(0, SocialShareTarget.Instagram2.INSTANCE)
        }
        return targets.map { target ->
            ShareItemInfo(
                shareMediaType = target,
                icon = ContextCompat.getDrawable(application, R.drawable.share_item_icon),
                title = target.toString(),
            ) { item ->
                val type = if (target is SocialShareTarget.Instagram2) {
                    ShareClickEventType.INSTAGRAM_CLICK
                } else {
                    ShareClickEventType.ITEM_CLICK
                }
                _clickEvents.value = ShareClickEvent(type, item)
            }
        }
    }
}

/** What a tap on the share sheet was. */
enum class ShareClickEventType {
    ITEM_CLICK,
    INSTAGRAM_CLICK,
}

/** One tap on the share sheet: [what] it was and the tapped item as [obj]. */
class ShareClickEvent(val what: ShareClickEventType, val obj: Any?)

/**
 * One share target on the sheet; the item binding calls [dismiss] when the row is tapped, which
 * hands the item to [onClick].
 */
class ShareItemInfo(
    val shareMediaType: SocialShareTarget,
    private val icon: Drawable?,
    private val title: CharSequence,
    private val onClick: (ShareItemInfo) -> Unit,
) : MediaItemInfo {
    override fun dismiss() {
        onClick(this)
    }

    override fun getIcon(): Drawable? = icon

    override fun getTitle(): CharSequence = title
}
