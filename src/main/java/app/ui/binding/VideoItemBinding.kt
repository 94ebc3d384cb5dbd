/*
 * Binds a video playback state object to a card with a covered video player, title, cover image,
 * badge, avatar image and caption. Ten LiveData fields are registered under local ids 0 to 9, and
 * each marks dirty bit 1 shl id when it changes. setPoster marks 0x400 and invalidateAll marks
 * 0x800; both masks are part of every block, so either one re-reads and re-applies everything.
 * executeBindings copies and clears the flags under the lock, reads the flagged values and then
 * pushes them to the views and the player. Player states and root clicks come back through
 * VideoPlayerForwarder and ClickAdapter and go to the model, while playback is started through a
 * delayed, cancellable runnable.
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
import app.binding6.ImageViewBindings
import app.binding6.ImageViewTarget2
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.listeners.VideoPlayerForwarder
import app.player.ButtonBindings
import app.player.CoverBindings
import app.ui.contract.VideoPlaybackState
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.Glide
import drawables.DrawableLoader
import Rp.g_2
import Up.e_2

/**
 * The base class receives the views at indices 2, 1, 5 and 6 of the mapped array. Indices 0, 3 and
 * 4 are kept in this class.
 */
class VideoItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : PosterBinding(
    component,
    root,
    _bindings[2] as ImageView,
    _bindings[1] as CoveredVideoPlayerView,
    _bindings[5] as android.widget.ImageView,
    _bindings[6] as TextView
), VideoPlayerForwarder.VideoPlayerCallback, ClickAdapter.Callback {
    /**
     * mapBindings fills an array of 9 views, and sViewIds decides the two highest indices.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 9, null, sViewIds)
    )

    /**
     * Bits 0x1 to 0x200 stand for LiveData ids 0 to 9, 0x400 for a new model and 0x800 for a full
     * rebind. The initial -1 is replaced by 0x800 in init, and all access is inside
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val titleView: TextView
    @JvmField
    val coverImageView: ImageView
    /**
     * Reports player states to onVideoPlayerState. It is attached to the player on full rebinds.
     */
    @JvmField
    val playerListener: VideoPlayerForwarder
    @JvmField
    val clickListener: ClickAdapter
    /**
     * The play task most recently posted to the player. It is kept so that the next play change
     * can cancel it before it runs.
     */
    private var pendingPlay: Runnable? = null
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes that arrive during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        var javaLangStringModelTitle: CharSequence? = null
        var androidxLifecycleLiveDataBooleanModelTitleVisible = false
        var javaUtilListModelTags: List<*>? = null
        var androidxLifecycleLiveDataBooleanModelBadgeVisible = false
        var javaLangStringModelCoverUrl: String? = null
        var javaLangStringModelCaptionText: String? = null
        var modelPlayDelayMs = 0L
        var modelPlayWhenReady = false
        var javaLangStringModelAvatarUrl: String? = null
        var modelImageUrl: String? = null
        var androidxLifecycleLiveDataBooleanModelImageVisible = false

        // 0xFFF covers every bit, so any dirty flag enters the read phase. Example: if only
        // captionText changes the flags are 0x20, which matches just the 0xC20 block.
        if (dirtyFlags and 0xFFFL != 0L) {
            if (dirtyFlags and 0xC01L != 0L) {
                val modelTitle = model?.title()
                updateLiveDataRegistration(0, modelTitle)
                javaLangStringModelTitle = modelTitle?.value
            }
            if (dirtyFlags and 0xC02L != 0L) {
                val modelTitleVisible = model?.titleVisible()
                updateLiveDataRegistration(1, modelTitleVisible)
                androidxLifecycleLiveDataBooleanModelTitleVisible = modelTitleVisible?.value ?: false
            }
            if (dirtyFlags and 0xC04L != 0L) {
                val modelTags = model?.tags()
                updateLiveDataRegistration(2, modelTags)
                javaUtilListModelTags = modelTags?.value
            }
            if (dirtyFlags and 0xC08L != 0L) {
                val modelBadgeVisible = model?.badgeVisible()
                updateLiveDataRegistration(3, modelBadgeVisible)
                androidxLifecycleLiveDataBooleanModelBadgeVisible = modelBadgeVisible?.value ?: false
            }
            if (dirtyFlags and 0xC10L != 0L) {
                val modelCoverUrl = model?.coverUrl()
                updateLiveDataRegistration(4, modelCoverUrl)
                javaLangStringModelCoverUrl = modelCoverUrl?.value
            }
            if (dirtyFlags and 0xC20L != 0L) {
                val modelCaptionText = model?.captionText()
                updateLiveDataRegistration(5, modelCaptionText)
                javaLangStringModelCaptionText = modelCaptionText?.value
            }
            // playDelayMs is read only here and is not observed. A change of delay takes effect
            // only when playWhenReady changes or the model is rebound.
            if (dirtyFlags and 0xE00L != 0L) {
                modelPlayDelayMs = model?.playDelayMs() ?: 0L
                val modelPlayWhenReadyData = model?.playWhenReady()
                updateLiveDataRegistration(9, modelPlayWhenReadyData)
                modelPlayWhenReady = modelPlayWhenReadyData?.value ?: false
            }
            if (dirtyFlags and 0xC40L != 0L) {
                val modelAvatarUrl = model?.avatarUrl()
                updateLiveDataRegistration(6, modelAvatarUrl)
                javaLangStringModelAvatarUrl = modelAvatarUrl?.value
            }
            if (dirtyFlags and 0xC80L != 0L) {
                val modelImageUrlData = model?.imageUrl
                updateLiveDataRegistration(7, modelImageUrlData)
                modelImageUrl = modelImageUrlData?.value
            }
            // imageVisible drives both the avatar image and the caption.
            if (dirtyFlags and 0xD00L != 0L) {
                val modelImageVisible = model?.imageVisible()
                updateLiveDataRegistration(8, modelImageVisible)
                androidxLifecycleLiveDataBooleanModelImageVisible = modelImageVisible?.value ?: false
            }
        }

        if (dirtyFlags and 0xC08L != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.badge, androidxLifecycleLiveDataBooleanModelBadgeVisible)
        }
        // Only invalidateAll sets 0x800, so the click listener, placeholder and player listener
        // are set on the first pass and on full rebinds, not on model swaps.
        if (dirtyFlags and 0x800L != 0L) {
            rootLayout.setOnClickListener(this.clickListener)
            CoverBindings.setPlaceholder(player, DrawableLoader.getDrawable(player.context, R.drawable.drawable_img_gap))
            ButtonBindings.bindPlayerListener(player, playerListener)
        }
        if (dirtyFlags and 0xC01L != 0L) {
            TextBindingAdapter.setText(titleView, javaLangStringModelTitle)
        }
        if (dirtyFlags and 0xC02L != 0L) {
            ViewBindingAdapter.setVisibleFlag(titleView, androidxLifecycleLiveDataBooleanModelTitleVisible)
        }
        if (dirtyFlags and 0xC10L != 0L) {
            val url = javaLangStringModelCoverUrl

            val view = coverImageView

            // A null or empty cover URL clears the image instead of starting a request.
            if (url != null && !url.isEmpty()) {
                // Starts the Glide request for the cover on the main-thread executor.
                val target = Glide.with(view).load(url).K(ImageViewTarget2(view))
                target.J(g_2(target.Q), null, target, e_2.a)
            } else {
                view.setImageDrawable(null)
            }
        }
        if (dirtyFlags and 0xC04L != 0L) {
            // A null model or value passes null tags to the player.
            ButtonBindings.setTags(player, javaUtilListModelTags)
        }
        if (dirtyFlags and 0xC80L != 0L) {
            // A null model gives a null cover URL.
            CoverBindings.setCover(player, modelImageUrl, ImageType.F_W750_H750)
        }
        if (dirtyFlags and 0xE00L != 0L) {
            // Playback starts after the model's delay; stopping is applied without delay.
            val playerView: VideoPlayerView = player
            // Example: with playWhenReady true and a delay of 300, a play task is posted 300 ms
            // out. If the value turns false first, that task is removed and a stop task is posted
            // with no delay, so a late start cannot override the stop.
            val delay = if (modelPlayWhenReady) modelPlayDelayMs else 0L
            val shouldPlay = modelPlayWhenReady
            // Cancelling the previous task means only the most recent requested state reaches the
            // player.
            pendingPlay?.let { playerView.removeCallbacks(it) }
            val playTask = Runnable {
                playerView.setPlayWhenReady(shouldPlay)
            }
            pendingPlay = playTask
            // Even with a delay of 0, the task runs later from the view's message queue and not
            // within this pass.
            playerView.postDelayed(playTask, delay)
        }
        if (dirtyFlags and 0xD00L != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.image, androidxLifecycleLiveDataBooleanModelImageVisible)
            ViewBindingAdapter.setVisibleFlag(this.caption, androidxLifecycleLiveDataBooleanModelImageVisible)
        }
        if (dirtyFlags and 0xC40L != 0L) {
            // The avatar is loaded into the base class's image view with the 50 by 50 image type.
            ImageViewBindings.loadImage(this.image, javaLangStringModelAvatarUrl, ImageType.F_W50_H50, false, true)
        }
        if (dirtyFlags and 0xC20L != 0L) {
            TextBindingAdapter.setText(this.caption, javaLangStringModelCaptionText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * The flags are replaced by 0x800 alone, which every block mask includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Called when a LiveData registered with updateLiveDataRegistration changes; the local id picks which dirty bit to
     * set. Unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each handler sets bit 1 shl localFieldId. The cases are listed out of order, with 5
        // after 8, but each id still maps to its own bit.
        when (localFieldId) {
            0 -> return onChangeModelTitle(`object` as LiveData<String>?, fieldId)
            1 -> return onChangeModelTitleVisible(
                `object` as LiveData<Boolean>?, fieldId
            )
            2 -> return onChangeModelTags(`object` as LiveData<List<String>>?, fieldId)
            3 -> return onChangeModelBadgeVisible(
                `object` as LiveData<Boolean>?, fieldId
            )
            4 -> return onChangeModelCoverUrl(`object` as LiveData<String>?, fieldId)
            6 -> return onChangeModelAvatarUrl(`object` as LiveData<String>?, fieldId)
            7 -> return onChangeModelImageUrl(`object` as LiveData<String>?, fieldId)
            8 -> return onChangeModelImageVisible(
                `object` as LiveData<Boolean>?, fieldId
            )
            5 -> return onChangeModelCaptionText(`object` as LiveData<String>?, fieldId)
            9 -> return onChangeModelPlayWhenReady(
                `object` as LiveData<Boolean>?, fieldId
            )
        }
        return false
    }

    private fun onChangeModelTitle(`object`: LiveData<String>?, fieldId: Int): Boolean {
        // Only BR._all counts as a change, and every handler below uses the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelTitleVisible(`object`: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeModelTags(`object`: LiveData<List<String>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeModelBadgeVisible(`object`: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeModelCoverUrl(`object`: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeModelAvatarUrl(`object`: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeModelImageUrl(`object`: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeModelImageVisible(`object`: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeModelCaptionText(`object`: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeModelPlayWhenReady(`object`: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    override fun onVideoPlayerState(state: VideoPlayerView.PlayerState) {
        // Player states that arrive while no model is bound are dropped.
        val model: VideoPlaybackState = this.model ?: return
        model.onPlayerStateChanged(state)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is ignored. Any value that is neither a VideoPlaybackState nor null throws on
        // the cast.
        setPoster(variable as VideoPlaybackState?)
        return true
    }

    override fun setPoster(model: VideoPlaybackState?) {
        // The model is stored before 0x400 is set, so the scheduled pass reads the new model's
        // LiveData and moves each registration over to it.
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        this.notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onItemClick(position: Int, item: View?) {
        // The ClickAdapter id is not checked, and a click with no model bound is ignored.
        val model: VideoPlaybackState = this.model ?: return
        model.onClick()
    }

    companion object {
        /**
         * Passed to mapBindings so that the views with ids caption and img_share are placed at
         * indices 7 and 8.
         */
        @JvmField
        val sViewIds: SparseIntArray

        init {
            sViewIds = SparseIntArray()
            sViewIds.put(R.id.caption, 7)
            sViewIds.put(R.id.img_share, 8)
        }
    }

    init {
        // Clearing the tags removes the layout binding tags once the views have been found.
        // setRootTag then marks the root for this binding.
        badge.tag = null
        rootLayout = _bindings[0] as ConstraintLayout
        rootLayout.tag = null
        titleView = _bindings[3] as TextView
        titleView.tag = null
        coverImageView = _bindings[4] as ImageView
        coverImageView.tag = null
        player.tag = null
        image.tag = null
        caption.tag = null
        setRootTag(root)
        // The listeners are created before invalidateAll so the first pass can attach them. Their
        // ids, 2 and 1, are not checked by the callbacks.
        playerListener = VideoPlayerForwarder(this, 2)
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }
}
