/*
 * Loads an attached image, or a video's preview, off the main thread and hands the results to a
 * fade controller that swaps them into the OpenGL stream. onImageLoaded and onImageSizeChanged
 * both go through applyAttachment, which clears the other media kind before setting up the new
 * one. Clearing resets a loading flag and recomputes whether the shared encoder is active. A
 * SurfaceCallback registered at construction keeps the view sizes current, and both stream objects
 * read those sizes through property references.
 */
package app.imagestream

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import app.dispatch8.CallbackDispatcher
import app.factory5.FragmentProvider
import app.flip.FlipEncoder
import app.image2.ImageLoadListener
import app.attachment.AttachedImage
import app.attachment.AttachedMedia
import app.attachment.AttachedVideo
import app.render.ImageStreamObject
import app.render.VideoStreamObject
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import show.grip.R
import streamer.view.CallbackDispatch
import streamer.view.StreamerBufferListenerV2
import video.fade.GlViewFadeController

class RtmpMediaAttacherV2(
    private val openGlView: OpenGlView,
    private val flipEncoder: FlipEncoder,
    private val fadeOutInAnimator: GlViewFadeController,
    audioBufferSink: StreamerBufferListenerV2,
    getStreamerViewSize: FragmentProvider,
    onErrorAttachImage: CallbackDispatcher,
    onErrorAttachVideo: CallbackDispatch
) :
    ImageLoadListener {
    /**
     * SurfaceCallback calls this provider on each surface change to refresh streamerViewSize.
     */
    val streamerViewSizeProvider: () -> Size = getStreamerViewSize
    private val onImageError: (Throwable) -> Unit = onErrorAttachImage
    private val onVideoError: (Throwable) -> Unit = onErrorAttachVideo
    private val context = openGlView.context
    /**
     * Holds the last media applied: onImageLoaded compares against it by equality, and
     * onImageSizeChanged applies it again.
     */
    private var attachedMedia: AttachedMedia? = null
    var imageLoading = false
    var videoLoading = false
    private var imageLoadJob: Job? = null
    /**
     * The id this attacher uses to switch its slot of the shared encoder on or off in
     * updateEncoderState.
     */
    private val encoderId = flipEncoder.registerEncoder(true)
    /**
     * Both sizes start at 0x0 and are set only by SurfaceCallback.surfaceChanged.
     */
    internal var streamerViewSize = Size(0, 0)
    internal var surfaceViewSize = Size(0, 0)

    private val offsetX = context.resources.getDimensionPixelSize(R.dimen.outputVideoWidth)
    private val offsetY = context.resources.getDimensionPixelSize(R.dimen.outputVideoHeight)

    /**
     * Property references let the stream objects read the current sizes rather than the initial
     * zeros.
     */
    private val imageStream = ImageStreamObject(offsetX, offsetY, ::streamerViewSize, ::surfaceViewSize)
    private val videoStream = VideoStreamObject(context, audioBufferSink, offsetX, offsetY, ::streamerViewSize, ::surfaceViewSize, { onVideoError(it) })

    init {
        openGlView.holder.addCallback(SurfaceCallback(this))
    }

    /**
     * A null image clears both kinds and forgets the attachment. A non-null image is applied only
     * if it differs, so the same media delivered twice loads once.
     */
    override fun onImageLoaded(image: AttachedMedia?, cameraViewSize: Size) {
        if (image != null) {
            if (attachedMedia != image) {
                applyAttachment(image)
            }
            return
        }
        setAttachedImage(null)
        setAttachedVideo(null)
        attachedMedia = null
    }

    /**
     * Loads the current attachment again after a size change, or clears both kinds when there is
     * none. The camera size itself is not read.
     */
    override fun onImageSizeChanged(cameraViewSize: Size) {
        attachedMedia?.let { applyAttachment(it) }
            ?: run {
                setAttachedImage(null)
                setAttachedVideo(null)
            }
    }

    private fun applyAttachment(attachedMedia: AttachedMedia) {
        val isVideo = attachedMedia.isVideo
        val previewUri = attachedMedia.previewUri
        val uri = attachedMedia.uri
        if (isVideo) {
            setAttachedImage(null)
            setAttachedVideo(AttachedVideo(uri, previewUri))
        } else {
            setAttachedVideo(null)
            setAttachedImage(AttachedImage(uri, previewUri))
        }
        this.attachedMedia = attachedMedia
    }

    /**
     * The Glide request runs on the IO dispatcher and blocks on get(), so a failed load throws to
     * the caller. A preview is blurred (radius 25, sampling 5), then overlaid with black at alpha
     * 175 of 255. The target size is 720x1280.
     */
    private suspend fun getBitmapAsync(uri: Uri, preview: Boolean): Bitmap = withContext(Dispatchers.IO) {
        var builder = Glide.with(openGlView).asBitmap()
            .let { builder ->
                builder.load(uri)
            }
            .let { requestBuilder ->
                requestBuilder.skipMemoryCache(true)
            }
        builder = if (preview) {
            builder.apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(25, 5), ColorFilterTransformation(Color.argb(175, 0, 0, 0)))))
        } else builder
        builder.submit(720, 1280)
            .get()
    }

    private fun setAttachedImage(image: AttachedImage?) {
        // Cancelling first keeps an earlier, slower load from landing after a newer request or a
        // clear.
        imageLoadJob?.cancel()
        if (image == null) {
            // This acts only while the flag is set, so repeated null calls leave the view and the
            // encoder alone.
            if (imageLoading) {
                imageLoading = false
                imageStream.setImage(null)
                openGlView.c(imageStream)
                updateEncoderState()
            }
        } else {
            // A failure of the main bitmap reaches onImageError through this handler, while
            // preview failures are caught inline below.
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                onImageError.invoke(exception)
            }
            imageLoadJob = MainScope().launch(exceptionHandler) {
                val bitmap = getBitmapAsync(image.uri, false)
                // An empty bitmap stands in when the blurred background fails to load
                val background = try {
                    getBitmapAsync(image.previewUri, true)
                }catch (e: Throwable) {
                    Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8)
                }
                // This returns early if the job was cancelled during loading, so a superseded
                // bitmap never reaches the fade controller.
                ensureActive()
                fadeOutInAnimator.fadeOutThen(ImageLoadFinish(this@RtmpMediaAttacherV2, bitmap, background))
            }
        }
    }

    private fun setAttachedVideo(image: AttachedVideo?) {
        if (image == null) {
            if (videoLoading) {
                videoLoading = false
                videoStream.setVideo(null)
                openGlView.c(videoStream)
                updateEncoderState()
            }
        } else {
            // Only the preview bitmap is loaded here. The video itself is passed on as the
            // AttachedVideo.
            MainScope().launch {
                val background = try {
                    getBitmapAsync(image.previewUri, true)
                }catch (e: Throwable) {
                    Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8)
                }
                fadeOutInAnimator.fadeOutThen(UriImageLoadFinish(this@RtmpMediaAttacherV2, image, background))
            }
        }
    }

    private fun updateEncoderState() {
        // For example, if imageLoading is true, active becomes false and the encoder slot is
        // switched off.
        val active = !imageLoading && !videoLoading
        flipEncoder.setEncoderActive(encoderId, active)
    }
}
