/*
 * Adapts four receiver methods to one bound Kotlin function reference. The companion's ownerOf,
 * nameOf and signatureOf give FunctionReferenceImpl the owner class, method name and JVM signature
 * for the chosen kind. invoke then casts receiver and argument to match and returns the call's
 * result. Kinds 0 to 3 map to updateLastBanner, handleError, onMimeTypeChecked and onError.
 */
package app.handlers

import android.net.Uri
import app.activityresult.ActivityResultRequest
import app.booster3.BoosterBannerRepository
import app.errors.ErrorReceiver
import app.imagecrop.ImageCropper
import app.review.navigation.ReviewFragmentFunction
import app.rxfunction.RxFunctionAdapter
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

/**
 * Bound one-argument function reference; [kind] selects the receiver's method.
 */
class FunctionAdapter(target: Any?, val kind: Int) :
  FunctionReferenceImpl(1, target, ownerOf(kind), nameOf(kind), signatureOf(kind), 0),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val e = p1 as String
        return (receiver as BoosterBannerRepository).updateLastBanner(e)
      }

      1 -> {
        val e = p1 as Throwable
        val r = receiver as ReviewDetailViewModel
        return r.handleError(e)
      }

      // Kind 2 builds the crop flow here from the cropper's context rather than calling a method
      // on ImageCropper.
      2 -> {
        val src = p1 as Uri
        val crop = receiver as ImageCropper
        val context = crop.context

        val launcher = ActivityResultRequest(context)

        // With no directory given, createTempFile uses the system temp directory and picks a new
        // unique name on each call, so repeated crops write to separate .jpg files.
        val cacheFile = File.createTempFile(
          "temp",
          ".jpg"
        )
        // The output is capped at 1024x1536 and the aspect ratio is fixed at 1:1.5, the same
        // proportion as the cap (1024 × 1.5 = 1536).
        val uCrop = UCrop.of(src, Uri.fromFile(cacheFile))
          .withMaxResultSize(1024, 1536)
          .withAspectRatio(1f, 1.5f)
          .getIntent(context)

        // The launch result is flat-mapped through ReviewFragmentFunction bound to the cropper,
        // which fits the Maybe return in kind 2's signature.
        return launcher
          .launch(uCrop)
          .flatMapMaybe(
            RxFunctionAdapter(4, ReviewFragmentFunction(crop, 1))
          )
      }
      else -> {
        val e = p1 as Throwable
        return (receiver as ErrorReceiver).onError(e)
      }
    }
  }

  private companion object {
    fun ownerOf(kind: Int): Class<*> = when (kind) {
      1 -> ReviewDetailViewModel::class.java
      2 -> ImageCropper::class.java
      3 -> ErrorReceiver::class.java
      else -> BoosterBannerRepository::class.java
    }

    fun nameOf(kind: Int): String = when (kind) {
      1 -> "handleError"
      2 -> "onMimeTypeChecked"
      3 -> "onError"
      else -> "updateLastBanner"
    }

    fun signatureOf(kind: Int): String = when (kind) {
      1 -> "handleError(Ljava/lang/Throwable;)V"
      2 -> "onMimeTypeChecked(Landroid/net/Uri;)Lio/reactivex/Maybe;"
      3 -> "onError(Ljava/lang/Throwable;)V"
      else -> "updateLastBanner(Ljava/lang/String;)Lio/reactivex/Completable;"
    }
  }
}
