/*
 * Runs as a no-argument function that puts a loaded bitmap onto the controller's image filter. On
 * the first run the controller has no imageTask, so it builds a VideoAttachmentFilterRender sized
 * from two dimension resources and stores it; later runs reuse that filter. Either way it sets the
 * media URI and overlay bitmap, marks the overlay dirty, passes the filter to glView and then
 * recomputes the flip state.
 */
package app.image2

import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import app.audio.AudioSinks.AudioBufferSink
import app.media.ImageMedia
import calvarix.NavigatorObserverFunction
import app.factory.LazyProvider
import app.render.image.VideoAttachmentFilterRender
import co.dalleno.rtmp.rtplibrary.view.OpenGlView
import show.grip.R

class ImageLoadTask(
    val streamer: StreamController,
    val size: Size,
    val source: ImageMedia,
    val bitmap: Bitmap
) : () -> Unit {

    override fun invoke() {
        val s = streamer
        val t = s.imageTask
        val view: OpenGlView = s.glView
        if (t == null) {
            val ctx = s.context
            val offWDef = ctx.resources.getDimensionPixelSize(R.dimen.image_stream_background_off_width)
            val offHDef = ctx.resources.getDimensionPixelSize(R.dimen.image_stream_background_off_height)
            val gc = LazyProvider(s, 7)
            val si = NavigatorObserverFunction(s, 11)
            val af: AudioBufferSink = s.audioSink
            val filter = VideoAttachmentFilterRender(ctx, af, size, offWDef, offHDef, gc, si)
            val sf = filter.surfaceFilter
            sf.setVideoUri(source.fullUri)
            sf.overlayHolder.bitmap = bitmap
            Log.i("ImageStreamObject", "finish load image")
            sf.overlayDirty = true
            view.d(3, filter)
            s.imageTask = filter
        } else {
            val uri = source.fullUri
            val filter = t
            val sf = filter.surfaceFilter
            sf.setVideoUri(uri)
            sf.overlayHolder.bitmap = bitmap
            Log.i("ImageStreamObject", "finish load image")
            sf.overlayDirty = true
            view.d(3, filter)
            s.imageTask = filter
        }
        // This runs after imageTask is assigned, because refreshFlip reads imageTask's surface
        // filter to decide the flip.
        s.refreshFlip()
    }
}
