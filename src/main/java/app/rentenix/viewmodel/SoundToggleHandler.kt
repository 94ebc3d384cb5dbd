/*
 * Logs a "sound.toggle" event in the top section with the content id and screen code, but only
 * when isOn is true; turning sound off sends nothing.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent

private class SoundToggleHandler(private val viewModel: RenteNixViewModel) : Function1<Boolean, Unit> {
    override operator fun invoke(isOn: Boolean) {
        if (isOn) {
            val contentId = viewModel.contentId
            val listType = viewModel.screenType.code
            val section = "top"
            val action = "sound.toggle"
            viewModel.sendAnalytics(section, action, AnalyticsEvent(contentId = contentId, screenCode = listType))
        }
    }
}
