package sdk

import android.net.Uri
import io.reactivex.Flowable

/** Target Uris of deferred app links fetched from the ad network. */
interface DeferredAppLinkSource {
    fun getUri(): Flowable<Uri>
}
