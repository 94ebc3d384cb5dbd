/*
 * Binds a chat message item's LiveData-held stream settings onto one GripRtmpStreamerView and
 * routes the view's event callbacks back through seven adapter objects. Each of the eight observed
 * LiveData fields owns one dirty bit, from 0x1 to 0x80. Replacing the item sets 0x100 and
 * invalidateAll sets 0x200. The observers and setItem set bits under a lock and request a rebind,
 * and executeBindings then takes and clears the bits, re-registers and reads only the sources
 * whose mask matches, and pushes those values into the view. Listener wiring happens only on a
 * 0x200 pass, which the init block triggers once.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.attachment.AttachedMedia
import co.dalleno.android.streamer.view.GripRtmpStreamerView
import image.filter.Brightness
import image.filter.Lut
import image.filter.Smooth
import app.flip.FlipEncoderArgs
import app.flip.UpdateCameraFacingArgs
import app.listeners.OwnerBinderB
import app.listeners.OwnerBinderN
import app.listeners.ReceiverAdapter10
import app.listeners.ReceiverAdapter11
import app.listeners.ReceiverAdapter16
import app.listeners.ReceiverAdapter2
import app.listeners.ReceiverAdapter7
import app.rtmp.RtmpStreamInfo
import viewmodel.ChatMessageInfo

/**
 * The root view is scanned for one bound view, and the view at index 0 is cast and handed to the
 * base class as streamerView. The class implements each adapter's callback interface, so the
 * adapters built in init can forward events back to it.
 */
class StreamerViewBinding2(_bindingComponent: DataBindingComponent?, _root: View) : StreamerViewBinding(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)[0] as GripRtmpStreamerView?), ReceiverAdapter16.Callback, ReceiverAdapter2.Callback, ReceiverAdapter7.Callback, OwnerBinderN.OwnerCallbackN, ReceiverAdapter10.Callback, ReceiverAdapter11.Callback, OwnerBinderB.OwnerCallbackB {
    /**
     * These are the pending-change bits, read and written only inside synchronized(this). The
     * field starts with every bit set, but init replaces that value with 0x200 through
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * These handler objects are created in init with this class as their callback. Their method
     * references are handed to streamerView only when bit 0x200 is set.
     */
    @JvmField
    val fpsChangeHandler: ReceiverAdapter16
    @JvmField
    val bitrateChangeHandler: ReceiverAdapter2
    @JvmField
    val stateChangeHandler: ReceiverAdapter7
    @JvmField
    val zoomChangeHandler: OwnerBinderN
    @JvmField
    val errorStateHandler: ReceiverAdapter10
    @JvmField
    val surfaceSizeHandler: ReceiverAdapter11
    @JvmField
    val frameCacheSizeHandler: OwnerBinderB

    override fun setItem(item: ChatMessageInfo?) {
        this.item = item
        // Bit 0x100 is part of every fetch mask, so a new item makes the next pass re-read and
        // re-register all eight LiveData sources. It does not rewire the listeners.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(66)
        requestRebind()
    }

