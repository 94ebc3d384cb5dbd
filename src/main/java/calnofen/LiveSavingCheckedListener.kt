/*
 * Reacts to the live saving switch. A user press that turns it on opens the saving help dialog,
 * and any user press logs the new state. Every change, pressed or set from code, is written to the
 * repository.
 */
package calnofen

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.widget.CompoundButton
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import co.dalleno.live.menu.ui.help.HelpSavingLiveDialogFragment
import util.orFalse

class LiveSavingCheckedListener(private val fragment: CalnoFenBottomDialogFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 사용자가 직접 누른 경우에만 도움말 표시와 로그 전송을 합니다.
        if (button?.isPressed.orFalse() && isChecked) {
            HelpSavingLiveDialogFragment().u(fragment.childFragmentManager, null)
        }
        if(button?.isPressed.orFalse()){
            fragment.viewModel.gripLogger.log(
                LogEvent(
                    eventKey = "home",
                    eventContext = "create_bottom_sheet",
                    eventContent = "live_shorts",
                    additionalData = AnalyticsEvent(isLiveActiveSwitchOn = if (isChecked) 1 else 0)
                ))
        }
        // This runs even when isPressed is false, so the stored value follows every checked state.
        fragment.viewModel.live.setLiveSavingEnabled.repository.updateLiveSavingEnabled(isChecked)
    }
}
