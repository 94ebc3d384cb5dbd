package share.ui2

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.info.MediaItemInfo
import app.model7.SocialShareTarget
import co.dalleno.share.R
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import show.grip.domain.model.ShareData

/**
 * The share sheet's view model (written from ShareDialogFragment, its one caller in the build): the
 * sheet lists one item per share target; a tap reports it through [clickEvents], the sheet does the
 * share ([share]) and hands the pick on to its host through ShareItemSharedViewModel.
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

    /**
     * Does the share the picked [target] names, from [activity]: the link to the clipboard (UrlCopy),
     * a KakaoTalk message of the link (Kakao SDK), else the system's share sheet with the link.
     * [showMessage] shows the outcome (link copied, or why KakaoTalk could not share).
     */
    fun share(activity: Activity, target: SocialShareTarget, showMessage: (String) -> Unit) {
        val (url, title) = shareData.linkAndTitle()
        when (target) {
            SocialShareTarget.UrlCopy.INSTANCE -> {
                val clipboard = application.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText(application.getString(R.string.copy_share), url))
                showMessage(application.getString(R.string.share_link_copied))
            }
            SocialShareTarget.KakaoTalk.INSTANCE ->
                ShareClient.instance.shareDefault(activity, FeedTemplate(Content(title, link = Link(url, url)))) { result, error ->
                    if (result != null) activity.startActivity(result.intent) else showMessage(error?.message.orEmpty())
                }
            else -> activity.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)
            )
        }
    }

    /** The shared link and the card's title (none for a plain web page). */
    private fun ShareData.linkAndTitle(): Pair<String, String> = when (this) {
        is ShareData.ContentsShareData -> url to content.title
        is ShareData.StoryShareData -> url to content.title
        is ShareData.ShortsShareData -> url to shortsContent.title
        is ShareData.UserShareData -> redirectUrl to content.title
        is ShareData.WebShareData -> redirectUrl to ""
        is ShareData.WebEventShareData -> redirectUrl to content.title
        is ShareData.ProductShareData -> redirectUrl to content.title
        is ShareData.WebLiveReservationShareData -> redirectUrl to content.title
    }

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