    override fun executeBindings() {
        var itemStreamInfo: LiveData<*>? = null
        var streamInfoStreamInfo: RtmpStreamInfo? = null
        var itemBrightnessFilter: LiveData<*>? = null
        var brightnessFilterBrightness: Brightness? = null
        var itemCameraZoom: LiveData<*>? = null
        var cameraZoom: Float? = null
        var itemFlipArgs: LiveData<*>? = null
        var flipArgs: FlipEncoderArgs? = null
        var itemLutFilter: LiveData<*>? = null
        var lutFilterLut: Lut? = null
        var itemSmoothFilter: LiveData<*>? = null
        var smoothFilterSmooth: Smooth? = null
        var itemMedia: LiveData<*>? = null
        var mediaAttachedMedia: AttachedMedia? = null
        var itemCameraFacing: LiveData<*>? = null
        var cameraFacingArgs: UpdateCameraFacingArgs? = null
        var flag0 = 0L
        // The flags are copied and cleared in one locked step. A change that arrives while
        // bindings run therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            flag0 = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = this.item
        // 0x3FF covers all ten bits. When none is set, the fetch phase is skipped and every local
        // stays null.
        if (flag0 and 0x3FFL != 0L) {
            // Each mask is one source bit plus 0x100 and 0x200. For example, 0x301 matches when
            // the stream info LiveData changed, the item was replaced, or everything was
            // invalidated. The fetch swaps the observer held under local id 0 for the new
            // LiveData, or drops it when the item is null, and then reads the current value.
            if (flag0 and 0x301L != 0L) {
                itemStreamInfo = item?.getStreamInfo()
                updateLiveDataRegistration(0, itemStreamInfo)
                if (itemStreamInfo != null) {
                    streamInfoStreamInfo = itemStreamInfo.getValue() as RtmpStreamInfo?
                }
            }
            if (flag0 and 0x302L != 0L) {
                itemBrightnessFilter = item?.getBrightnessFilter()
                updateLiveDataRegistration(1, itemBrightnessFilter)
                if (itemBrightnessFilter != null) {
                    brightnessFilterBrightness = itemBrightnessFilter.getValue() as Brightness?
                }
            }
            if (flag0 and 0x304L != 0L) {
                itemCameraZoom = item?.getCameraZoom()
                updateLiveDataRegistration(2, itemCameraZoom)
                if (itemCameraZoom != null) {
                    cameraZoom = itemCameraZoom.getValue() as Float?
                }
            }
            if (flag0 and 0x308L != 0L) {
                itemFlipArgs = item?.getFlipArgs()
                updateLiveDataRegistration(3, itemFlipArgs)
                if (itemFlipArgs != null) {
                    flipArgs = itemFlipArgs.getValue() as FlipEncoderArgs?
                }
            }
            if (flag0 and 0x310L != 0L) {
                itemLutFilter = item?.getLutFilter()
                updateLiveDataRegistration(4, itemLutFilter)
                if (itemLutFilter != null) {
                    lutFilterLut = itemLutFilter.getValue() as Lut?
                }
            }
            if (flag0 and 0x320L != 0L) {
                itemSmoothFilter = item?.getSmoothFilter()
                updateLiveDataRegistration(5, itemSmoothFilter)
                if (itemSmoothFilter != null) {
                    smoothFilterSmooth = itemSmoothFilter.getValue() as Smooth?
                }
            }
            if (flag0 and 0x340L != 0L) {
                itemMedia = item?.getMedia()
                updateLiveDataRegistration(6, itemMedia)
                if (itemMedia != null) {
                    mediaAttachedMedia = itemMedia.getValue() as AttachedMedia?
                }
            }
            if (flag0 and 0x380L != 0L) {
                itemCameraFacing = item?.getCameraFacing()
                updateLiveDataRegistration(7, itemCameraFacing)
                if (itemCameraFacing != null) {
                    cameraFacingArgs = itemCameraFacing.getValue() as UpdateCameraFacingArgs?
                }
            }
        }
        // The apply phase tests the same masks as the fetch phase, so each setter runs exactly
        // when its value was just read. Media, brightness, LUT, smooth and stream info are passed
        // on even when null, which clears them on the view.
        if (flag0 and 0x340L != 0L) {
            streamerView.setAttachedMedia(mediaAttachedMedia)
        }
        if (flag0 and 0x302L != 0L) {
            streamerView.setBrightnessFilter(brightnessFilterBrightness)
        }
        if (flag0 and 0x310L != 0L) {
            streamerView.setLutFilter(lutFilterLut)
        }
        // Only the 0x200 pass wires listeners, so a later setItem keeps the same seven handlers
        // attached.
        if (flag0 and 0x200L != 0L) {
            streamerView.setOnBitrateChange(bitrateChangeHandler::onBitrateChange)
            streamerView.setOnErrorStateChange(errorStateHandler::onErrorStateChange)
            streamerView.setOnFpsChange(fpsChangeHandler::onFpsChange)
            streamerView.setOnFrameCacheSizeChange(frameCacheSizeHandler::onFrameCacheSizeChange)
            streamerView.setOnStateChange(stateChangeHandler::onStateChange)
            streamerView.setOnSurfaceViewSizeChange(surfaceSizeHandler::onSurfaceViewSizeChange)
            streamerView.setOnZoomChange(zoomChangeHandler::onZoomChange)
        }
        if (flag0 and 0x320L != 0L) {
            streamerView.setSmoothFilter(smoothFilterSmooth)
        }
        if (flag0 and 0x301L != 0L) {
            streamerView.setStreamInfo(streamInfoStreamInfo)
        }
        if (flag0 and 0x380L != 0L) {
            // Camera facing, flip and zoom are applied only for non-null values. An item without
            // them leaves the streamer's previous camera, flip and zoom settings in place.
            if (cameraFacingArgs != null) {
                streamerView.streamer.updateCameraFacing(cameraFacingArgs.cameraFacing, cameraFacingArgs.mirror)
            }
        }
        if (flag0 and 0x308L != 0L) {
            if (flipArgs != null) {
                streamerView.streamer.setFlip(flipArgs.horizontal, flipArgs.vertical)
            }
        }
        if (flag0 and 0x304L != 0L) {
            if (cameraZoom != null) {
                streamerView.setZoom(cameraZoom)
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including an unread 0x200 from init, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Because 0x200 alone matches every mask in
            // executeBindings, a full pass still follows and bits set earlier need not be kept.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, from
        // 0 for stream info to 7 for camera facing. Unknown ids return false, so no rebind is
        // requested.
        when (localFieldId) {
            0 -> return onChangeItemStreamInfo(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeItemBrightnessFilter(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeItemCameraZoom(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeItemFlipArgs(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeItemLutFilter(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeItemSmoothFilter(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeItemMedia(`object` as LiveData<*>?, fieldId)
            7 -> return onChangeItemCameraFacing(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    public override fun o0(`object`: Any?): Boolean {
        return false
    }

    // fieldId 0 means the whole observed value changed
    private fun onChangeItemStreamInfo(item_Streaminfo: LiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-value change sets bit 0x1, which the 0x301 mask picks up on the next pass.
        // Returning true tells the binding framework to schedule a rebind, and any other fieldId
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemBrightnessFilter(item_Brightnessfilter: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeItemCameraZoom(item_Camerazoom: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x4 feeds the 0x304 mask, so a new zoom value reaches setZoom on the next pass
        // unless it is null.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeItemFlipArgs(item_Flipargs: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeItemLutFilter(item_Lutfilter: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x10 feeds the 0x310 mask, which both re-reads the LUT LiveData and calls
        // setLutFilter with the result.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeItemSmoothFilter(item_Smoothfilter: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeItemMedia(item_Media: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x40 feeds the 0x340 mask; setAttachedMedia then runs first in the apply phase,
        // before the filters.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeItemCameraFacing(item_Camerafacing: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x80 feeds the 0x380 mask. The camera facing update goes to streamerView.streamer
        // rather than the view itself, with the facing and mirror values together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    init {
        // Clears the stream view's tag and tags the root. The adapters are built before
        // invalidateAll, because the first executeBindings pass hands their method references to
        // the view.
        streamerView.setTag(null)
        setRootTag(_root)
        fpsChangeHandler = ReceiverAdapter16(this)
        bitrateChangeHandler = ReceiverAdapter2(this)
        stateChangeHandler = ReceiverAdapter7(this)
        zoomChangeHandler = OwnerBinderN(this)
        errorStateHandler = ReceiverAdapter10(this)
        surfaceSizeHandler = ReceiverAdapter11(this)
        frameCacheSizeHandler = OwnerBinderB(this)
        invalidateAll()
    }
}
