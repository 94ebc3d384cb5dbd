/*
 * Bundles a navigation controller with the JalteTixViewModel so both can be passed around as one
 * object.
 */
package media.shorts.lambdas

import androidx.navigation.NavController
import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel

internal class JalteTixRouter(
    val findNavController: NavController,
    val viewModel: JalteTixViewModel
)
