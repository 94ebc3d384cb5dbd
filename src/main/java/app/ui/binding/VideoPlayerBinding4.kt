/*
 * Binds a PlayerScreenState to a video card made of a CoveredVideoPlayerView, a thumbnail, several
 * text views and a MaxHeightRecyclerView list. Five LiveData values (tags, playWhenReady, history,
 * cookie, session) are observed under registration indices 0 to 4, with dirty bits 0x1 to 0x10. A
 * dozen plain getters are read only when bit 0x20 (view model replaced) or 0x40 (full rebind) is
 * set. executeBindings copies and clears the bits, computes the values it needs, then applies them
 * in groups keyed by the same masks. Five ClickAdapters and a PlayerMetadataForwarder send clicks
 * and player metadata to the view model's actions through ActionDispatcher.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.media3.common.Metadata
import recyclerbinding.setupList
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import playerbinding.ButtonBindings
import playerbinding.CoverBindings
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.PlayerMetadataForwarder
import app.model4.PlayerScreenState
import common.number.binding.bindNumberText
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView

/**
 * mapBindings fills fifteen slots. Slot 0 is the root layout kept here, slots 1 to 11 go to the
 * superclass, and slots 12 to 14 are views found only by id through sViewsWithIds.
 */
class VideoPlayerBinding4 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecyclerVideoBinding(bindingComponent, root,
    bindings[9] as MaxHeightRecyclerView,
    bindings[7] as TextView,
    bindings[8] as AppCompatTextView,
    bindings[2] as CoveredVideoPlayerView,
    bindings[3] as ImageView,
    bindings[10] as AppCompatTextView,
    bindings[11] as AppCompatImageView,
    bindings[1] as TextView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[6] as NumberTextView
), ClickAdapter.Callback, PlayerMetadataForwarder.PlayerMetadataCallback {
    /**
     * Receives the source id 1 click listener in executeBindings; it is held here because the
     * superclass has no field for slot 0.
     */
    val rootLayout: ConstraintLayout

    // listeners
    val mCallback4: ClickAdapter
    val mCallback1: ClickAdapter
    val mCallback5: ClickAdapter
    val mCallback6: ClickAdapter
    /**
     * Forwards player metadata to onPlayerMetadata. It is attached to videoPlayer only under the
     * full-rebind bit.
     */
    val mVisibilityCallback: PlayerMetadataForwarder
    val mCallback3: ClickAdapter

    // dirty flag
    var mDirtyFlags = -1L

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    init {
        // views that are only mapped by id
        bindings[13] as TextView?
        bindings[14] as View?
        bindings[12] as ConstraintLayout?
        recyclerView.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        videoPlayer.setTag(null)
        thumbnail.setTag(null)
        durationText.setTag(null)
        playIcon.setTag(null)
        countText.setTag(null)
        dateText.setTag(null)
        commentText.setTag(null)
        viewCountText.setTag(null)
        setRootTag(root)
        // Each ClickAdapter carries the source id that onItemClick switches on: 1 root, 3
        // thumbnail, 4 title, 5 duration, 6 play icon. No adapter uses id 2.
        mCallback4 = ClickAdapter(this, 4)
        mCallback1 = ClickAdapter(this, 1)
        mCallback5 = ClickAdapter(this, 5)
        mCallback6 = ClickAdapter(this, 6)
        mVisibilityCallback = PlayerMetadataForwarder(this)
        mCallback3 = ClickAdapter(this, 3)
        // Sets only 0x40 and schedules the first pass. Every mask includes 0x40, so all values and
        // listeners are bound then.
        invalidateAll()
    }

    /**
     * Bits: 0x1 tags, 0x2 playWhenReady, 0x4 history, 0x8 cookie, 0x10 session, 0x20 view model
     * replaced, 0x40 full rebind. Each LiveData mask is its bit plus 0x60. For example, a
     * playWhenReady change gives flags 0x2; since 0x2 and 0x62 share a bit and the other masks do
     * not, only setLoading runs.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        val tags = if (dirtyFlags and 0x61L != 0L) {
            val tagsData = viewModel?.getTags()
            // Index 0 must match case 0 in onFieldChange; indices 1 to 4 below pair with their
            // cases the same way.
            updateLiveDataRegistration(0, tagsData)
            tagsData?.value
        } else {
            null
        }
        // plain values are read only when the view model itself was replaced
        val changedViewModel = if (dirtyFlags and 0x60L != 0L) viewModel else null
        // Mask 0x60 also covers the full-rebind bit 0x40, so these getters are read on the first
        // pass as well. When neither bit is set they default to null or false and are never
        // applied, because the apply block uses the same mask.
        val isReady = changedViewModel?.isReady() ?: false
        val name = changedViewModel?.getName()
        val id = changedViewModel?.getId()
        val origin = changedViewModel?.getOrigin()
        val playerView = changedViewModel?.getPlayerView()
        val isOpen = changedViewModel?.isOpen() ?: false
        val accessToken = changedViewModel?.getAccessToken()
        val locale = changedViewModel?.getLocale()
        val region = changedViewModel?.getRegion()
        val timeZone = changedViewModel?.getTimeZone()
        val state = changedViewModel?.getState()
        val playWhenReady = if (dirtyFlags and 0x62L != 0L) {
            val playWhenReadyData = viewModel?.getPlayWhenReady()
            updateLiveDataRegistration(1, playWhenReadyData)
            // safeUnbox maps a null value to false.
            ViewDataBinding.safeUnbox(playWhenReadyData?.value)
        } else {
            false
        }
        val audioEnabled = if (dirtyFlags and 0x64L != 0L) {
            val historyData = viewModel?.getHistory()
            updateLiveDataRegistration(2, historyData)
            // history's value is cast to Boolean?, so any other type throws ClassCastException.
            // Null becomes false.
            ViewDataBinding.safeUnbox(historyData?.value as Boolean?)
        } else {
            false
        }
        val cookieItems = if (dirtyFlags and 0x68L != 0L) {
            val cookieData = viewModel?.getCookie()
            updateLiveDataRegistration(3, cookieData)
            // This value is cast to List<*>? where it is applied below, so a non-list value throws
            // ClassCastException there.
            cookieData?.value
        } else {
            null
        }
        val sessionFlag = if (dirtyFlags and 0x70L != 0L) {
            val sessionData = viewModel?.getSession()
            updateLiveDataRegistration(4, sessionData)
            ViewDataBinding.safeUnbox(sessionData?.value as Boolean?)
        } else {
            false
        }
        if (dirtyFlags and 0x68L != 0L) {
            recyclerView.setupList(cookieItems as List<*>?)
        }
        // Listeners are attached only on a full rebind. They read this.viewModel when a click
        // arrives, so replacing the model needs no reattachment.
        if (dirtyFlags and 0x40L != 0L) {
            titleText.setOnClickListener(mCallback4)
            rootLayout.setOnClickListener(mCallback1)
            ButtonBindings.setMetadataListener(videoPlayer, mVisibilityCallback)
            thumbnail.setOnClickListener(mCallback3)
            durationText.setOnClickListener(mCallback5)
            playIcon.setOnClickListener(mCallback6)
        }
        // All plain-getter values are applied together, whether one of them changed or all of them
        // did.
        if (dirtyFlags and 0x60L != 0L) {
            ViewBindingAdapter.setVisibleFlag(titleText, isReady)
            TextBindingAdapter.setText(subtitleText, accessToken)
            ButtonBindings.setTarget(videoPlayer, state)
            ButtonBindings.setActive(videoPlayer, isOpen)
            ButtonBindings.setPlayerState(videoPlayer, playerView)
            CoverBindings.setCoverUrl(videoPlayer, locale, ImageType.F_W450_H675)
            ImageViewBindings.loadImage(thumbnail, id, ImageType.F_W130_H130, false, true)
            TextBindingAdapter.setText(countText, origin)
            TextBindingAdapter.setText(dateText, region)
            TextBindingAdapter.setText(commentText, timeZone)
            bindNumberText(viewCountText, name)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // Set directly as a property of the player view, not through a binding adapter.
            videoPlayer.audioEnabled = audioEnabled
        }
        if (dirtyFlags and 0x62L != 0L) {
            ButtonBindings.setLoading(videoPlayer, playWhenReady)
        }
        if (dirtyFlags and 0x61L != 0L) {
            ButtonBindings.setTags(videoPlayer, tags)
        }
        if (dirtyFlags and 0x70L != 0L) {
            ViewBindingAdapter.setActivated(playIcon, sessionFlag)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending LiveData bits with 0x40. Every mask includes it, so nothing is
            // skipped.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Maps registration indices 0 to 4 to handlers that set bits 0x1 to 0x10. Unknown indices
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, holder: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTags(holder as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelPlayWhenReady(holder as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelHistory(holder as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelCookie(holder as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelSession(holder as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTags(
        svProp: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all counts as a change; the four handlers below repeat this with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPlayWhenReady(
        svProp: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHistory(
        svProp: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCookie(
        svProp: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSession(
        svProp: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only the view model variable id and casts its value. A value that is not a PlayerScreenState throws
     * ClassCastException, and null clears the model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        viewModel = variable as PlayerScreenState?
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every plain getter and re-register all five
            // LiveData on the new view model.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        // binding variable id of the view model
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Called through mVisibilityCallback. The metadata, which may be null, is dispatched unchanged
     * to the onMetadata action and is dropped while no view model is set.
     */
    override fun onPlayerMetadata(metadata: Metadata?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.dispatchValue(viewModel.getOnMetadata(), metadata)
        }
    }

    /**
     * Source ids match the adapters built in init. An id with no branch, such as 2, does nothing,
     * and each branch is skipped while viewModel is null.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.viewModel
        when (sourceId) {
            1 -> {
                viewModel?.let { ActionDispatcher.dispatch(it.getOnRootClick()) }
            }
            3 -> {
                viewModel?.let { ActionDispatcher.dispatch(it.getOnThumbnailClick()) }
            }
            4 -> {
                viewModel?.let { ActionDispatcher.dispatch(it.getOnTitleClick()) }
            }
            5 -> {
                viewModel?.let { ActionDispatcher.dispatch(it.getOnDurationClick()) }
            }
            6 -> viewModel?.let { ActionDispatcher.dispatch(it.getOnPlayIconClick()) }
        }
    }

    companion object {
        /**
         * Maps three view ids to slots 12, 13 and 14. These slots have no binding expressions and
         * are only found by id.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131365306, 12)
            sViewsWithIds.put(2131363760, 13)
            sViewsWithIds.put(2131365284, 14)
        }
    }
}
