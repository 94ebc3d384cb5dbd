/*
 * Binds a ContentLifecycleModel's sixteen LiveData values onto a video item layout that holds a
 * player, several text views, an icon and a list. It also sends clicks and player metadata back to
 * that model. Each LiveData change sets one bit in pendingFlags through onFieldChange, while
 * setViewModel and invalidateAll set higher bits. requestRebind then leads to executeBindings,
 * which takes and clears the flags under a lock, re-reads only the affected LiveData and pushes
 * the values into views. Every flag read and write synchronizes on the binding instance, and
 * callbacks reach onItemClick and onPlayerMetadata, which act only when a view model is set.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.media3.common.Metadata
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.common2.DensityUtils as PaddingBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.listeners.ClickAdapter
import app.listeners.PlayerMetadataForwarder
import app.math.LogAccumulators as Logging
import app.model4.ContentLifecycleModel
import common.number.binding.bindNumberText
import playerbinding.ButtonBindings
import playerbinding.CoverBindings
import recyclerbinding.setupList as submitListSafely
import app.binding6.ViewBindingAdapter

/**
 * Receives the mapped views in bindings and passes slots 1 to 10 to the base class by position,
 * keeping slot 0 for container. It implements both callback interfaces so the listener fields
 * created in init can call back into this instance.
 */
class PlayerItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    VideoDetailBinding(component, view, bindings[6] as MaxHeightRecyclerView?, bindings[10] as AppCompatImageView?, bindings[5] as AppCompatTextView?, bindings[1] as CoveredVideoPlayerView?, bindings[8] as AppCompatTextView?, bindings[9] as AppCompatImageView?, bindings[2] as TextView?, bindings[3] as TextView?, bindings[4] as NumberTextView?, bindings[7] as TextView?), ClickAdapter.Callback,
    PlayerMetadataForwarder.PlayerMetadataCallback {

    /**
     * mapBindings walks the view tree and returns an array of 12 entries, filled from view tags
     * and from the sViewsWithIds table, which the private constructor then casts to view types.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    // Bits 0-15 mark changed LiveData fields, 0x10000 a new view model, 0x20000 a full rebind
    @JvmField
    var pendingFlags: Long = -1
    /**
     * Root layout taken from binding slot 0; it receives clickListener1 on a full rebind.
     */
    @JvmField
    val container: RoundedConstraintLayout
    /**
     * Adapter with id 1, so its clicks reach onItemClick as item 1 and call onContainerClick.
     */
    @JvmField
    val clickListener1: ClickAdapter
    /**
     * Attached to videoPlayer on a full rebind; its callbacks arrive in onPlayerMetadata.
     */
    @JvmField
    val playerListener: PlayerMetadataForwarder
    /**
     * Adapter with id 3, attached to subtitleText, so those clicks call onNextClick.
     */
    @JvmField
    val clickListener3: ClickAdapter
    /**
     * Adapter with id 4, attached to icon, so those clicks call onSecondaryClick.
     */
    @JvmField
    val clickListener4: ClickAdapter
    /**
     * Any set bit counts, for example the 0x20000 that init leaves through invalidateAll, until
     * executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags instead of ORing them, because 0x20000 on its own makes every block of
     * executeBindings run, including the listener setup that no other bit triggers.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x20000L
        }
        // Called outside the lock so the flag update is finished before a rebind is scheduled.
        requestRebind()
    }

    /**
     * Maps a LiveData slot number to the flag bit 1 shl localFieldId. For example, slot 9
     * (padding) sets 512 = 0x200, and executeBindings then runs only the blocks whose masks
     * include 0x200. Slot numbers must match those passed to updateLiveDataRegistration in
     * executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewModelMediaItems(
                    obj as LiveData<List<*>?>?,
                    fieldId
                )
            1 ->
                return onChangeViewModelFooter(
                    obj as LiveData<CharSequence?>?,
                    fieldId
                )
            2 ->
                return onChangeViewModelNumber(
                    obj as LiveData<String?>?,
                    fieldId
                )
            3 ->
                return onChangeViewModelPlayWhenReady(
                    obj as LiveData<Boolean?>?,
                    fieldId
                )
            4 ->
                return onChangeViewModelPlayerState(
                    obj as LiveData<VideoPlayerView.PlayerState?>?,
                    fieldId
                )
            5 ->
                return onChangeViewModelMuted(obj as LiveData<Boolean?>?, fieldId)
            6 ->
                return onChangeViewModelLabel(
                    obj as LiveData<CharSequence?>?,
                    fieldId
                )
            7 -> return onChangeViewModelIcon(obj as LiveData<Drawable?>?, fieldId)
            8 ->
                return onChangeViewModelCoverUrl(
                    obj as LiveData<String?>?,
                    fieldId
                )
            9 -> return onChangeViewModelPadding(obj as LiveData<Int>?, fieldId)
            10 ->
                return onChangeViewModelAudioEnabled(
                    obj as LiveData<Boolean?>?,
                    fieldId
                )
            11 -> return onChangeViewModelTitle(obj as LiveData<CharSequence?>?, fieldId)
            12 ->
                return onChangeViewModelSubtitle(obj as LiveData<CharSequence?>?, fieldId)
            13 -> return onChangeViewModelItems(obj as LiveData<List<Any?>?>?, fieldId)
            14 -> return onChangeViewModelIconVisible(obj as LiveData<Boolean?>?, fieldId)
            15 ->
                return onChangeViewModelLogTarget(
                    obj as LiveData<Logging.LogTarget?>?,
                    fieldId
                )
        }
        // Ids outside 0..15 set nothing and report no change.
        return false
    }

    /**
     * Every onChange handler follows this pattern. Only a BR._all notification, which covers the
     * whole LiveData value, sets the bit and returns true. Any other field id leaves the flags
     * untouched and returns false.
     */
    private fun onChangeViewModelMediaItems(
        viewModelMediaItems: LiveData<List<*>?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFooter(viewModelFooter: LiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNumber(viewModelNumber: LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPlayWhenReady(
        viewModelPlayWhenReady: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPlayerState(
        viewModelPlayerState: LiveData<VideoPlayerView.PlayerState?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 16L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMuted(viewModelMuted: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 32L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLabel(viewModelLabel: LiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 64L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIcon(viewModelIcon: LiveData<Drawable?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 128L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCoverUrl(viewModelCoverUrl: LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 256L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPadding(viewModelPadding: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 512L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAudioEnabled(viewModelAudioEnabled: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 1024L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: LiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 2048L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitle(viewModelSubtitle: LiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 4096L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItems(viewModelItems: LiveData<List<Any?>?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 8192L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIconVisible(viewModelIconVisible: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 16384L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLogTarget(viewModelLogTarget: LiveData<Logging.LogTarget?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags = pendingFlags or 32768L
            }
            return true
        }
        return false
    }

    /**
     * Ignores variableId and treats the object as the view model; it returns true whenever the
     * cast succeeds.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as ContentLifecycleModel?)
        return true
    }

    /**
     * Sets 0x10000, which makes every LiveData block in executeBindings re-read and re-register
     * against the new model. It does not re-attach listeners, because that block depends only on
     * 0x20000.
     */
    override fun setViewModel(ViewModel: ContentLifecycleModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            pendingFlags = pendingFlags or 65536
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Taking a snapshot and clearing it under the lock means changes that arrive while views are
     * being updated set fresh bits and cause another pass instead of being lost.
     */
    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = pendingFlags
            pendingFlags = 0
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs
        // meanwhile.
        val ViewModel = viewModel
        var viewModelMediaItemsGetValue: List<*>? = null
        var viewModelFooterGetValueJavaLangObjectNull: CharSequence? = null
        var viewModelNumberGetValueJavaLangObjectNull: String? = null
        var viewModelPlayWhenReadyGetValueUnboxViewModelPlayWhenReadyGetValueJavaLangObjectNull = false
        var viewModelPlayerStateGetValueJavaLangObjectNull: VideoPlayerView.PlayerState? = null
        var viewModelMuted = false
        var viewModelLabelGetValueJavaLangObjectNull: CharSequence? = null
        var viewModelIconGetValueJavaLangObjectNull: Drawable? = null
        var viewModelCoverUrlGetValueJavaLangObjectNull: String? = null
        var viewModelPaddingGetValueUnboxViewModelPaddingGetValueJavaLangObjectNull = 0
        var viewModelAudioEnabledGetValueJavaLangBooleanFalseJavaLangObjectNull = false
        var viewModelTitleGetValueJavaLangObjectNull: CharSequence? = null
        var viewModelSubtitleGetValueJavaLangObjectNull: CharSequence? = null
        var viewModelItemsGetValueJavaLangObjectNull: List<*>? = null
        var viewModelIconVisibleGetValueJavaLangObjectNull = false
        var viewModelLogTargetGetValueJavaLangObjectNull: Logging.LogTarget? = null
        // 0x3ffff covers bits 0 to 17, meaning any field bit or either rebind bit. Each inner test
        // ORs its own field bit with 0x30000, so a new model or a full rebind re-reads every
        // LiveData. Example: after only setViewModel, dirtyFlags is 0x10000, so every inner block
        // runs and the listener block at 0x20000 is skipped.
        if (0x3ffffL and dirtyFlags != 0L) {
            if (dirtyFlags and 0x30001L != 0L) {
                // With no view model the LiveData is null, the registration for its slot is
                // dropped and the value stays null. In the Boolean and Int blocks, safeUnbox turns
                // null into false or 0.
                val mediaItemsLiveData = if (ViewModel != null) ViewModel.mediaItems() else null
                // Registering on slot 0 is what makes later changes to this LiveData call
                // onFieldChange with localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, mediaItemsLiveData)
                viewModelMediaItemsGetValue = if (mediaItemsLiveData != null) mediaItemsLiveData.value else null
            }
            if (dirtyFlags and 0x30002L != 0L) {
                val footerLiveData = if (ViewModel != null) ViewModel.footer() else null
                updateLiveDataRegistration(1, footerLiveData)
                viewModelFooterGetValueJavaLangObjectNull = if (footerLiveData != null) footerLiveData.value else null
            }
            if (dirtyFlags and 0x30004L != 0L) {
                val numberLiveData = if (ViewModel != null) ViewModel.number() else null
                updateLiveDataRegistration(2, numberLiveData)
                viewModelNumberGetValueJavaLangObjectNull = if (numberLiveData != null) numberLiveData.value else null
            }
            if (dirtyFlags and 0x30008L != 0L) {
                val playWhenReadyLiveData = if (ViewModel != null) ViewModel.playWhenReady else null
                updateLiveDataRegistration(3, playWhenReadyLiveData)
                viewModelPlayWhenReadyGetValueUnboxViewModelPlayWhenReadyGetValueJavaLangObjectNull =
                    ViewDataBinding.safeUnbox(if (playWhenReadyLiveData != null) playWhenReadyLiveData.value else null)
            }
            if (dirtyFlags and 0x30010L != 0L) {
                val playerStateLiveData = if (ViewModel != null) ViewModel.playerState() else null
                updateLiveDataRegistration(4, playerStateLiveData)
                viewModelPlayerStateGetValueJavaLangObjectNull = if (playerStateLiveData != null) playerStateLiveData.value else null
            }
            if (dirtyFlags and 0x30020L != 0L) {
                val mutedLiveData = if (ViewModel != null) ViewModel.muted() else null
                updateLiveDataRegistration(5, mutedLiveData)
                viewModelMuted = ViewDataBinding.safeUnbox(if (mutedLiveData != null) mutedLiveData.value else null)
            }
            if (dirtyFlags and 0x30040L != 0L) {
                val labelLiveData = if (ViewModel != null) ViewModel.label() else null
                updateLiveDataRegistration(6, labelLiveData)
                viewModelLabelGetValueJavaLangObjectNull = if (labelLiveData != null) labelLiveData.value else null
            }
            if (dirtyFlags and 0x30080L != 0L) {
                val iconLiveData = if (ViewModel != null) ViewModel.icon() else null
                updateLiveDataRegistration(7, iconLiveData)
                viewModelIconGetValueJavaLangObjectNull = if (iconLiveData != null) iconLiveData.value else null
            }
            if (dirtyFlags and 0x30100L != 0L) {
                val coverUrlLiveData = if (ViewModel != null) ViewModel.coverUrl() else null
                updateLiveDataRegistration(8, coverUrlLiveData)
                viewModelCoverUrlGetValueJavaLangObjectNull = if (coverUrlLiveData != null) coverUrlLiveData.value else null
            }
            if (dirtyFlags and 0x30200L != 0L) {
                val paddingLiveData = if (ViewModel != null) ViewModel.padding() else null
                updateLiveDataRegistration(9, paddingLiveData)
                viewModelPaddingGetValueUnboxViewModelPaddingGetValueJavaLangObjectNull =
                    ViewDataBinding.safeUnbox(if (paddingLiveData != null) paddingLiveData.value else null)
            }
            if (dirtyFlags and 0x30400L != 0L) {
                val audioEnabledLiveData = if (ViewModel != null) ViewModel.audioEnabled() else null
                updateLiveDataRegistration(10, audioEnabledLiveData)
                viewModelAudioEnabledGetValueJavaLangBooleanFalseJavaLangObjectNull =
                    ViewDataBinding.safeUnbox(if (audioEnabledLiveData != null) audioEnabledLiveData.value else null)
            }
            if (dirtyFlags and 0x30800L != 0L) {
                val viewModelTitle = if (ViewModel != null) ViewModel.title else null
                updateLiveDataRegistration(11, viewModelTitle)
                viewModelTitleGetValueJavaLangObjectNull = if (viewModelTitle != null) viewModelTitle.value else null
            }
            if (dirtyFlags and 0x31000L != 0L) {
                val subtitleLiveData = if (ViewModel != null) ViewModel.subtitle() else null
                updateLiveDataRegistration(12, subtitleLiveData)
                viewModelSubtitleGetValueJavaLangObjectNull = if (subtitleLiveData != null) subtitleLiveData.value else null
            }
            if (dirtyFlags and 0x32000L != 0L) {
                val itemsLiveData = if (ViewModel != null) ViewModel.items() else null
                updateLiveDataRegistration(13, itemsLiveData)
                viewModelItemsGetValueJavaLangObjectNull = if (itemsLiveData != null) itemsLiveData.value else null
            }
            if (dirtyFlags and 0x34000L != 0L) {
                val iconVisibleLiveData = if (ViewModel != null) ViewModel.iconVisible() else null
                updateLiveDataRegistration(14, iconVisibleLiveData)
                viewModelIconVisibleGetValueJavaLangObjectNull =
                    ViewDataBinding.safeUnbox(if (iconVisibleLiveData != null) iconVisibleLiveData.value else null)
            }
            if (dirtyFlags and 0x38000L != 0L) {
                val logTargetLiveData = if (ViewModel != null) ViewModel.logTarget() else null
                updateLiveDataRegistration(15, logTargetLiveData)
                // Assigned only when the LiveData exists; otherwise the local keeps its null
                // default, which gives the same result as the other blocks.
                if (logTargetLiveData != null) {
                    viewModelLogTargetGetValueJavaLangObjectNull = logTargetLiveData.value
                }
            }
        }
        // The view-update phase uses the same masks as the read phase, so a view is touched only
        // when its value was re-read. Null or false values are still pushed to the view.
        if (dirtyFlags and 0x32000L != 0L) {
            // The items list goes to recyclerView through the imported setupList extension, with
            // null passed unchanged.
            recyclerView.submitListSafely(viewModelItemsGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x30080L != 0L) {
            val icon = viewModelIconGetValueJavaLangObjectNull
            // setCompoundDrawablesRelative uses the drawable's existing bounds, so the bounds are
            // set to the intrinsic size first. A null icon skips this step and clears the start
            // drawable.
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val textView18 = titleText
            val temp5: Drawable? = icon
            // The top, end and bottom drawables are read back and kept, so only the start slot is
            // replaced.
            val temp6 = textView18.getCompoundDrawablesRelative()
            textView18.setCompoundDrawablesRelative(temp5, temp6[1], temp6[2], temp6[3])
        }
        if (dirtyFlags and 0x30200L != 0L) {
            val textView7 = titleText
            // The Int padding goes through dpToPx. For example, 8 becomes 8f, and the converted
            // result is applied first as start padding and then as end padding, while top and
            // bottom keep their current values.
            val viewModelPadding = viewModelPaddingGetValueUnboxViewModelPaddingGetValueJavaLangObjectNull.toFloat()
            val temp9 = PaddingBindingAdapter.dpToPx(viewModelPadding)
            textView7.setPaddingRelative(temp9, textView7.paddingTop, textView7.paddingEnd, textView7.paddingBottom)
            val viewModelPadding1 = PaddingBindingAdapter.dpToPx(viewModelPadding)
            // Reads paddingStart back after the first call, so the start value just set is kept
            // while the end value is replaced.
            textView7.setPaddingRelative(
                textView7.paddingStart,
                textView7.paddingTop,
                viewModelPadding1,
                textView7.paddingBottom
            )
        }
        if (dirtyFlags and 0x30040L != 0L) {
            // titleText shows the label value together with the icon and padding set above; the
            // title value goes to primaryText further down.
            TextBindingAdapter.setText(titleText, viewModelLabelGetValueJavaLangObjectNull)
        }
        // The listener objects are fixed fields, so they are attached only on a full rebind, which
        // init triggers once through invalidateAll.
        if (dirtyFlags and 0x20000L != 0L) {
            container.setOnClickListener(clickListener1)
            ButtonBindings.setMetadataListener(videoPlayer, playerListener)
            subtitleText.setOnClickListener(clickListener3)
            icon.setOnClickListener(clickListener4)
        }
        // Runs when the log target changed or on a rebind; with no LiveData or no view model, null
        // is passed.
        if (dirtyFlags and 0x38000L != 0L) {
            ButtonBindings.setTarget(videoPlayer, viewModelLogTargetGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x30400L != 0L) {
            // A null audioEnabled value arrives here as false because of safeUnbox above.
            val audioEnabled = viewModelAudioEnabledGetValueJavaLangBooleanFalseJavaLangObjectNull
            videoPlayer.audioEnabled = audioEnabled
        }
        if (dirtyFlags and 0x30020L != 0L) {
            ButtonBindings.setMuted(videoPlayer, viewModelMuted)
        }
        // setLoading receives the playWhenReady value, which is false when the LiveData or its
        // value is null.
        if (dirtyFlags and 0x30008L != 0L) {
            ButtonBindings.setLoading(
                videoPlayer,
                viewModelPlayWhenReadyGetValueUnboxViewModelPlayWhenReadyGetValueJavaLangObjectNull
            )
        }
        if (dirtyFlags and 0x30010L != 0L) {
            ButtonBindings.setPlayerState(videoPlayer, viewModelPlayerStateGetValueJavaLangObjectNull)
        }
        // The media items reach the player through setTags; a null list is passed as null.
        if (dirtyFlags and 0x30001L != 0L) {
            ButtonBindings.setTags(videoPlayer, viewModelMediaItemsGetValue as List<String>?)
        }
        // The cover URL is applied with the fixed ImageType.F_W450_H675 value, and a null URL is
        // passed through.
        if (dirtyFlags and 0x30100L != 0L) {
            CoverBindings.setCoverUrl(
                videoPlayer,
                viewModelCoverUrlGetValueJavaLangObjectNull,
                ImageType.F_W450_H675
            )
        }
        // The icon's visibility follows iconVisible, with null treated as false.
        if (dirtyFlags and 0x34000L != 0L) {
            ViewBindingAdapter.setVisibleFlag(icon, viewModelIconVisibleGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x30800L != 0L) {
            TextBindingAdapter.setText(primaryText, viewModelTitleGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x31000L != 0L) {
            TextBindingAdapter.setText(secondaryText, viewModelSubtitleGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x30004L != 0L) {
            // The number goes through bindNumberText instead of setText, and null is passed
            // unchanged.
            bindNumberText(numberText, viewModelNumberGetValueJavaLangObjectNull)
        }
        if (dirtyFlags and 0x30002L != 0L) {
            TextBindingAdapter.setText(footerText, viewModelFooterGetValueJavaLangObjectNull)
        }
    }

    /**
     * Click ids come from the ClickAdapter fields: 1 for container, 3 for subtitleText and 4 for
     * icon. Any other id does nothing, and so does any click while no view model is set.
     */
    override fun onItemClick(item: Int, view: View?) {
        if (item != 1) {
            if (item != 3) {
                if (item == 4) {
                    val viewModel2 = viewModel
                    if (viewModel2 != null) {
                        viewModel2.onSecondaryClick()
                    }
                }
            } else {
                val viewModel2 = viewModel
                if (viewModel2 != null) {
                    viewModel2.onNextClick()
                }
            }
        } else {
            val viewModel2 = viewModel
            if (viewModel2 != null) {
                viewModel2.onContainerClick()
            }
        }
    }

    /**
     * Metadata from playerListener goes to the current view model, null included; it is dropped
     * when no view model is set.
     */
    override fun onPlayerMetadata(metadata: Metadata?) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.onMetadata(metadata)
        }
    }

    /**
     * Built once for the class, before any instance exists, because the public constructor passes
     * it to mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // mapBindings places the views that carry these ids into slots 10 and 11 of the
            // bindings array.
            sparseIntArray.put(2131363760, 10)
            sViewsWithIds.put(2131365317, 11)
        }
    }

    /**
     * Runs after the base constructor has stored slots 1 to 10, so the base view fields used below
     * are already set. setTag(null) clears the layout tags that mapBindings used to find views,
     * and setRootTag links the root view to this binding.
     */
    init {
        this.clickListener1 = ClickAdapter(this, 1)
        this.playerListener = PlayerMetadataForwarder(this)
        this.clickListener3 = ClickAdapter(this, 3)
        this.clickListener4 = ClickAdapter(this, 4)
        this.container = bindings[0] as RoundedConstraintLayout
        this.container.setTag(null)
        this.recyclerView.setTag(null)
        this.titleText.setTag(null)
        this.videoPlayer.setTag(null)
        this.subtitleText.setTag(null)
        this.icon.setTag(null)
        primaryText.setTag(null)
        secondaryText.setTag(null)
        numberText.setTag(null)
        this.footerText.setTag(null)
        setRootTag(view)
        // Comes last so the first pass sees the listeners and container assigned; it replaces the
        // initial -1 with 0x20000 and schedules that pass.
        invalidateAll()
    }
}
