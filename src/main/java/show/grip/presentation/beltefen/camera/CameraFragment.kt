/*
 * Binds CameraX preview, image analysis and photo capture to this fragment's lifecycle, using the
 * camera chosen in the activity-wide shared view model. onStart and every selector change go
 * through applyUseCase, which unbinds and then rebinds every use case with a new ImageCapture.
 * onStop unbinds them again. Capture requests from the view model's events are written to a
 * temporary JPEG and passed to CaptureResultCallback.
 */
package show.grip.presentation.beltefen.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.binding3.CaptureResultCallback
import java.io.File
import app.ui.binding.CameraPreviewBinding
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<CameraPreviewBinding>() {
    /**
     * Replaced on every bind and read by the events observer; it stays null until the first bind
     * finishes.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Starts on the back camera; the selector observer overwrites it before each rebind.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Scoped to the activity, so capture requests and camera switches can come from other
     * fragments.
     */
    val viewModel by activityViewModels<CameraSharedViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CameraPreviewBinding {
        return CameraPreviewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onStart() {
        super.onStart()
        // applyUseCase adds its own listener to this same future, so the camera is bound only once
        // the provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                applyUseCase(cameraProviderFuture)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onStop() {
        super.onStop()
        // Releases the camera while the fragment is stopped; onStart binds it again.
        ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) {
            // Without a bound ImageCapture there is nothing to capture, so the request is ignored.
            val imageCapture = imageCapture ?: return@observe
            // The name starts with the current milliseconds, and createTempFile adds a unique
            // suffix inside the cache directory.
            val photoFile = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", requireContext().cacheDir)
            // The result callback runs on the main thread and hands the photo to the shared view
            // model's capturedBitmap.
            imageCapture.takePicture(
                ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                ContextCompat.getMainExecutor(requireContext()),
                CaptureResultCallback(photoFile, this)
            )
        }
        // LiveData delivers its current value when observation starts, so this also binds once
        // with the initial selector when the view is created.
        viewModel.cameraSelector.observe(viewLifecycleOwner) {
            this.cameraSelector = it
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            applyUseCase(cameraProviderFuture)
        }
    }

    fun applyUseCase(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProviderFuture.addListener(
            {
                // This listener runs on the main executor after the future completes, so get()
                // returns without waiting.
                val cameraProvider = cameraProviderFuture.get()
                // With KEEP_ONLY_LATEST, older frames are dropped when analysis falls behind; no
                // analyzer is set here.
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(requireBinding().previewView.surfaceProvider)
                }
                // A fresh ImageCapture per bind means a capture always targets the camera bound
                // most recently.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                try {
                    // Unbinding first clears the previous camera's use cases, so switching
                    // selectors does not leave two bindings.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        imageAnalysis,
                        preview,
                        imageCapture
                    )
                } catch (ex: Exception) {
                    // No use case is bound, so capture requests are ignored until a later bind succeeds.
                    imageCapture = null
                    Timber.tag("CameraFragment").e(ex, "Camera binding failed")
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }
}
