/*
 * Handles the gallery Uri list returned from the picker for the capture screen. Picking more than
 * the fragment's captureLimit shows a toast. Only images with a MIME type the view model supports
 * and a size under the cap are kept, and at most captureLimit of them go to the view model. An
 * empty pick instead makes the image observer follow captureVisible.
 */
package app.beltefen

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.common2.UriUtil
import app.common2.setOrPostValue
import app.util.BooleanUtils
import show.grip.R
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment

class BelteFenCaptureResultCallback(val fragment: CaptureBelteFenFragment) : ActivityResultCallback<List<Uri>> {
  /**
   * 선택된 갤러리 Uri 리스트를 전달한다. 선택 수를 초과하면 잘라서 전달한다.
   */
  override fun onActivityResult(uris: List<Uri>) {
    // The toast does not stop processing; the extra images are trimmed later by take(limit).
    if (uris.size > fragment.captureLimit) {
      fragment.toastViewModel.value.showToast(fragment.getString(R.string.flash_product_capture_error_select_limit))
    }

    if (uris.isNotEmpty()) {
      val viewModel = fragment.captureViewModel
      val limit = fragment.captureLimit
      // 지원하는 형식이면서 10MB 미만인 이미지만 남긴다.
      val validUris = ArrayList<Uri>()
      for (uri in uris) {
        val mimeType = UriUtil.getMimeType(viewModel.appContext(), uri)
        if (mimeType in viewModel.supportedMimeTypes && UriUtil.getFileSize(viewModel.appContext(), uri) < 10485760L) {
          validUris.add(uri)
        }
      }
      when {
        validUris.isEmpty() ->
          viewModel.brabeLia.showToast(viewModel.appContext().getString(2132018199))
        // Example with limit 3: 5 picked and 4 valid gives filteredImages the first 3 valid ones;
        // if all 5 are valid, addImages gets the first 3 originals.
        uris.size != validUris.size ->
          viewModel.filteredImages.setOrPostValue(validUris.take(limit))
        else ->
          viewModel.addImages(uris.take(limit))
      }
    } else {
      /**
       * 선택된 이미지가 없으면 captureVisible 값에 따라 이미지 옵저버를 갱신한다.
       */
      fragment.captureViewModel.let { viewModel ->
        if (BooleanUtils.orFalse(viewModel.captureVisible.value)) {
          viewModel.imageObserver.onShown()
        } else {
          viewModel.imageObserver.onHidden()
        }
      }
    }
  }
}
