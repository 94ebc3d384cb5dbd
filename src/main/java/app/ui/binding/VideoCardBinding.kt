/*
 * Binds a content option model to a card that shows an icon, a title and either an image flipper
 * or a muted, looping video player. The model's plain fields are read when the model is set, while
 * its playlist LiveData is observed on its own and passed to the player as tags. A click on the
 * root calls the model's onCardClick, and bits in mDirtyFlags decide which of these parts
 * executeBindings redoes.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ImageFlipperBindings
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.model4.ContentOptionModel
import playerbinding.ButtonBindings
import playerbinding.CoverBindings
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import flipperimage.FlipperImage
import co.dalleno.common.flipper.image.ImageFlipper
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * The base binding receives slot 3 as the icon ImageView and slot 4 as the title TextView.
 */
class VideoCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ImageTextBinding5(root, bindings[3] as ImageView, bindings[4] as TextView, bindingComponent),
    ClickAdapter.Callback
    {

    // Six slots: 0 root, 1 flipper, 2 player, 3 icon, 4 text, 5 the id-only cover view.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

        private val rootLayout: ConstraintLayout

        private val clickListener: ClickAdapter
                private val imageFlipper: ImageFlipper
                private val videoPlayer: CoveredVideoPlayerView

        // Bits: 0x1 playlist LiveData, 0x2 data model, 0x4 full invalidation; invalidateAll in
        // init replaces the starting -1 with 0x4.
        private var mDirtyFlags = -1L
        init {
            // initialize

    val content = bindings[5] as RoundedFrameLayout?
    // bindings
    this.iconView.tag = null
    this.rootLayout = bindings[0] as ConstraintLayout
    this.rootLayout.tag = null
    this.imageFlipper = bindings[1] as ImageFlipper
    this.imageFlipper.tag = null
    this.videoPlayer = bindings[2] as CoveredVideoPlayerView
    this.videoPlayer.tag = null
    this.textView.tag = null
    setRootTag(root)
            this.clickListener = ClickAdapter(this, 1)
            invalidateAll()
        }


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mData: ContentOptionModel? = this.mData
        // dataChanged is nonzero for any of the three bits, so the playlist is re-registered on
        // every pass. Plain fields are re-read only under 0x6, a new model or a full invalidation,
        // so a playlist change alone (0x1) skips them.
        val dataChanged = dirtyFlags and 0x7L
        var dataContent: String? = null
        var dataContentIcon: String? = null
        var dataContentImages: List<FlipperImage>? = null
        var dataContentPlaylist: List<Any>? = null
        var dataContentCover: String? = null
        var flag: Boolean = false
        var dataContentIsLive: Boolean = false
        if (dataChanged != 0L) {
            var playlistLiveData: LiveData<List<Any>>? = null
            if ((dirtyFlags and 0x6L) != 0L) {
                if (mData != null) {
                    dataContentIsLive = mData.isLive
                    dataContent = mData.thumbnailTitle
                    dataContentCover = mData.coverUrl
                    dataContentIcon = mData.iconUrl
                    dataContentImages = mData.images
                }
                // flag is the inverse of isLive, so the flipper and the player always get opposite
                // visibility flags; with no model isLive stays false, the flipper gets true and
                // the player false.
                flag = !dataContentIsLive

            }
            if (mData != null) {
                playlistLiveData = mData.playlistLiveData
            }
            // Slot 0 matches case 0 in onFieldChange. Passing null when data is null unregisters the old
            // playlist.
            updateLiveDataRegistration(0, playlistLiveData)
            if (playlistLiveData != null) {
                dataContentPlaylist = playlistLiveData.value
            }

        }
        // These writes share the 0x6 mask with the reads above, so a playlist-only pass does not
        // overwrite the views with null defaults.
        if ((dirtyFlags and 0x6L) != 0L) {
            ImageViewBindings.loadImage(this.iconView, dataContentIcon, ImageType.F_W130_H130, false, false)
            ViewBindingAdapter.setVisibleFlag(this.imageFlipper, flag)
            ImageFlipperBindings.submitImages(imageFlipper, dataContentImages, true)
            ViewBindingAdapter.setVisibleFlag(this.videoPlayer, dataContentIsLive)
            CoverBindings.setCoverUrl(videoPlayer, dataContentCover, ImageType.F_W130_H130)
            TextBindingAdapter.setText(this.textView, dataContent)
        }

        // Player settings and the click listener depend on no model value and are applied only on
        // full invalidation.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener)
            videoPlayer.audioEnabled = false
            ButtonBindings.setLoading(videoPlayer, true)
            ButtonBindings.setRepeat(videoPlayer, true)
            ButtonBindings.setResizeMode(videoPlayer, VideoPlayerView.ResizeMode.ZOOM)

        }
        // This runs on every pass, so the tags follow both a new model and a playlist change; with
        // no model or no value they receive null.
        if (dataChanged != 0L) {
            @Suppress("UNCHECKED_CAST")
            ButtonBindings.setTags(videoPlayer, dataContentPlaylist as List<String>?)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    // Only slot 0, the playlist registration, is handled; any other id returns false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeDataPlaylistLiveData(`object` as LiveData<List<*>>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeDataPlaylistLiveData(dataPlaylistLiveData: LiveData<List<*>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // Stores the model whatever variableId is, marks bit 0x2, notifies id 7 and requests a rebind;
    // it always returns true.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mData = variable as ContentOptionModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
        return true
    }

    // The ClickAdapter with id 1 on the root leads here, and nothing happens while no model is
    // bound.
    override fun onItemClick(position: Int, view: View) {
        val data: Any? = mData
        if (data != null) {
            data as ContentOptionModel
                data.onCardClick()
        }
    }

    companion object {
        /**
         * There are no included layouts, so only the id table is filled.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {

            // R.id.cover maps to slot 5, which init reads as a RoundedFrameLayout.
            sViewsWithIds!!.put(R.id.cover, 5)

        }
    }

}
