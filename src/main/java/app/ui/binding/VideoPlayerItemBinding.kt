/*
 * Binds the nine LiveData fields of a ControlViewModel to a VideoPlayerView, its poster ImageView
 * and the root layout, and sends player events and metadata back to the view model. setViewModel,
 * invalidateAll and onFieldChange only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later swaps the bits out under the lock, rereads each LiveData whose bit is set
 * and pushes its value to the player or the poster. Bit 0x400 is set only by invalidateAll and
 * attaches the listener objects built in init, so the player is wired to this binding only after a
 * full rebind has run.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Metadata
import app.binding6.ImageViewBindings
import app.lifecycle3.ActionDispatcher
import app.listeners.OwnerBinder
import app.listeners.PlayerMetadataForwarder
import app.listeners.VideoPlayerAdapter
import app.listeners.VideoPlayerEventAdapter
import app.listeners.VideoPlayerForwarder
import app.player.VideoPlayerBindingAdapters
import app.ui.contract.ControlViewModel
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.disposables.Disposable

public class VideoPlayerItemBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : VideoBinding2(component, root, bindings[2] as ImageView, bindings[1] as VideoPlayerView,
    bindings[0] as ConstraintLayout),
    VideoPlayerForwarder.VideoPlayerCallback,
    OwnerBinder.OwnerCallback,
    VideoPlayerEventAdapter.Callback,
    VideoPlayerAdapter.Callback,
    PlayerMetadataForwarder.PlayerMetadataCallback {
  /**
   * Bits 0x1 to 0x100 mark LiveData slots 0 to 8, in the same order as the handlers in
   * onFieldChange. 0x200 marks a new view model and 0x400 a full rebind. Bits above 0x400 exist
   * only in the local copy inside executeBindings.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val mCallback1: VideoPlayerForwarder

  @JvmField
  public val mCallback3: OwnerBinder

  @JvmField
  public val mCallback4: VideoPlayerEventAdapter

  @JvmField
  public val mCallback5: VideoPlayerAdapter

  @JvmField
  public val mCallback6: PlayerMetadataForwarder

  public constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

  init {
    this.posterImage.setTag(null)
    this.videoPlayer.setTag(null)
    this.rootLayout.setTag(null)
    setRootTag(root)
    // listeners
    mCallback1 = VideoPlayerForwarder(this, 3)
    mCallback3 = OwnerBinder(this)
    mCallback4 = VideoPlayerEventAdapter(this)
    mCallback5 = VideoPlayerAdapter(this)
    mCallback6 = PlayerMetadataForwarder(this)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Only 0x400 is set, but every LiveData mask and every view-update mask includes it, so the
      // whole layout is rebound.
      mDirtyFlags = 0x400L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * variableId is ignored, and any value is cast to ControlViewModel.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    setViewModel(variable as ControlViewModel?)
    return true
  }

  /**
   * 0x200 is part of every LiveData mask, so on the next pass all nine fields are reread and
   * registered against the new model.
   */
  public override fun setViewModel(ViewModel: ControlViewModel?) {
    this.viewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x200L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  /**
   * localFieldId matches the slot passed to updateLiveDataRegistration. For example, a new
   * ThumbUrl value arrives as slot 6 and sets 0x40, so the next pass runs only the blocks masked
   * with 0x640 and reloads the poster.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelPlaybackCue(`object`, fieldId)
      }
      1 -> {
        return onChangeViewModelPlaybackState(`object`, fieldId)
      }
      2 -> {
        return onChangeViewModelProgressInterval(`object`, fieldId)
      }
      3 -> {
        return onChangeViewModelProgressState(`object`, fieldId)
      }
      4 -> {
        return onChangeViewModelPlaybackSpeed(`object`, fieldId)
      }
      5 -> {
        return onChangeViewModelSubtitleTrackGroup(`object`, fieldId)
      }
      6 -> {
        return onChangeViewModelThumbUrl(`object`, fieldId)
      }
      7 -> {
        return onChangeViewModelAudioEnabled(`object`, fieldId)
      }
      8 -> {
        return onChangeViewModelThumbVisible(`object`, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelPlaybackCue(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPlaybackState(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelProgressInterval(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelProgressState(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPlaybackSpeed(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSubtitleTrackGroup(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelThumbUrl(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAudioEnabled(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelThumbVisible(ViewModelObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  /**
   * Taking and zeroing the flags under the lock means a change that arrives during this pass
   * queues a new bind instead of being lost. All reads happen first, then the view updates, and
   * each update is guarded by the same mask as its read.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel: ControlViewModel? = this.viewModel
    var playbackCue: VideoPlayerView.Cue? = null
    var playbackState: VideoPlayerView.PlaybackState? = null
    var progressInterval: Long = 0L
    var progressState: Boolean? = null
    var progressStateNonNull: Boolean = false
    var playbackSpeed: Float = 0.0f
    var subtitleTrackGroup: List<String>? = null
    var thumbUrl: String? = null
    var audioEnabled: Boolean = false
    var thumbVisible: Boolean? = null
    var thumbVisibleNonNull: Boolean = false
    var thumbVisibility: Int = View.GONE
    if ((dirtyFlags and 0x7ffL) != 0L) {
      if ((dirtyFlags and 0x601L) != 0L) {
          val data = viewModel?.getPlaybackCue()
          // Registering slot 0 with the current model's LiveData replaces any earlier
          // registration. With no view model, data is null and playbackCue stays null.
          updateLiveDataRegistration(0, data)
          playbackCue = data?.value
      }
      if ((dirtyFlags and 0x602L) != 0L) {
          val data = viewModel?.getPlaybackState()
          updateLiveDataRegistration(1, data)
          playbackState = data?.value
      }
      if ((dirtyFlags and 0x604L) != 0L) {
          val data = viewModel?.getProgressInterval()
          updateLiveDataRegistration(2, data)
          // safeUnbox turns a null into 0L here, into 0.0f for the speed and into false for the
          // audio flag. A missing view model therefore sends interval 0, speed 0.0f and audio off.
          progressInterval = ViewDataBinding.safeUnbox(data?.value)
      }
      if ((dirtyFlags and 0x608L) != 0L) {
          val data = viewModel?.getProgressState()
          updateLiveDataRegistration(3, data)
          progressState = data?.value
          progressStateNonNull = progressState != null
          if ((dirtyFlags and 0x608L) != 0L) {
              dirtyFlags = dirtyFlags or if (progressStateNonNull) 0x1000L else 0x800L
          }
      }
      if ((dirtyFlags and 0x610L) != 0L) {
          val data = viewModel?.getPlaybackSpeed()
          updateLiveDataRegistration(4, data)
          playbackSpeed = ViewDataBinding.safeUnbox(data?.value)
      }
      if ((dirtyFlags and 0x620L) != 0L) {
          val data = viewModel?.getSubtitleTrackGroup()
          updateLiveDataRegistration(5, data)
          subtitleTrackGroup = data?.value
      }
      if ((dirtyFlags and 0x640L) != 0L) {
          val data = viewModel?.getThumbUrl()
          updateLiveDataRegistration(6, data)
          thumbUrl = data?.value
      }
      if ((dirtyFlags and 0x680L) != 0L) {
          val data = viewModel?.getAudioEnabled()
          updateLiveDataRegistration(7, data)
          audioEnabled = ViewDataBinding.safeUnbox(data?.value)
      }
      if ((dirtyFlags and 0x700L) != 0L) {
          val data = viewModel?.getThumbVisible()
          updateLiveDataRegistration(8, data)
          thumbVisible = data?.value
          // For thumbVisible, the local bit 0x4000 marks a non-null value and gates the unboxing
          // below, while 0x2000 marks a null value.
          thumbVisibleNonNull = thumbVisible != null
          if ((dirtyFlags and 0x700L) != 0L) {
              if (thumbVisibleNonNull) {
                  dirtyFlags = dirtyFlags or 0x4000L
              }
              else {
                  dirtyFlags = dirtyFlags or 0x2000L
              }
          }
      }
    }
    // a missing progress state counts as true
    val progressVisible: Boolean = if ((dirtyFlags and 0x608L) != 0L) (progressState ?: true) else false
    // the thumbnail is hidden only when the view model explicitly reports false
    if ((dirtyFlags and 0x4000L) != 0L) {
      // Cases when 0x700 is set: false takes this branch and leaves the visibility at GONE; true
      // sets VISIBLE; null goes to the else branch and gives VISIBLE.
      val visible: Boolean = ViewDataBinding.safeUnbox(thumbVisible)
      if ((dirtyFlags and 0x4000L) != 0L) {
          dirtyFlags = dirtyFlags or if (visible) 0x10000L else 0x8000L
      }
      if (visible) {
          thumbVisibility = View.VISIBLE
      }
    }
    else {
      thumbVisibility = View.VISIBLE
    }
    // This covers passes where 0x700 is not set and null values. The result is applied to the
    // poster only under 0x700.
    if ((dirtyFlags and 0x700L) == 0L || !thumbVisibleNonNull) {
        thumbVisibility = View.VISIBLE
    }
    if ((dirtyFlags and 0x700L) != 0L) {
        this.posterImage.setVisibility(thumbVisibility)
    }
    if ((dirtyFlags and 0x640L) != 0L) {
        // The poster reloads when the URL changes. A null thumbUrl is still passed to loadImage,
        // along with the fixed ImageType and the two flags.
        ImageViewBindings.loadImage(this.posterImage, thumbUrl, ImageType.F_W130_H130, true, false)
    }
    if ((dirtyFlags and 0x680L) != 0L) {
        this.videoPlayer.setAudioEnabled(audioEnabled)
    }
    // Runs only on a full rebind. It hands the adapters and forwarders to the player and
    // subscribes mCallback3 to playWhenReady.
    if ((dirtyFlags and 0x400L) != 0L) {
        VideoPlayerBindingAdapters.bindPlayerAdapter(this.videoPlayer, mCallback5)
        VideoPlayerBindingAdapters.bindMetadataListener(this.videoPlayer, mCallback6)
        VideoPlayerBindingAdapters.bindPlayerForwarder(this.videoPlayer, mCallback1)
        val videoPlayer = this.videoPlayer
        val listener = mCallback3
        val disposable = videoPlayer.playWhenReady.subscribe { playWhenReady ->
            listener.onPlayWhenReadyChanged(playWhenReady)
        }
        // keep a single subscription per view, disposing the one bound before
        val tag = videoPlayer.getTag(2131365013)
        // The new Disposable is stored before the old one is disposed, so the tag always holds the
        // live subscription and each full rebind leaves a single subscriber.
        videoPlayer.setTag(2131365013, disposable)
        val previous = tag as Disposable?
        if (previous != null) {
            previous.dispose()
        }
        VideoPlayerBindingAdapters.bindEventAdapter(this.videoPlayer, mCallback4)
    }
    if ((dirtyFlags and 0x608L) != 0L) {
        // progressVisible is false only for an explicit false value; null and true both pass true.
        VideoPlayerBindingAdapters.setProgressState(this.videoPlayer, progressVisible)
    }
    if ((dirtyFlags and 0x610L) != 0L) {
        this.videoPlayer.setPlaybackSpeed(playbackSpeed)
    }
    if ((dirtyFlags and 0x604L) != 0L) {
        this.videoPlayer.setProgressInterval(progressInterval)
    }
    if ((dirtyFlags and 0x601L) != 0L) {
        VideoPlayerBindingAdapters.setPlaybackCue(this.videoPlayer, playbackCue)
    }
    if ((dirtyFlags and 0x602L) != 0L) {
        // A null playback state skips applyPlaybackState, so the player keeps whatever state it
        // last had.
        if (playbackState != null) {
            this.videoPlayer.applyPlaybackState(playbackState)
        }
    }
    if ((dirtyFlags and 0x620L) != 0L) {
        // A null track list is passed to setSubtitleTrackGroup unchanged.
        VideoPlayerBindingAdapters.setSubtitleTrackGroup(this.videoPlayer, subtitleTrackGroup)
    }
  }
  /**
   * Forwards each player event to the target returned by getVideoPlayerEvents through
   * ActionDispatcher. Events are dropped while no view model is set.
   */
  public override fun onVideoPlayerState(state: VideoPlayerView.VideoPlayerEvent?): Unit  {
    val viewModel: ControlViewModel? = this.viewModel
    if (viewModel != null) {
        ActionDispatcher.dispatch(viewModel.getVideoPlayerEvents(), state)
    }
  }
  /**
   * Same pattern for media3 Metadata, which is sent to the target returned by getPlayerMetadata,
   * or dropped without a view model.
   */
  public override fun onPlayerMetadata(metadata: Metadata?): Unit  {
    val viewModel: ControlViewModel? = this.viewModel
    if (viewModel != null) {
        ActionDispatcher.dispatch(viewModel.getPlayerMetadata(), metadata)
    }
  }
}
