/*
 * Triggers a settings load, then merges the common and influencer settings streams into one
 * settings value and passes each result to the collector.
 */
package app.notification.settings

import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel
import kotlinx.coroutines.flow.combine
import app.notification.usecase.GetSettingsCombineContinuation

internal suspend fun settingsLoadCombineCoroutine(
    viewModel: NotificationSettingsViewModel
) {
    viewModel.notificationSettings.loadSettings.repository.load()
    // combine emits only after both streams have emitted at least once, and then again whenever
    // either one changes.
    combine(
        viewModel.notificationSettings.getSettings.repository.commonSettings(),
        viewModel.notificationSettings.getSettings.repository.influencerSettings()
    ) { t1, t2 ->
       GetSettingsCombineContinuation()(t1, t2)
    }
        .collect(SettingsCombineCollector(viewModel))
}
