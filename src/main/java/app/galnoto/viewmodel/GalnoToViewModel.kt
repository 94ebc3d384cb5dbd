/*
 * Backs a live RTMP camera screen. Count-down progress, streaming state, the current stream and
 * Wi-Fi status are turned into optional connection info. Filter, zoom, facing and flip sources are
 * mapped into LiveData. The view's reports (error, zoom, surface size, frame cache size, fps,
 * bitrate, state) go to injected update functions. streamingResult is a MediatorLiveData with two
 * sources, testStreamInfo and the mapped stream result; how each one sets the mediator's value
 * depends on the observer passed with it. Everything is wired in init, so the object is usable
 * right after construction.
 */
package app.galnoto.viewmodel

import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import app.common2.asLiveDataStream
import discover.callbacks.MultiMapper
import app.handlers.GalnoToDispatchLambda
import app.galnoto.contract.ChatMessageInfo
import app.attachment.AttachedMedia
import app.galnoto.model.Bitrate
import camera.CameraFacing
import app.attachment.LiveStreamerErrorState
import app.galnoto.model.StreamState
import app.rtmp.RtmpStreamInfo
import app.rentenix.viewmodel.MappingFunctionAdapter
import bitrate.UpdateRtmpCameraViewBitrate
import brightness.BrightnessMapper
import camerastate.UpdateRtmpCameraViewState
import facing.FacingMapFunction
import flipping.FlipMapFunction
import forwarding.ValueForwarder
import fps.UpdateRtmpCameraViewFps
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.Flow
import lut.LutMapAdapter
import mapping.ObservableMapAdapter
import observers.StreamResultObserver
import results.StreamResultMapper
import rtmpcamera.LutFilterMapper
import rtmpcamera.UpdateRtmpCameraViewErrorState
import rtmpcamera.UpdateRtmpCameraViewFrameCacheSize
import rtmpcamera.UpdateRtmpCameraViewSurfaceViewSize
import show.grip.presentation.livecast.countdown.Progress
import smoothing.SmoothFilterMapper
import streaming.CurrentStreaming
import streaming.StreamingState
import streamsource.StreamSource
import app.ui.lambda.SwitchMapFunction
import transforms.BrightnessValueMapper
import transforms.CameraFacingMapper

