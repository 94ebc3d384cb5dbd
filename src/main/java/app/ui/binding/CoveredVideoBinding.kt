/*
 * Binds a ContentHeaderModel presenter to a row holding an image, a title and a
 * CoveredVideoPlayerView, and uses a mask of dirty bits to choose which views to refresh.
 * setVariable and the observer on the presenter's video URL LiveData only set bits and request a
 * rebind. executeBindings later takes and clears the mask under the object lock and pushes the
 * current values into the views. A full invalidate installs the root click handler and the fixed
 * player options, and a click on the root layout reaches the presenter through onItemClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import show.grip.R
import app.binding6.ImageViewBindings
import app.listeners.ClickAdapter
import app.model4.ContentHeaderModel
import playerbinding.ButtonBindings
import playerbinding.CoverBindings
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * Binding for an item with an image, a title and a covered video player.
 */
class CoveredVideoBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageTextBinding3(root, bindings[2] as ImageView, bindings[3] as TextView, component), ClickAdapter.Callback {

    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 5,
            null, sViewsWithIds)
    )

    /**
     * Dirty bits: 0x1 is the observed video URL LiveData, 0x2 is the presenter and 0x4 is a full
     * rebind; zero means nothing is pending.
     */
    var mDirtyFlags = -1L
    // views
    val rootLayout: ConstraintLayout
    val mVideoView: CoveredVideoPlayerView
    // callback
    val mCallback1: ClickAdapter

    init {
        imageView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        mVideoView = bindings[1] as CoveredVideoPlayerView
        mVideoView.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        // Click id 1; onItemClick ignores the id because this is the only click source.
        mCallback1 = ClickAdapter(this, 1)
        // Runs last so the first executeBindings sees 0x4 and installs the listener and player
        // settings after every field above is assigned.
        invalidateAll()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Tells mapBindings to put the view with this id at index 4 of the five-slot array.
            put(R.id.guide_img_cover, 4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the 0x4 pass already rereads every value the other
            // bits cover.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only LiveData registered here, so any other slot reports no change.
        if (localFieldId != 0) {
            return false
        }
        return onChangeVideoUrls(observable as LiveData<*>?, fieldId)
    }

    private fun onChangeVideoUrls(liveData: LiveData<*>?, fieldId: Int): Boolean {
        var changed = false
        // Only a whole-object change marks the URLs dirty; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked, and the value must be a ContentHeaderModel or null or
        // the cast throws.
        presenter = variable as ContentHeaderModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        // Take and clear the mask under the lock so bits set while this pass runs are kept for the
        // next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val presenter = this.presenter
        // Any of the three bits means the video URL LiveData must be registered again and read.
        val listFlags = 7L and dirtyFlags
        var imageUrl: String? = null
        var title: String? = null
        var coverImageUrl: String? = null
        var videoUrls: List<String>? = null

        if (listFlags != 0L) {
            // Presenter fields are read only when the presenter changed or on a full rebind; e.g.
            // a URL-only change gives dirtyFlags 0x1, so 0x1 and 6 is 0 and the image, cover and
            // title are left alone.
            if ((dirtyFlags and 6L) != 0L && presenter != null) {
                title = presenter.title()
                imageUrl = presenter.imageUrl()
                coverImageUrl = presenter.coverImageUrl()
            }
            val videoUrlsData = presenter?.videoUrls()
            // Points slot 0 at the current presenter's LiveData so its later changes arrive
            // through onFieldChange.
            updateLiveDataRegistration(0, videoUrlsData)
            videoUrls = videoUrlsData?.value
        }

        if ((dirtyFlags and 6L) != 0L) {
            // One image size is shared by the thumbnail and the player's cover.
            val type = ImageType.F_W130_H130
            ImageViewBindings.loadImage(imageView, imageUrl, type, false, false)
            CoverBindings.setCoverUrl(mVideoView, coverImageUrl, type)
            TextBindingAdapter.setText(titleView, title)
        }

        // One-time setup on a full rebind: muted, looping, zoom-resized playback with loading
        // shown.
        if ((dirtyFlags and 0x4L) != 0L) {
            rootLayout.setOnClickListener(mCallback1)
            mVideoView.audioEnabled = false
            ButtonBindings.setLoading(mVideoView, true)
            ButtonBindings.setRepeat(mVideoView, true)
            ButtonBindings.setResizeMode(mVideoView, VideoPlayerView.ResizeMode.ZOOM)
        }

        if (listFlags != 0L) {
            // Runs for any dirty bit, so the player's URL list follows each LiveData update.
            ButtonBindings.setTags(mVideoView, videoUrls)
        }
    }

    override fun onItemClick(id: Int, view: View?) {
        presenter?.onClicked()
    }
}
