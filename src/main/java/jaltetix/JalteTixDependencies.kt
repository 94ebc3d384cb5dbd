/*
 * Passes the context and NavController as lambdas, so each is fetched when called, alongside a
 * CommonBrabeLiaViewModel.
 */
package jaltetix

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class JalteTixDependencies(
    val requireContext: () -> Context,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    val findNavController: () -> NavController,
)
