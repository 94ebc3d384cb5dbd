package live.grip.data.launch.model.response

import androidx.annotation.Keep

/**
 * Grip Live Splash Response
 * @property splashSeq Splash Seq
 * @property imageUrl Splash Image URL
 * @property slide Splash Slide
 * @property startAt Splash Start At
 * @property endAt Splash End At
 */
@Keep
data class GripLiveSplashResponse @JvmOverloads constructor(
  val splashSeq: Int = 0,
  val imageUrl: String = "",
  val slide: Boolean = false,
  val startAt: Long = 0L,
  val endAt: Long = 0L,
)
