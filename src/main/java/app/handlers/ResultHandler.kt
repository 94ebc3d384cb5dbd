/*
 * Handles one asynchronous result per type and passes timestamp along on both paths.
 */
package app.handlers

import android.graphics.Bitmap
import app.comment.CommentEntryRepository
import app.rxbridge.SuccessConsumerAdapter
import app.rxerror.ErrorConsumerAdapter
import app.screenshot.ScreenshotErrorHandler
import io.reactivex.rxkotlin.addTo
import show.grip.data.api.responses.CommentListResponse
import show.grip.presentation.galnoto.GalnoToNavDestFragment

class ResultHandler(
  val type: Int,
  val timestamp: Long,
  val target: Any?
) : (Any?) -> Unit {
  /**
   * Type 0 expects a GalnoToNavDestFragment target and a nullable Bitmap; any other type expects
   * a CommentEntryRepository and a CommentListResponse.
   */
  override operator fun invoke(p1: Any?) {
    when (type) {
      0 -> {
        val fragment = target as GalnoToNavDestFragment
        val viewModel = fragment.viewModel
        var bitmap = p1 as Bitmap?
        if (bitmap == null) {
          val displayMetrics = fragment.resources.displayMetrics
          bitmap =
              Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888)
        }
        val combineFunction = BiFunctionAdapter(CombineLambda(0))
        // Joins the view model's screenshot and overlay sources with the adapted CombineLambda
        // before subscribing. Success goes to ScreenshotFlipHandler with the bitmap and timestamp,
        // and errors go to ScreenshotErrorHandler. The subscription is added to
        // viewModel.disposables.
        Jy.h_2.j(viewModel.screenshotSource, viewModel.screenshotOverlaySource, combineFunction).w()
            .subscribe(
                SuccessConsumerAdapter(9, ScreenshotFlipHandler(viewModel, bitmap, timestamp)),
                ErrorConsumerAdapter(14, ScreenshotErrorHandler(viewModel))
            )
            .addTo(viewModel.disposables)
      }
      else -> {
        val commentEntryRepository = target as CommentEntryRepository
        val listResponse = p1 as CommentListResponse
        // Forwards the stored timestamp with the response and a fixed true flag.
        commentEntryRepository.onCommentListLoaded(timestamp, listResponse, true)
      }
    }
  }
}
