/*
 * The one-time actions a screen can be asked to take: open a content, open a seller profile, show
 * a negative toast, or go back.
 */
package app.ui.popular

sealed class ContentEvent {
    data class NavigateToContentView(val content: PopularContentPlayModel) : ContentEvent()
    data class NavigateToSellerProfile(val userId: String) : ContentEvent()
    data class ShowNegativeToast(val message: String) : ContentEvent()
    data object NavigateUp : ContentEvent()
}
