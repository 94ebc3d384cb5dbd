package sdk

import android.net.Uri
import io.reactivex.Flowable

/** Deferred deep-link Uris that the attribution SDK reports after install. */
interface ConversionStore {
    fun observeUri(): Flowable<Uri>
}
