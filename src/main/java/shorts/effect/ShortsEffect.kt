/*
 * Sealed set of two effects: show a product dialog, or show an error toast.
 */
package shorts.effect

internal sealed interface ShortsEffect {
    data class ShowProductDialog(val shortsId: String, val productId: String) : ShortsEffect
    data class ShowErrorToast(val message: String) : ShortsEffect
}
