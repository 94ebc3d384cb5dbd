package show.grip.presentation.main.discover.welrivia

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * Activity-scoped so sibling fragments share one playback state.
 */
class WelriViaSharedViewModel(application: Application): BaseViewModel(application) {

    var currentVideoId: String? = null
    val isLoading = BehaviorRelay.createDefault(false)

    /**
     * Defaults hold until first update: position zero, paused, muted, autoplay on.
     */
    val currentPosition      = BehaviorRelay.createDefault(0)
    val isPlaying            = BehaviorRelay.createDefault(false)
    val isMuted              = BehaviorRelay.createDefault(true)
    val isAutoPlay           = BehaviorRelay.createDefault(true)
    /**
     * Publish relay keeps no value, so late subscribers miss past events.
     */
    val eventStream          = PublishRelay.create<VideoPlayerView.PlayerState>()
    /**
     * True when the banner pager has moved to another page; the discover list then takes the
     * stored selected page.
     */
    val pageChanges          = PublishRelay.create<Boolean>()
}
