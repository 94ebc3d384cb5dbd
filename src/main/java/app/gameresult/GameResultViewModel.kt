/*
 * Runs the game result dialog's screenshot button and its close action. A click first checks write
 * permission, then saveScreenshot asks for a capture of the dialog's content and waits on
 * bitmapSubject for the rendered result image with the same timestamp. It saves both together and
 * shows a toast for success or failure. resultTime publishes each capture timestamp, and every
 * subscription is added to the base class's disposables.
 */
package app.gameresult

import io.reactivex.rxjava3.core.Single
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import permission.PermissionChecker
import app.viewmodel2.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import androidx.lifecycle.MediatorLiveData as ObservableValue
import io.reactivex.rxjava3.subjects.PublishSubject
import app.permission.types.WritePermission
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import app.events.CallbackSink
import show.grip.R
import app.common2.EventUtils
import show.grip.presentation.gameresult.GameResultViewModel as NavDialogViewModel

open class GameResultViewModel(
    application: Application,
    val commonBrabeLia : CallbackSink,
    val dialogSharedViewModel: NavDialogViewModel,
    val gameResultSharedViewModel: ScreenshotViewModel
) : BaseViewModel(application) {

    val repository = PermissionChecker(application)
    val context: Context get() = getApplication()
    val resultTime = ObservableValue<Long>()
    val bitmapSubject = PublishSubject.create<Pair<Long, Optional<Bitmap>>>()

    fun showToast() {
        commonBrabeLia.showTopSecondaryToast(R.string.gameresult_screenshot_saved)
    }

    /**
     * If the permission is already granted, this emits true without prompting. Otherwise it defers
     * to the checker, which may show its messages.
     */
    fun isCapturePermitted(): Single<Boolean> =
        if (WritePermission.INSTANCE.isGranted()) {
            Single.just(true)
        } else {
            repository.checkPermissionWithMessages(WritePermission.INSTANCE)
        }

    fun saveScreenshot() {

        // The timestamp is the key that pairs this capture with the image later pushed into
        // bitmapSubject.
        val timestamp = System.currentTimeMillis()
        val contentId = dialogSharedViewModel.contentId

        val captureDefaultScreenshot = gameResultSharedViewModel.screenshotSharedViewModel
            .captureScreenshotForContent(timestamp, contentId)

        // waits for the result image rendered for this timestamp
        val getActualBitmap = bitmapSubject
            .filter { it.first == timestamp }
            .switchMapSingle { (_, resultImage) -> Single.just(resultImage) }
            .firstOrError()


        // zip emits only after both the capture and the matching image arrive. The 5-second
        // timeout covers the whole wait, and an empty Optional image reaches saveScreenshot as
        // null.
        Singles.zip(
            captureDefaultScreenshot,
            getActualBitmap
        )
            .timeout(5L, TimeUnit.SECONDS)
            .map { (screenshot, resultImage) -> Pair(screenshot, resultImage.orElse(null)) }
            .flatMapCompletable { (screenshot, resultImage) ->
                gameResultSharedViewModel.screenshotSharedViewModel.saveScreenshot(screenshot, resultImage)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showToast()
                }, {
                    // A timeout gets the screenshot-failure toast, and any other error, including
                    // a failed save, gets the network error toast.
                    when (it) {

                        is TimeoutException ->

                            commonBrabeLia.showTopSecondaryToast(R.string.error_failToTakeScreenshot)

                        else ->

                            commonBrabeLia.showTopSecondaryToast(R.string.error_network)
                    }
                }
            )
            .addTo(disposables)

        // Posted after the subscription above exists. A PublishSubject keeps no past values, so an
        // image pushed in response to this timestamp still reaches the waiting filter.
        resultTime.postValue(timestamp)
    }

    /** The screenshot button: saves the result screenshot once writing to the gallery is allowed. */
    fun onClick(unit: Unit) {
        // A failed permission check is swallowed, and a denied permission simply does nothing.
        isCapturePermitted()
            .subscribe({ permitted -> if (permitted) saveScreenshot() }, {})
            .addTo(disposables)
    }

    /** The countdown button closes the result dialog at once. */
    fun onRetry(unit: Unit) = closeDialog()

    /** Closes the result dialog through its control view model. */
    fun closeDialog() = EventUtils.fire(dialogSharedViewModel.navOwnDialogControlViewModel.dismissDialogEvent)
}
