/*
 * Closed set of one-shot actions: an error toast or a product dialog.
 */
package shorts.actions

sealed interface ShortsAction {
    data class ShowErrorToast(val message: String?) : ShortsAction
    data class ShowProductDialog(val shortsId: String, val productId: String) : ShortsAction
}
