/*
 * Sealed set of native events, each named by an action string; the back-button press is its sole
 * case.
 */
package live.grip.domain.web.bridge.model.event

import androidx.annotation.Keep

@Keep
sealed class GripLiveNativeEventModel {
  abstract val action: String

  /**
   * 뒤로가기 버튼
   */
  @Keep
  object PressBackButton : GripLiveNativeEventModel() {
    override val action: String = "pressBackButton"
  }
}
