/*
 * Turns a content URI string into an upload. When the Single is subscribed, the URI is copied into
 * a temporary multipart part and uploaded through DispatchingFunction case 0, wrapped by
 * ConsumerFunctionAdapter. The response is then mapped through ValueMapper(1).
 */
package app.upload3

import android.content.Context
import app.common2.FunctionAdapter2
import app.common2.ValueMapper
import app.feed3.ConsumerFunctionAdapter
import ui.resolve.Resolver
import io.reactivex.Single

class ContentUriResolver(
    val context: Context,
    val uploadApi: MultipartUploadApi
) : Resolver {
    override fun resolve(uriString: String): Single<*> {
        return Single.fromCallable(
            UriToTempFileCallable(uriString, this)
        )
            .flatMap(ConsumerFunctionAdapter(28, DispatchingFunction(this, 0)))
            .map(FunctionAdapter2(1, ValueMapper(1)))
    }
}
