package app.media.transcoder

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.common2.UriUtil
import app.media.MediaInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

suspend fun rotateVideo(
  request: MediaInfo,
  ctx: TranscoderContext
): MediaInfo {
  val source = Uri.parse(request.uriString)
  val realUri: Uri = UriUtil.toLocalUri(ctx.context, source)
  // The millisecond timestamp is far shorter than 50 digits, so takeLast keeps all of it.
  val newForgeryName = "rotated${System.currentTimeMillis().toString().takeLast(50)}.mp4"
  val outputFile = File(ctx.context.cacheDir.absolutePath, newForgeryName)
  val extractor = MediaExtractor()
  extractor.setDataSource(ctx.context, realUri, null)

  // Every video track is selected; the first sample read decides which one is used.
  for (index in 0 until extractor.trackCount) {
    val format = extractor.getTrackFormat(index)
    val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
    if (mime.startsWith("video/")) {
      extractor.selectTrack(index)
    }
  }
  val trackIndex = extractor.sampleTrackIndex
  // Fails fast when the source has no video track, before any transcoding starts.
  check(trackIndex != -1)
  val format = extractor.getTrackFormat(trackIndex)
  // Containers often omit frame rate or key frame interval; 30 fps and 3 seconds apply then.
  val frameRate = runCatching { format.getInteger(MediaFormat.KEY_FRAME_RATE) }.getOrElse {
    30
  }
  val iFi = runCatching { format.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL) }.getOrElse {
    3F
  }
  // The extractor was only needed to read the format, so it is freed before transcoding opens the
  // file again.
  extractor.release()
  val outputPath = outputFile.absolutePath
  // 按原始宽高输出视频
  val resizer = Jw.a_2(request.originWidth, request.originHeight)
  val resizers = Jw.b_2()
  resizers.a.add(resizer)
  val videoOptions = Mw.b_2.a_2()
  videoOptions.a = resizers
  videoOptions.c = frameRate
  videoOptions.b = request.bitrate
  videoOptions.d = iFi
  videoOptions.e = "video/avc"
  val videoStrategy = Mw.b_2(videoOptions)
  suspendCancellableCoroutine<Unit> { continuation ->
    val primarySources = ArrayList<Lw.d_2>()
    val secondarySources = ArrayList<Lw.d_2>()
    val dataSink = Kw.b_2(outputPath)
    val dataSource = Lw.d_2(ctx.context, realUri)
    primarySources.add(dataSource)
    secondarySources.add(dataSource)
    val transcodeCallback = TranscodeCallback(continuation)
    // Both lists hold the same source just added, so this check never throws here.
    if (primarySources.isEmpty() && secondarySources.isEmpty()) {
      throw IllegalStateException("we need at least one data source")
    }
    // Callbacks come back on the calling looper when it has one, otherwise on the main thread.
    val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    val audioOptions = Mw.a_2.a_3()
    audioOptions.a = -1
    audioOptions.b = -1
    audioOptions.d = MediaFormat.MIMETYPE_AUDIO_AAC
    audioOptions.c = Long.MIN_VALUE
    val audioStrategy = Mw.a_2()
    audioStrategy.a = audioOptions
    val validator = LA.o0_2()
    val timeInterpolator = Ow.a_2()
    val stretcher = Nw.c_2()
    val resampler = Iw.b_2()
    val options = LM.d_2()
    options.j = transcodeCallback
    options.c = primarySources
    options.b = secondarySources
    options.a = dataSink
    options.k = handler
    options.d = audioStrategy
    options.e = videoStrategy
    options.f = validator
    options.g = timeInterpolator
    options.h = stretcher
    options.i = resampler
    Gw.f_2.a.submit(ww.a_2(options))
  }
  // The output carries the original size, bitrate and duration but rotation 0, since rotation is
  // now baked into the frames.
  return MediaInfo(
    uriString = Uri.fromFile(outputFile).toString(),
    originWidth = request.originWidth,
    originHeight = request.originHeight,
    durationMillis = request.durationMillis,
    mimeType = request.mimeType,
    byteSize = request.byteSize,
    bitrate = request.bitrate,
    originRotate = 0
  )
}
