package feed.ui.valnolio

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

// fragmentManager is accepted but not kept.
class ValnoLioDependencies(
    commonBrabeLia:CommonBrabeLiaViewModel,
    fragmentManager 	:FragmentManager,
    findNavController: () -> NavController,
    requireContext: () -> Context,
)
{
    /**
     * Navigation controller and context stay suppliers, evaluated when needed rather than at
     * construction.
     */
    val commonBrabeLia  =commonBrabeLia
    val findNavController = findNavController
    val requireContext = requireContext
}
