/*
 * Pairs a ProductListDialogFactory with a FragmentManager; the class declares no methods of its
 * own.
 */
package product.dialog

import androidx.fragment.app.FragmentManager
import app.factory7.ProductListDialogFactory

class ProductDialogLauncher(
    val productDialogCreator: ProductListDialogFactory,
    val removeOnPauseFragmentManager: FragmentManager,
) {

}
