/*
 * Re-encodes a video as H.264 MP4 into the app cache and returns a MediaInfo for the new file. A
 * MediaExtractor pass reads the video track's frame rate and key-frame interval. These join the
 * request's width, height and bitrate in the video strategy, and the function then suspends until
 * TranscodeCallback resumes it or throws.
 */
package app.media.transcoder

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.common2.UriUtil
import app.media.MediaInfo
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.resize.ExactResizer
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

suspend fun rotateVideo(
  request: MediaInfo,
  ctx: TranscoderContext
): MediaInfo {
  val source = Uri.parse(request.uriString)
  val realUri: Uri = UriUtil.toLocalUri(ctx.context, source)
  // A millisecond timestamp has far fewer than 50 digits, so takeLast keeps it whole; two calls in
  // the same millisecond get the same name.
  val newForgeryName = "rotated${System.currentTimeMillis().toString().takeLast(50)}.mp4"
  val outputFile = File(ctx.context.cacheDir.absolutePath, newForgeryName)
  val extractor = MediaExtractor()
  // All video tracks are selected, and sampleTrackIndex then names the one whose sample comes
  // first; -1 means none has a sample, so check throws IllegalStateException. The finally block
  // releases the extractor on every path.
  val (frameRate, iFi) = try {
  extractor.setDataSource(ctx.context, realUri, null)

  for (index in 0 until extractor.trackCount) {
    val format = extractor.getTrackFormat(index)
    val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
    if (mime.startsWith("video/")) {
      extractor.selectTrack(index)
    }
  }
  val trackIndex = extractor.sampleTrackIndex
  check(trackIndex != -1)
  val format = extractor.getTrackFormat(trackIndex)
  // Missing or differently typed keys fall back to 30 fps and a key-frame interval of 3.
  val frameRate = runCatching { format.getInteger(MediaFormat.KEY_FRAME_RATE) }.getOrElse {
    30
  }
  val iFi = runCatching { format.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL) }.getOrElse {
    3F
  }
  frameRate to iFi
  } finally {
  extractor.release()
  }
  val outputPath = outputFile.absolutePath
  // 按原始宽高输出视频
  val videoStrategy = DefaultVideoStrategy.Builder(ExactResizer(request.originWidth, request.originHeight))
    .frameRate(frameRate)
    .bitRate(request.bitrate)
    .keyFrameInterval(iFi)
    .mimeType("video/avc")
    .build()
  // Listener calls run on the calling thread's looper, or on the main looper if that thread has
  // none.
  suspendCancellableCoroutine<Unit> { continuation ->
    val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    // Audio keeps the input's channels, sample rate and bitrate, re-encoded as AAC.
    val audioStrategy = DefaultAudioStrategy.Builder().channels(-1).sampleRate(-1)
      .mimeType(MediaFormat.MIMETYPE_AUDIO_AAC).bitRate(Long.MIN_VALUE).build()
    val future = Transcoder.into(outputPath)
      .addDataSource(ctx.context, realUri)
      .setVideoTrackStrategy(videoStrategy)
      .setAudioTrackStrategy(audioStrategy)
      .setListener(TranscodeCallback(continuation))
      .setListenerHandler(handler)
      .transcode()
    // Cancelling the coroutine also cancels the running transcode.
    continuation.invokeOnCancellation { future.cancel(true) }
  }
  // Only the URI and rotation change; byte size and bitrate are copied from the request, not
  // measured from the new file.
  return MediaInfo(
    uriString = Uri.fromFile(outputFile).toString(),
    originWidth = request.originWidth,
    originHeight = request.originHeight,
    durationMillis = request.durationMillis,
    mimeType = request.mimeType,
    byteSize = request.byteSize,
    bitrate = request.bitrate,
    rotation = 0
  )
}
