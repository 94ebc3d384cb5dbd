/*
 * Suspends while the view model's notification repository, reached through its use case, fetches
 * settings.
 */
package app.handlers

import show.grip.presentation.galnoto.GalnoToViewModel

class LoadSettingsCoroutine constructor(private val viewModel: GalnoToViewModel) {
  suspend fun run() {
    viewModel.notificationUseCase.repository.fetchSettings()
  }
}
