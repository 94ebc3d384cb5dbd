/*
 * Holds the camera state shared across the activity: capture requests, captured photos and the
 * selected camera, which starts as the back camera.
 */
package show.grip.presentation.beltefen.camera

import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.MediatorLiveData as ObservableValue

class CameraSharedViewModel(application: Application) : BaseViewModel(application) {
    val events = livedata.SingleLiveEvent<Any?>()
    /**
     * A PublishRelay keeps no value, so only subscribers present at emission time receive a
     * bitmap.
     */
    val capturedBitmap = PublishRelay.create<Bitmap>()
    private val mutableCameraSelector = MutableLiveData<CameraSelector>(CameraSelector.DEFAULT_BACK_CAMERA)
    val cameraSelector: MutableLiveData<CameraSelector> = mutableCameraSelector
}
