/*
 * Binds a PlayerControls model to a video card made of text views, image views, a rounded card
 * layout and a CoveredVideoPlayerView. Only playlist and playWhenReady are observed, at indices 0
 * and 1, and they mark bits 0x1 and 0x2; setVariable marks 0x4 and invalidateAll marks 0x8.
 * executeBindings reads the plain model properties only on 0x4 or 0x8, re-reads each LiveData on
 * its own bit or either high bit, and attaches the six click listeners only on 0x8. Clicks come
 * back through onItemClick, which picks a playback method on the current model by the listener's
 * id.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.math.LogAccumulators
import app.listeners.ClickAdapter
import playerbinding.ButtonBindings
import playerbinding.CoverBindings
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import player.PlayerControls
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.GlideImageView
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView

// bindings holds the views mapped from the layout, indexed by their binding position
public class VideoCardBinding6 private constructor(
  `component`: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : VideoCardBinding5(`component`, root, bindings[13] as TextView,
    bindings[1] as CoveredVideoPlayerView, bindings[5] as RoundedFrameLayout,
    bindings[7] as TextView, bindings[8] as TextView, bindings[10] as GlideImageView,
    bindings[4] as TextView, bindings[9] as TextView, bindings[11] as TextView),
    ClickAdapter.Callback {
  /**
   * The bits are 0x1 playlist, 0x2 playWhenReady, 0x4 new model and 0x8 full rebind. The -1 start
   * value is overwritten with 8 by the invalidateAll call in init.
   */
  public var dirtyFlags: Long = -1

  public val rootLayout: ConstraintLayout

  public val cardLayout: RoundedConstraintLayout

  public val thumbnailImage: AppCompatImageView

  public val badgeImage: AppCompatImageView

  public val coverImage: GlideImageView

  public val watchClickListener: ClickAdapter

  public val commentClickListener: ClickAdapter

  public val moreClickListener: ClickAdapter

  public val rootClickListener: ClickAdapter

  public val replayClickListener: ClickAdapter

  public val shareClickListener: ClickAdapter

  public constructor(`component`: DataBindingComponent?, root: View) : this(`component`, root,
      ViewDataBinding.mapBindings(`component`, root, 17, null, sViewsWithIds))

  /**
   * Clears the mapped views' layout tags and registers root. The six listeners built below are
   * only attached to views in executeBindings under bit 0x8.
   */
  init {
    this.title.setTag(null)
    this.rootLayout = bindings[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.cardLayout = bindings[12] as RoundedConstraintLayout
    this.cardLayout.setTag(null)
    this.thumbnailImage = bindings[2] as AppCompatImageView
    this.thumbnailImage.setTag(null)
    this.badgeImage = bindings[3] as AppCompatImageView
    this.badgeImage.setTag(null)
    this.coverImage = bindings[6] as GlideImageView
    this.coverImage.setTag(null)
    this.videoPlayer.setTag(null)
    this.frame.setTag(null)
    this.subtitle.setTag(null)
    this.badge.setTag(null)
    this.thumbnail.setTag(null)
    this.duration.setTag(null)
    this.views.setTag(null)
    this.timeText.setTag(null)
    setRootTag(root)
    // listeners
    watchClickListener = ClickAdapter(this, 6)
    commentClickListener = ClickAdapter(this, 4)
    moreClickListener = ClickAdapter(this, 3)
    rootClickListener = ClickAdapter(this, 1)
    replayClickListener = ClickAdapter(this, 5)
    shareClickListener = ClickAdapter(this, 2)
    invalidateAll()
  }

  /**
   * Every mask in executeBindings (0xc, 0xd, 0xe, 0x8) includes 0x8, so this one bit re-reads
   * everything and reattaches the listeners.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
        dirtyFlags = 8
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Only variable id 7 is accepted. Any other id returns false and leaves model and flags
   * untouched. Bit 0x4 matches the 0xc, 0xd and 0xe masks but not 0x8, so a new model does not
   * reattach listeners.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    if (variableId != 7) {
        return false
    }
    this.model = variable as PlayerControls?
    synchronized(this) {
        dirtyFlags = dirtyFlags or 4
    }
    notifyPropertyChanged(7)
    requestRebind()
    return true
  }

  /**
   * Index 0 is playlist and index 1 is playWhenReady, matching the updateLiveDataRegistration
   * calls; any other index returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelPlaylist(`object` as LiveData<List<String>>?, fieldId)
      }
      1 -> {
        return onChangeViewModelPlayWhenReady(`object` as LiveData<Boolean>?, fieldId)
      }
    }
    return false
  }

  /**
   * fieldId 0 sets 0x1 and returns true to request a rebind; the next handler does the same with
   * 0x2.
   */
  private fun onChangeViewModelPlaylist(viewModelPlaylist: LiveData<List<String>>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelPlayWhenReady(viewModelPlayWhenReady: LiveData<Boolean>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * The flags are copied and cleared under the lock. Example: only playWhenReady changes, so dirty
   * is 0x2; 0x2 and 0xe is nonzero while 0xc, 0xd and 0x8 are zero, so only setLoading runs.
   */
  public override fun executeBindings(): Unit  {
    var dirty: Long = 0L
    synchronized(this) {
        dirty = dirtyFlags
        dirtyFlags = 0
    }
    val viewModel = this.model
    var viewModelDuration: String? = null
    var viewModelThumbnailUrl: String? = null
    var viewModelIsBuffering = false
    var viewModelQuality: String? = null
    var viewModelIsPlaying = false
    var viewModelCaption: String? = null
    var viewModelSubtitle: String? = null
    var viewModelStatusText: String? = null
    var viewModelVideoUrl: String? = null
    var viewModelErrorMessage: String? = null
    var viewModelIsMuted = false
    var viewModelTitle: String? = null
    var viewModelIsReady = false
    var viewModelPlaybackState: LogAccumulators.LogTarget? = null
    var viewModelIsFullscreen = false
    var viewModelPlaylistGetValue: List<String>? = null
    var viewModelPlayWhenReadyGetValue = false

    if (dirty and 0xfL != 0L) {

        // These properties are not observed. They are read only when the viewModel is replaced or
        // everything is invalidated, so a change to isPlaying shows only after setVariable or
        // invalidateAll. A null viewModel skips the reads and leaves the null and false defaults.
        if (dirty and 0xcL != 0L && viewModel != null) {

                // read viewModel.duration
                viewModelDuration = viewModel.duration
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.thumbnailUrl
                // read viewModel.isBuffering
                viewModelIsBuffering = viewModel.isBuffering
                // read viewModel.quality
                viewModelQuality = viewModel.quality
                // read viewModel.isPlaying
                viewModelIsPlaying = viewModel.isPlaying
                // read viewModel.caption
                viewModelCaption = viewModel.caption
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle
                // read viewModel.statusText
                viewModelStatusText = viewModel.statusText
                // read viewModel.videoUrl
                viewModelVideoUrl = viewModel.videoUrl
                // read viewModel.errorMessage
                viewModelErrorMessage = viewModel.errorMessage
                // read viewModel.isMuted
                viewModelIsMuted = viewModel.isMuted
                // read viewModel.title
                viewModelTitle = viewModel.title
                // read viewModel.isReady
                viewModelIsReady = viewModel.isReady
                // read viewModel.playbackState
                viewModelPlaybackState = viewModel.playbackState
                // read viewModel.isFullscreen
                viewModelIsFullscreen = viewModel.isFullscreen
        }
        // 0xd is 0x1, 0x4 and 0x8 combined: the playlist bit or either high bit.
        if (dirty and 0xdL != 0L) {

                // read viewModel.playlist
                val viewModelPlaylist = viewModel?.playlist
            updateLiveDataRegistration(0, viewModelPlaylist)


                // read viewModel.playlist.getValue()
                viewModelPlaylistGetValue = viewModelPlaylist?.value
        }
        // 0xe is 0x2, 0x4 and 0x8 combined; a null value unboxes to false.
        if (dirty and 0xeL != 0L) {

                // read viewModel.playWhenReady
                val viewModelPlayWhenReady = viewModel?.playWhenReady
            updateLiveDataRegistration(1, viewModelPlayWhenReady)


                // read viewModel.playWhenReady.getValue()
                viewModelPlayWhenReadyGetValue = ViewDataBinding.safeUnbox(
                viewModelPlayWhenReady?.value)
        }
    }
    // Applies all plain properties at once. With a null model, texts and image URLs get null, the
    // visible flags get false, and cardLayout stays VISIBLE because isFullscreen defaults to
    // false.
    if (dirty and 0xcL != 0L) {
            TextBindingAdapter.setText(title, viewModelQuality)
            // INVISIBLE, unlike GONE, keeps the card's space in the layout.
            cardLayout.setVisibility(if (viewModelIsFullscreen) View.INVISIBLE else View.VISIBLE)
            ViewBindingAdapter.setVisibleFlag(thumbnailImage, viewModelIsPlaying)
            ViewBindingAdapter.setVisibleFlag(badgeImage, viewModelIsReady)
            ImageViewBindings.setImageUrl(coverImage, viewModelThumbnailUrl)
            ButtonBindings.setTarget(videoPlayer, viewModelPlaybackState)
            ButtonBindings.setCacheable(videoPlayer, viewModelIsBuffering)
            CoverBindings.setCoverUrl(videoPlayer, viewModelSubtitle, ImageType.F_W450_H675)
            TextBindingAdapter.setText(subtitle, viewModelErrorMessage)
            TextBindingAdapter.setText(badge, viewModelCaption)
            ImageViewBindings.setImageUrl(thumbnail, viewModelVideoUrl)
            TextBindingAdapter.setText(duration, viewModelDuration)
            // duration is set twice, its text from duration and its visibility flag from isMuted.
            ViewBindingAdapter.setVisibleFlag(duration, viewModelIsMuted)
            TextBindingAdapter.setText(views, viewModelTitle)
            TextBindingAdapter.setText(timeText, viewModelStatusText)
    }
    // The listeners are attached only under 0x8, so they stay the same objects across model
    // changes.
    if (dirty and 0x8L != 0L) {
            rootLayout.setOnClickListener(rootClickListener)
            frame.setOnClickListener(shareClickListener)
            subtitle.setOnClickListener(moreClickListener)
            badge.setOnClickListener(commentClickListener)
            thumbnail.setOnClickListener(replayClickListener)
            timeText.setOnClickListener(watchClickListener)
    }
    // The player's loading state follows playWhenReady.
    if (dirty and 0xeL != 0L) {
            ButtonBindings.setLoading(videoPlayer, viewModelPlayWhenReadyGetValue)
    }
    // The playlist list, possibly null, is passed to the player as tags.
    if (dirty and 0xdL != 0L) {
            ButtonBindings.setTags(videoPlayer, viewModelPlaylistGetValue)
    }
  }
  /**
   * The id comes from the ClickAdapter that fired: rootLayout 1, frame 2, subtitle 3, badge 4,
   * thumbnail 5 and timeText 6. Ids 2 to 4 all pause and 5 and 6 both reset; other ids, or a null
   * model, do nothing.
   */
  public override fun onItemClick(id: Int, view: View?): Unit  {
    when(id) {
      1 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.startPlayback()
        }
      }
      2 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.pausePlayback()
        }
      }
      3 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.pausePlayback()
        }
      }
      4 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.pausePlayback()
        }
      }
      5 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.resetState()
        }
      }
      6 -> {
        // viewModel
        val viewModel = model
        // viewModel != null
        if (viewModel != null) {
            viewModel.resetState()
        }
      }
      else -> {
      }
    }
  }
  /**
   * Places id-only views in slots 14 to 16 of the 17-slot array that mapBindings fills.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
    put(R.id.card_layout, 14)
    put(R.id.item_time, 15)
    put(R.id.watch_button_container, 16)
    }
  }
}
