/*
 * Coordinates screenshots between screens through two relays keyed by ids. A caller asks for a
 * screenshot with a request id and content id. contentIdSubject announces that pair, and a
 * producer answers by publishing the bitmap under the same request id. saveScreenshot then writes
 * a JPEG to the shared gallery on the io scheduler.
 */
package show.grip.presentation

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import android.graphics.Bitmap
import android.content.ContentValues
import android.graphics.Canvas
import android.graphics.Rect
import android.provider.MediaStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class ScreenshotSharedViewModel(application: Application) : BaseAndroidViewModel(application) {

    val screenshotSubject: PublishRelay<Pair<Long, Bitmap>> = PublishRelay.create()

    /**
     * Being a BehaviorRelay, it replays the latest content and request pair to each new
     * observeContentResult subscriber.
     */
    val contentIdSubject: BehaviorRelay<Pair<String, Long>> = BehaviorRelay.create()

    fun publishScreenshot(requestId: Long, bitmap: Bitmap) {
        screenshotSubject.accept(Pair(requestId, bitmap))
    }

    /**
     * mergeWith subscribes to the filtered screenshot stream before running the Completable, so a
     * bitmap published synchronously in reply to the announcement is still caught; firstOrError
     * takes the first match and disposes.
     */
    fun captureScreenshotForContent(requestId: Long, contentId: String): Single<Bitmap> {
        return screenshotSubject.filter { it.first == requestId }.map { it.second }
            .mergeWith(Completable.fromAction {
                contentIdSubject.accept(Pair(contentId, requestId))
            })
            .firstOrError()
    }

    fun observeContentResult(contentId: String): Observable<Long> {
        return contentIdSubject.filter { it.first == contentId }.map { it.second }
    }

    /**
     * Saves the screenshot to the gallery as a JPEG, with the result image (if any) drawn over it
     * across its full width at the bottom.
     */
    fun saveScreenshot(screenshot: Bitmap, resultImage: Bitmap?): Completable = Completable.fromAction {
        // Canvas needs a mutable bitmap, so the screenshot is drawn on through a mutable ARGB_8888
        // copy.
        val image = screenshot.copy(Bitmap.Config.ARGB_8888, true)
        if (resultImage != null) {
            // Scales the overlay to the screenshot's width, keeping its aspect ratio: a 200x100
            // result on a 1000-wide image gives 100*1000/200 = 500 pixels; coerceAtLeast keeps a
            // zero width from dividing by zero.
            val height = resultImage.height * image.width / resultImage.width.coerceAtLeast(1)
            Canvas(image).drawBitmap(resultImage, null, Rect(0, image.height - height, image.width, image.height), null)
        }
        val resolver = getApplication<Application>().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // If insert or openOutputStream returns null, the !! throws and the Completable ends in
        // error.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        resolver.openOutputStream(uri)!!.use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }.subscribeOn(Schedulers.io())
}