class GalnoToViewModel(
    getCountDownProgress: lz.a_2<Progress>,
    getStreamingState: lz.a_2<StreamingState>,
    getCurrentStreaming: Flowable<CurrentStreaming>,
    isWifiConnected: Flowable<Boolean>,
    getAttachedMedia: LiveData<AttachedMedia>,
    getSmoothFilter: Wv.d_2<*>,
    getBrightnessFilter: Wv.d_2<*>,
    getLutFilter: Wv.d_2<*>,
    getCameraFacing: Flowable<CameraFacing>,
    isFlipOnFrontCamera: Flowable<Boolean>,
    getZoom: Flow<Float>,
    updateZoom: GalnoToDispatchLambda,
    updateRtmpCameraViewBitrate: UpdateRtmpCameraViewBitrate,
    updateRtmpCameraViewFps: UpdateRtmpCameraViewFps,
    updateRtmpCameraViewState: UpdateRtmpCameraViewState,
    updateRtmpCameraViewErrorState: UpdateRtmpCameraViewErrorState,
    updateRtmpCameraViewFrameCacheSize: UpdateRtmpCameraViewFrameCacheSize,
    updateRtmpCameraViewSurfaceViewSize: UpdateRtmpCameraViewSurfaceViewSize,
    private val testStreamInfo: LiveData<RtmpStreamInfo>,
) : ChatMessageInfo {

    /**
     * The override methods below only invoke these stored functions, each one assigned from a
     * matching constructor parameter.
     */
    private val zoomUpdate: (Float) -> Unit = updateZoom
    private val bitrateUpdate: (Bitrate) -> Unit = updateRtmpCameraViewBitrate
    private val fpsUpdate: (Int) -> Unit = updateRtmpCameraViewFps
    private val stateUpdate: (StreamState) -> Unit = updateRtmpCameraViewState
    private val errorStateUpdate: (LiveStreamerErrorState) -> Unit = updateRtmpCameraViewErrorState
    private val frameCacheSizeUpdate: (Int) -> Unit = updateRtmpCameraViewFrameCacheSize
    private val surfaceViewSizeUpdate: (Size) -> Unit = updateRtmpCameraViewSurfaceViewSize

    override val streamingResult: LiveData<*>

    override val attachedMedia: LiveData<AttachedMedia>

    override val zoom: LiveData<Float>

    override val isEnabled: LiveData<Boolean>

    override val smoothFilter: LiveData<*>

    override val brightnessFilter: LiveData<*>

    override val lutFilter: LiveData<*>

    override val cameraFacingState: LiveData<*>

    override val flipOnFrontState: LiveData<*>

    init {
        // Emits false at once, then true after 400 ms.
        val delayedStart = Flowable.just(true).delay(400L, TimeUnit.MILLISECONDS).startWith(false)
        // MediatorLiveData observes its added sources only while it has active observers of its
        // own, so nothing flows here until the view observes streamingResult.
        val mediator = MediatorLiveData<Any?>()
        // addSource throws if the same source is added again with a different observer;
        // FunctionObserver's equals compares the wrapped functions.
        mediator.addSource(testStreamInfo, FunctionObserver(ValueForwarder(mediator, 9)))
        // Pairs the latest progress with the latest streaming state; it emits only once both have
        // emitted.
        val countDownAndState = Observables.combineLatest(getCountDownProgress, getStreamingState)
        // switchMap drops the inner observable of an earlier combination when a new one arrives;
        // since justStreamInfoOrEmpty returns Observable.just, each combination yields exactly one
        // Optional.
        val streamInfo = Observables.combineLatest(
            countDownAndState,
            getCurrentStreaming.toObservable(),
            isWifiConnected.toObservable()
        ).switchMap(SwitchMapFunction(4, ::justStreamInfoOrEmpty))
        // The Optional stream becomes LiveData and is mapped by StreamResultMapper before it is
        // added as the mediator's second source.
        val streamResult = asLiveDataStream(streamInfo).map(StreamResultMapper(2))
        mediator.addSource(streamResult, FunctionObserver(StreamResultObserver(6, this, mediator)))
        streamingResult = mediator
        attachedMedia = getAttachedMedia
        zoom = getZoom.asLiveData()
        // isEnabled starts as false and nothing in this class changes it.
        isEnabled = MutableLiveData(false)
        // Each filter is mapped twice: once on the Rx source, then again on the resulting
        // LiveData.
        smoothFilter = asLiveDataStream(
            getSmoothFilter.map(MappingFunctionAdapter(18, SmoothFilterMapper(2)))
        ).map(MultiMapper(6))
        brightnessFilter = asLiveDataStream(
            getBrightnessFilter.map(ObservableMapAdapter(1, BrightnessMapper(22)))
        ).map(BrightnessValueMapper(26))
        lutFilter = asLiveDataStream(
            getLutFilter.map(LutMapAdapter(6, LutFilterMapper(24)))
        ).map(ResultMapper(0))
        // delayedStart is cold, so each combineLatest gets its own 400 ms timer. Example: if
        // facing FRONT arrives at once, this emits (FRONT, false) right away, then (FRONT, true)
        // 400 ms later; later facing changes pair with true.
        cameraFacingState = Flowables.combineLatest(getCameraFacing, delayedStart)
            .map(FacingMapFunction(13, CameraFacingMapper(28)))
            .toLiveData()
        // Same timing as cameraFacingState; the pair is passed to FlipMapFunction, which wraps
        // PairMapper kind 0, the kind that builds FlipEncoderArgs from two Booleans.
        flipOnFrontState = Flowables.combineLatest(isFlipOnFrontCamera, delayedStart)
            .map(FlipMapFunction(12, PairMapper(0)))
            .toLiveData()
    }

    /**
     * Passed straight to the error-state update function; the setters below follow the same
     * pattern with their own functions.
     */
    override fun reportError(errorState: LiveStreamerErrorState) {
        errorStateUpdate.invoke(errorState)
    }

    override fun setZoom(zoom: Float) {
        zoomUpdate.invoke(zoom)
    }

    override fun setSurfaceSize(size: Size) {
        surfaceViewSizeUpdate.invoke(size)
    }

    override fun setFrameCacheSize(size: Int) {
        frameCacheSizeUpdate.invoke(size)
    }

    override fun setFps(fps: Int) {
        fpsUpdate.invoke(fps)
    }

    override fun setBitrate(bitrate: Bitrate) {
        bitrateUpdate.invoke(bitrate)
    }

    override fun setState(state: StreamState) {
        stateUpdate.invoke(state)
    }

    // Streams the test stream info only while the count down is done and streaming has not finished.
    private fun justStreamInfoOrEmpty(
        triple: Triple<Pair<Progress, StreamingState>, CurrentStreaming, Boolean>
    ): Observable<Optional<RtmpStreamInfo>> {
        // The pair comes from countDownAndState: progress first, then streaming state.
        val (progress, streamingState) = triple.first
        // Example: progress completed, status not finished and Wi-Fi true give info carrying
        // wifiBitrate, or mobileBitrate when Wi-Fi is false; progress not completed or status
        // finished gives empty.
        val optional: Optional<RtmpStreamInfo> =
            if (progress.isCompleted() && !streamingState.status.isFinished()) {
                val current = triple.second
                val bitrate = if (triple.third) current.wifiBitrate else current.mobileBitrate
                // The source is built from the current stream's id.
                val source = StreamSource(current.id, false)
                Optional.of(RtmpStreamInfo(current.rtmpUrl, current.streamKey, current.streamName, bitrate, source))
            } else {
                Optional.empty()
            }
        // Always a one-item Observable, so switchMap emits exactly one value per upstream
        // combination.
        return Observable.just(optional)
    }

    // Observer backed by a function; two of them are equal when their functions are.
    class FunctionObserver(private val function: Function1<Any?, Any?>) :
        Observer<Any?>,
        FunctionAdapter {

        /**
         * Exposes the wrapped function so equals and hashCode can work on the delegate.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Any Observer that is also a FunctionAdapter counts as equal when the two delegates are
         * equal, not only FunctionObserver instances.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else false
        }

        /**
         * Hashes the delegate so it agrees with equals.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        /**
         * Passes each LiveData value to the function; its return value is dropped.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
