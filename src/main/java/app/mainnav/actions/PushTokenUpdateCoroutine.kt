/*
 * Asks the view model's notification token to sync the Firebase Messaging token, as a suspend
 * call.
 */
package app.mainnav.actions

/** [MainNavViewModel] のプッシュトークン更新処理 */
class PushTokenUpdateCoroutine(private val viewModel: MainNavViewModel) {
    suspend operator fun invoke() {
        val notificationToken = viewModel.notificationToken
        notificationToken.syncFirebaseMessagingTokenQuietly()
    }
}
