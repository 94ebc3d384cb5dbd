/*
 * Shows an attached image or video in the stream's OpenGL view and keeps horizontal flip in step
 * with it. Listener callbacks route media to updateImage or updateVideo by isImage, and a null
 * item clears both. Clearing a renderer and running ImageLoadTask both end in refreshFlip, which
 * reads videoTask and imageTask.
 */
package app.image2

import app.feed3.FunctionAdapter
import app.feed3.MultiCallback
import app.feed3.SwitchConsumerAdapter
import app.animation.FadeOutInAnimator
import app.animation.FadeOutInAnimatorBase
import app.audio.AudioSinks.AudioBufferSink
import app.rx.adapter.DispatchingFunction
import app.consumers.ResultConsumer
import app.dispatch.DispatchingErrorCallback
import app.dispatch2.DispatchingLambda
import app.stream.FlipControllerBase
import app.stream.HorizontalFlipController
import app.common.ValueMapper
import app.attachment.AttachedMedia
import app.media.ImageMedia
import app.media.VideoMedia
import app.render.empty.EmptyRenderer
import app.render.image.ImageStreamRenderer
import app.render.image.VideoAttachmentFilterRender
import streamer.view.StreamerBufferListener
import app.inject.apppush.SwitchLambda
import app.handlers.OpenWebHandler
import io.reactivex.rxjava3.core.Single
import Qp.h_2
import Zy.v_2
import jz.m_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import co.dalleno.rtmp.rtplibrary.view.OpenGlView
import pz.b_2
import pz.c_2
import zp.g_2

class StreamController(
    openGlView: OpenGlView,
    flipEncoder: HorizontalFlipController,
    fadeOutInAnimator: FadeOutInAnimator,
    audioBufferSink: StreamerBufferListener,
    onErrorAttachImage: DispatchingFunction,
    onErrorAttachVideo: DispatchingLambda
) : ImageLoadListener {

    val glView: OpenGlView = openGlView
    val flipEncoder: FlipControllerBase = flipEncoder
    val fadeAnimator: FadeOutInAnimatorBase = fadeOutInAnimator
    val audioSink: AudioBufferSink = audioBufferSink
    val onErrorImage: (Throwable) -> Unit = onErrorAttachImage
    val onErrorVideo: (Throwable) -> Unit = onErrorAttachVideo
    var lastSource: AttachedMedia? = null
    val context: Context = openGlView.context
    var videoTask: ImageStreamRenderer? = null
    var imageTask: VideoAttachmentFilterRender? = null
    /**
     * A single flip slot is registered once, as enabled, at construction, and refreshFlip toggles
     * only this id.
     */
    val flipId: Int = flipEncoder.registerFlip(true)
    /**
     * Stays 0x0 until SurfaceCallback reports the surface dimensions.
     */
    var previewSize = Size(0, 0)

    init {
        openGlView.holder.addCallback(SurfaceCallback(this))
    }

    override fun onImageLoaded(item: AttachedMedia?, cameraViewSize: Size) {
        if (item != null) {
            // An item equal to lastSource is ignored, so a repeated selection starts no reload.
            if (lastSource != item) {
                if (item.isImage) updateImage(ImageMedia(item.fullUri, item.previewUri), cameraViewSize)
                else updateVideo(VideoMedia(item.fullUri, item.previewUri), cameraViewSize)
                lastSource = item
            }
        } else {
            // A null item clears both kinds, since either may be showing, and forgets the source
            // so that the next non-null item always loads.
            updateVideo(null, cameraViewSize)
            updateImage(null, cameraViewSize)
            lastSource = null
        }
    }

    /**
     * Reloads the remembered source at the new camera view size, and unlike onImageLoaded it skips
     * the equality check.
     */
    override fun onImageSizeChanged(cameraViewSize: Size) {
        val last = lastSource
        if (last != null) {
            if (last.isImage) updateImage(ImageMedia(last.fullUri, last.previewUri), cameraViewSize)
            else updateVideo(VideoMedia(last.fullUri, last.previewUri), cameraViewSize)
            lastSource = last
        } else {
            updateVideo(null, cameraViewSize)
            updateImage(null, cameraViewSize)
        }
    }

    /**
     * Returns the load for uri wrapped in v_2 with ValueMapper(1); the request carries a
     * translucent black colour, argb(175, 0, 0, 0).
     */
    fun loadBlurredBitmap(uri: Uri): v_2<Bitmap> {
        return v_2(
            Single.i(
                com.bumptech.glide.b_2.e(glView).c().L(uri).x(true)
                    .a(h_2.D(g_2(b_2(25, 5), c_2(Color.argb(175, 0, 0, 0))))).N(720, 1280)
            ).q(kz.a_2.c),
            ValueMapper(1),
            null
        )
    }

    fun updateVideo(newItem: VideoMedia?, previewSize: Size) {
        if (newItem == null) {
            if (videoTask != null) {
                glView.d(3, EmptyRenderer())
                videoTask = null
                refreshFlip()
            }
        } else {
            val secondLoad =
                Single.i(
                    com.bumptech.glide.b_2.e(glView).c().L(newItem.fullUri).x(true).N(720, 1280)
                ).q(kz.a_2.c)
            // The full-URI load and the preview load are joined by Single.w with m_2.a. Results go
            // to OpenWebHandler with the requested size, and errors go to SwitchLambda.
            Single.w(secondLoad, loadBlurredBitmap(newItem.previewUri), m_2.a)
                .o(
                    ResultConsumer(9, OpenWebHandler(3, this, previewSize)),
                    SwitchConsumerAdapter(4, SwitchLambda(this, 20))
                )
        }
    }

    fun updateImage(newItem: ImageMedia?, previewSize: Size) {
        if (newItem == null) {
            if (imageTask != null) {
                glView.d(3, EmptyRenderer())
                imageTask = null
                refreshFlip()
            }
        } else {
            // Only the preview URI is loaded here. DispatchingCallback receives the item and size,
            // and failures go to DispatchingErrorCallback.
            loadBlurredBitmap(newItem.previewUri).o(MultiCallback(8, DispatchingCallback(this, newItem, previewSize)), FunctionAdapter(11, DispatchingErrorCallback(this, 20)))
        }
    }

    fun refreshFlip() {
        val hasVideo: Boolean
        val vt = videoTask
        // Flip is disabled while a ready video renderer exists. Otherwise an image filter enables
        // flip only if its surface has no video, and with neither task it is enabled. For example,
        // videoTask null and an imageTask whose filter has hasVideo true gives false.
        hasVideo = if (vt != null && vt.imageObject.isReady) false else {
            val it = imageTask
            if (it != null) !it.surfaceFilter.hasVideo else true
        }
        flipEncoder.setFlipEnabled(flipId, hasVideo)
    }
}
