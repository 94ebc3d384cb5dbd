/*
 * Runs one of several unrelated actions chosen by i, casting obj and the argument to whatever that
 * case expects. Case 0 uploads a multipart part through a ContentUriResolver's api and returns the
 * call's result. Cases 1 to 3 act on a banner Device, a Boolean state or a GripRunViewModel and
 * return Unit. Any other i treats the argument as a Throwable for a ProductExhibitionViewModel.
 */
package app.upload3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.banner.Device
import app.common2.EventUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import show.grip.presentation.griprun.GripRunViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import timber.log.Timber

class DispatchingFunction(
    val obj: Any,
    val i: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // If i does not match the runtime types of obj and p1, the cast in that branch throws
        // ClassCastException.
        when (i) {
            0 -> {
                p1 as MultipartBody.Part
                return (obj as ContentUriResolver).uploadApi.uploadMultipart(
                    "5".toRequestBody(null),
                    p1,
                )
            }

            1 -> {
                (obj as Device).run {
                    track("banner.close")
                    EventUtils.send(bannerEvents)
                }
                return Unit
            }

            2 -> {
                p1 as TextLayoutResult
                (obj as MutableState<Boolean>).value = p1.d()
                return Unit
            }

            3 -> {
                (obj as GripRunViewModel).flagSubject.accept(true)
                return Unit
            }

            else -> {
                p1 as Throwable
                Timber.tag("ProductClassificationVM")
                Timber.c(p1)
                (obj as ProductExhibitionViewModel).toastSignal.accept(
                    obj.errorMessageConverter.getErrorMessage(
                        p1
                    )
                )
                return Unit
            }
        }
    }
}
