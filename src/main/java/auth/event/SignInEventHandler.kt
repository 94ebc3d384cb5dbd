/*
 * Acts as a suspend callback over product effects: ShowProductDialog creates a product dialog for
 * its shorts id and shows it, while any other effect does nothing.
 */
package auth.event

import app.common2.showSafely
import product.dialog.ProductDialogLauncher
import product2.ProductEffect

class SignInEventHandler(private val receiver: ProductDialogLauncher) : (suspend (ProductEffect) -> Unit) {
	override suspend fun invoke(event: ProductEffect) {
		when (event) {
			is ProductEffect.ShowProductDialog -> {
				receiver.productDialogCreator.create(event.shortsId, null).showSafely(receiver.removeOnPauseFragmentManager, null)
			}
		}
	}
}
