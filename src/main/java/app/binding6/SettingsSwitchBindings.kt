/*
 * Pushes a bound checked state into SettingsSwitchItemView.setChecked. No listener is attached or
 * changed here.
 */
package app.binding6

import show.grip.presentation.shared.view.settings.SettingsSwitchItemView

object SettingsSwitchBindings {

    @JvmStatic
    fun setSettingsChecked(settingsSwitchItemView: SettingsSwitchItemView, checked: Boolean) {
        settingsSwitchItemView.setChecked(checked)
    }
}
