package app.video.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import player2.PlayerManager
import resize.ResizeMode
import show.grip.R

/**
 * Frame that hosts a [PlayerView] and sets its player, resize mode and scale.
 */
class VideoPlayerView2 constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sets the player of the given manager on the player view, or clears it when null.
     *
     * @param player
     */
    fun setPlayerManager(player: PlayerManager?) {
        // A null manager clears the player from the view, detaching any previous one.
        this.playerView.player = player?.player
    }

    /**
     * The player view inside this frame.
     */
    private val playerView: PlayerView get() = this.findViewById<PlayerView>(R.id.player_view)

    /**
     * Updates the resize mode of the view.
     *
     * @param resizeMode
     */
    fun setResizeMode(resizeMode: ResizeMode) {
        // Screen size comes from display metrics, so it includes both dimensions as the device
        // reports them now.
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val screenAspectRatio = screenWidth.toFloat() / screenHeight.toFloat()
        // Before layout width and height are 0, and 0/0 gives NaN; NaN > 0.5625f is false.
        val playerViewAspectRatio = this.width.toFloat() / this.height.toFloat()
        // 0.5625f is the 9:16 portrait aspect ratio
        val mode: Int = when (resizeMode) {
            // Fits whenever view or screen is wider than 9:16; zooms only when both are 9:16 or
            // narrower, e.g. 1080/1920 = 0.5625 zooms.
            ResizeMode.CROP -> if (playerViewAspectRatio > 0.5625f || screenAspectRatio > 0.5625f)
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            else
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            ResizeMode.VIDEO_WIDTH -> {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            ResizeMode.VIDEO_HEIGHT -> {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
        // Applies the chosen mode on every call, replacing any earlier setting.
        playerView.resizeMode = mode
    }

    /**
     * Scales the player view by the same factor on both axes.
     */
    fun setVideoScale(scale: Float) {
        // Equal factors on both axes keep the aspect ratio; scaling is about the view's pivot.
        playerView.scaleX = scale
        playerView.scaleY = scale
    }

}
