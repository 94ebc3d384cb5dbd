/*
 * Suspends while the view model's loadSettings use case has its repository load.
 */
package app.scheme.viewmodel

suspend fun loadSettings(viewModel: GripShowSchemeViewModel) {
    val useCase = viewModel.notificationWelveVia.loadSettings
    useCase.getNotificationLegacyRepository.load()
}
