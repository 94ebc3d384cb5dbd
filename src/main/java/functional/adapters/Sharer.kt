/*
 * Shares content in two ways. One path opens a plain-text Android share chooser; the other sends a
 * KakaoTalk template message tagged with the current user and an optional referrer. The Kakao SDK
 * is initialised when a Sharer is built, so construction must happen before any send. Both paths
 * launch activities from the context they were given.
 */
package functional.adapters

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.kakao.sdk.common.KakaoSdk
import app.user3.MyUserManager
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.ItemContent
import com.kakao.sdk.template.model.Link
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asObservable
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import show.grip.R

class Sharer(
    private val context: Context,
    private val user: MyUserManager,
) {
    /**
     * The given context must be an Activity, or this cast throws during construction.
     */
    private val activity = context as Activity

    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    init {
        // Initialises the Kakao SDK with the app key from resources, which the ShareClient calls
        // below need.
        KakaoSdk.init(context, context.getString(R.string.kakao_app_key))
    }

    fun shareText(content: String) {
        val intent = Intent().setAction(Intent.ACTION_SEND)
        // The calling package is stored under both the androidx key and the legacy support-library
        // key so either kind of share target can read it.
        intent.putExtra(androidx.core.app.ShareCompat.EXTRA_CALLING_PACKAGE, activity.packageName)
        intent.putExtra(
            "android.support.v4.app.EXTRA_CALLING_PACKAGE",
            activity.packageName,
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walks the wrapper chain starting at the activity itself
        val callingActivity: ComponentName? =
            (generateSequence<Context>(activity) { t -> (t as? ContextWrapper)?.baseContext }
                .firstOrNull { t -> t is Activity } as? Activity)?.componentName
        if (callingActivity != null) {
            intent.putExtra(
                androidx.core.app.ShareCompat.EXTRA_CALLING_ACTIVITY,
                callingActivity,
            )
            intent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                callingActivity,
            )
        }
        // Only text is shared, so stream extras, clip data and the read-URI grant flag are cleared
        // to avoid leaking URI access.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, content as CharSequence)
        intent.action = Intent.ACTION_SEND
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun sendTemplateMessage(
        template: DefaultTemplate,
        referrer: Referrer?
    ): Completable {
        // Waits for the first non-null user. If the flow ends without one, firstOrError fails the
        // Completable.
        return user.getMyUser()
            .filterNotNull()
            .asObservable()
            .firstOrError()
            .flatMap { myUser ->
                val userId = myUser.userId
                // Adapts Kakao's callback API into a Single so it can join the Rx chain.
                Single.create<SharingResult> { emitter ->
                    ShareClient.instance.shareDefault(
                        context,
                        template,
                        referrer?.let { buildReferrerParams(userId, it) },
                    ) { sharingResult, error ->
                        if (sharingResult != null) {
                            // Launches the intent Kakao returns, which opens the sharing screen,
                            // before reporting success.
                            activity.startActivity(sharingResult.intent)
                            emitter.onSuccess(sharingResult)
                        } else {
                            // Used when Kakao reports neither a result nor an error.
                            emitter.onError(error ?: IllegalStateException())
                        }
                    }
                }
            }
            .ignoreElement()
    }


    companion object {

        /**
         * Builds the three referrer keys, using the referrer's type and id converted to strings.
         */
        private fun buildReferrerParams(userId: String, referrer: Referrer): Map<String, String> {
            return mapOf(
                "referrerType" to referrer.type.toString(),
                "referrerId" to referrer.referrerId.toString(),
                "userId" to userId,
            )
        }

        fun ShareData.ItemContent.toItemContent(): ItemContent {
            return ItemContent(
                desc,
                imageUrl,
            )
        }

        /**
         * Uses the same URL for both the web and mobile-web targets.
         */
        fun String.toLink(): Link {
            return Link(
                webUrl = this,
                mobileWebUrl = this,
            )
        }
    }

}
