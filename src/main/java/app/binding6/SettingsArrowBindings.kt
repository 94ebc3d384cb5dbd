/*
 * Forwards possibly null description text unchanged to SettingsArrowItemView.setDescText.
 */
package app.binding6

import show.grip.presentation.shared.view.settings.SettingsArrowItemView

object SettingsArrowBindings {

    @JvmStatic
    fun setSettingsDesc(settingsArrowItemView: SettingsArrowItemView, text: CharSequence?) {
        settingsArrowItemView.setDescText(text)
    }
}
