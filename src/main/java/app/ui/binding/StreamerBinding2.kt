/*
 * Binds a streamer view to a nullable model exposing nine LiveData values, pushing each value into
 * the matching view setter. Each LiveData owns one dirty bit, 0x1 through 0x100, set by
 * onFieldChange; 0x200 marks a new model from setStreamerModel and 0x400 marks a full refresh from
 * invalidateAll. executeBindings takes and clears the flags under the lock, re-reads only the
 * LiveData whose bit or a 0x600 bit is set, then calls only the setters those bits select. The
 * seven change listeners are built in init but attached to the view only on a 0x400 pass.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.lifecycle3.ActionDispatcher
import app.dispatch2.CallbackHandler
import app.dispatch9.TaggedLambda
import app.callbacks6.ProductListAndCartActionHandler
import app.flip.FlipEncoderArgs
import app.flip.UpdateCameraFacingArgs
import app.listeners.OwnerBinderA
import app.listeners.OwnerBinderM
import app.listeners.ReceiverAdapter
import app.listeners.ReceiverAdapter15
import app.listeners.ReceiverAdapter6
import app.listeners.ReceiverAdapter8
import app.listeners.ReceiverAdapter9
import app.rtmp.RtmpStreamInfo
import image.filter.Brightness
import image.filter.Lut
import image.filter.Smooth
import streamer.view.StreamerCameraFacingCoroutine
import app.coroutines.CoroutineLauncher
import webflow.dialog.WebDialogHandler
import calvarix.NavigatorObserverFunction
import app.attachment.AttachedMedia
import app.model.ChatMessageInfo
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2

class StreamerBinding2(
    bindingComponent: DataBindingComponent,
    view: View
) : StreamerBinding(
    bindingComponent,
    view,
    ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as GripRtmpStreamerViewV2
), ReceiverAdapter.Callback, ReceiverAdapter9.Callback, OwnerBinderA.OwnerCallbackA,
    ReceiverAdapter8.Callback, OwnerBinderM.OwnerCallbackM, ReceiverAdapter6.Callback,
    ReceiverAdapter15.Callback {

    /**
     * The -1 start value is replaced by 0x400 when init calls invalidateAll, so the first pass
     * reads every LiveData and attaches the listeners.
     */
    var dirtyFlags: Long = -1L

    /**
     * Each handler receives this binding as its callback and is wrapped in a listener object only
     * during a 0x400 pass.
     */
    val bitrateHandler: ReceiverAdapter
    val surfaceSizeHandler: ReceiverAdapter9
    val frameCacheSizeHandler: OwnerBinderA
    val errorStateHandler: ReceiverAdapter8
    val zoomHandler: OwnerBinderM
    val stateChangeHandler: ReceiverAdapter6
    val fpsHandler: ReceiverAdapter15

    /**
     * invalidateAll must run after every handler is assigned, because the pass it requests passes
     * the handlers to the view.
     */
    init {
        streamerView.setTag(null)
        setRootTag(view)
        bitrateHandler = ReceiverAdapter(this)
        surfaceSizeHandler = ReceiverAdapter9(this)
        frameCacheSizeHandler = OwnerBinderA(this)
        errorStateHandler = ReceiverAdapter8(this)
        zoomHandler = OwnerBinderM(this)
        stateChangeHandler = ReceiverAdapter6(this)
        fpsHandler = ReceiverAdapter15(this)
        invalidateAll()
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change arriving during this pass
     * sets a fresh bit for the next pass instead of being cleared unseen.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val streamerModel: ChatMessageInfo? = streamerModel
        var streamInfo: RtmpStreamInfo? = null
        var brightness: Brightness? = null
        var zoom: Float? = null
        var flipEncoder: FlipEncoderArgs? = null
        var dualCameraEnabled = false
        var lut: Lut? = null
        var smooth: Smooth? = null
        var attachedMedia: AttachedMedia? = null
        var cameraFacingArgs: UpdateCameraFacingArgs? = null

        // 0x7ff covers all eleven bits, so a pass with no known bit set reads nothing and
        // registers nothing.
        if ((0x7ffL and flags) != 0L) {
            // Each mask is one LiveData bit plus 0x600. A new model or a full refresh re-reads
            // every value; a single LiveData change re-reads only its own. For example, a
            // brightness change sets 0x2, and only the 0x602 block and its setter run.
            if ((flags and 0x601L) != 0L) {
                val data = streamerModel?.getStreamInfo()
                // Registration slot 0 matches localFieldId 0 in onFieldChange. A change to this LiveData sets
                // bit 0x1, which makes only this block and its setter run again. A null model
                // passes null, which drops the old registration.
                updateLiveDataRegistration(0, data)
                streamInfo = data?.value
            }
            if ((flags and 0x602L) != 0L) {
                val data = streamerModel?.getBrightness()
                // Slots 1 to 8 follow the same rule as slot 0, each matching its localFieldId and
                // dirty bit in onFieldChange.
                updateLiveDataRegistration(1, data)
                brightness = data?.value
            }
            if ((flags and 0x604L) != 0L) {
                val data = streamerModel?.getZoom()
                updateLiveDataRegistration(2, data)
                zoom = data?.value
            }
            if ((flags and 0x608L) != 0L) {
                val data = streamerModel?.getFlipEncoder()
                updateLiveDataRegistration(3, data)
                flipEncoder = data?.value
            }
            if ((flags and 0x610L) != 0L) {
                val data = streamerModel?.getDualCameraEnabled()
                updateLiveDataRegistration(4, data)
                // safeUnbox turns a missing model, LiveData or value into false, so the view is
                // told to disable dual camera rather than receive null.
                dualCameraEnabled = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0x620L) != 0L) {
                val data = streamerModel?.getLut()
                updateLiveDataRegistration(5, data)
                lut = data?.value
            }
            if ((flags and 0x640L) != 0L) {
                val data = streamerModel?.getSmooth()
                updateLiveDataRegistration(6, data)
                smooth = data?.value
            }
            if ((flags and 0x680L) != 0L) {
                val data = streamerModel?.getAttachedMedia()
                updateLiveDataRegistration(7, data)
                attachedMedia = data?.value
            }
            if ((flags and 0x700L) != 0L) {
                val data = streamerModel?.getCameraFacingUpdate()
                updateLiveDataRegistration(8, data)
                cameraFacingArgs = data?.value
            }
        }

        // Setters run after all reads, using the values gathered above. A block whose bit is clear
        // keeps its local null, but its setter is skipped by the same mask.
        if ((flags and 0x680L) != 0L) {
            this.streamerView.setAttachedMedia(attachedMedia)
        }
        if ((flags and 0x602L) != 0L) {
            this.streamerView.setBrightnessFilter(brightness)
        }
        if ((0x620L and flags) != 0L) {
            this.streamerView.setLutFilter(lut)
        }
        // Only invalidateAll sets 0x400, so listeners are attached on the first pass and on later
        // full refreshes, never on a model swap alone.
        if ((0x400L and flags) != 0L) {
            this.streamerView.setOnBitrateChange(ActionDispatcher(bitrateHandler, 25))
            this.streamerView.setOnErrorStateChange(ProductListAndCartActionHandler(errorStateHandler, 6))
            this.streamerView.setOnFpsChange(TaggedLambda(fpsHandler, 25))
            this.streamerView.setOnFrameCacheSizeChange(WebDialogHandler(frameCacheSizeHandler, 6))
            this.streamerView.setOnStateChange(app.mapping2.ActionDispatcher(stateChangeHandler, 22))
            this.streamerView.setOnSurfaceViewSizeChange(NavigatorObserverFunction(surfaceSizeHandler, 25))
            this.streamerView.setOnZoomChange(CallbackHandler(zoomHandler, 28))
        }
        if ((0x640L and flags) != 0L) {
            this.streamerView.setSmoothFilter(smooth)
        }
        if ((flags and 0x601L) != 0L) {
            this.streamerView.setStreamInfo(streamInfo)
        }
        if ((0x700L and flags) != 0L) {
            // A null value skips the call, so the view keeps its last camera facing. Each non-null
            // value launches its own coroutine in the view's scope.
            if (cameraFacingArgs != null) {
                val streamer = streamerView
                CoroutineLauncher.launch(streamer.viewScope, null, null,
                    StreamerCameraFacingCoroutine(streamer, cameraFacingArgs.cameraFacing, cameraFacingArgs.withAnimation, null), 3)
            }
        }
        if ((flags and 0x608L) != 0L) {
            // As with camera facing, a null value leaves the encoder flip as it was rather than
            // resetting it.
            if (flipEncoder != null) {
                this.streamerView.streamer.setFlipEncoder(flipEncoder.isFlipEncoderOnFrontCamera, flipEncoder.withAnimation)
            }
        }
        if ((flags and 0x604L) != 0L) {
            // Null zoom is skipped, while the filter, media and stream-info setters above do
            // receive null.
            if (zoom != null) this.streamerView.setZoom(zoom)
        }
        if ((flags and 0x610L) != 0L) {
            this.streamerView.setDualCameraEnabled(dualCameraEnabled)
        }
    }

    /**
     * Any unprocessed bit, including 0x400 after invalidateAll, counts as pending.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops the other bits, which is harmless because 0x400
            // alone makes every block and setter run.
            dirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * localFieldId is the registration slot used in executeBindings. Only a BR._all change marks
     * the slot's bit and returns true; any other field id or unknown slot returns false and marks
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 1L }; return true }
                return false
            }
            1 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 2L }; return true }
                return false
            }
            2 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 4L }; return true }
                return false
            }
            3 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 8L }; return true }
                return false
            }
            4 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }; return true }
                return false
            }
            5 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }; return true }
                return false
            }
            6 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }; return true }
                return false
            }
            7 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }; return true }
                return false
            }
            8 -> {
                val data = observable as LiveData<*>?
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }; return true }
                return false
            }
        }
        return false
    }

    /**
     * Always false, so the model can only be supplied through setStreamerModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setStreamerModel(streamerModel: ChatMessageInfo?) {
        this.streamerModel = streamerModel
        // 0x200 alone makes the next pass re-read and re-register all nine LiveData from the new
        // model, without re-attaching listeners.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        notifyPropertyChanged(66)
        requestRebind()
    }

}
