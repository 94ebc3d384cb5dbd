package app.notification.settings

import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel
import kotlinx.coroutines.flow.combine
import notification.domain2.NotificationSettingsDomain

suspend fun settingsLoadCombineCoroutine(
    viewModel: NotificationSettingsViewModel
) {
    viewModel.settings.loadSettings.repository.load()
    combine(
        viewModel.settings.getSettings.repository.commonSettingsFlow(),
        viewModel.settings.getSettings.repository.influencerSettingsFlow()
    ) { t1, t2 ->
       NotificationSettingsDomain(
           common = t1,
           influencer = t2
       )
    }
        .collect(SettingsCombineCollector(viewModel))
}
