/*
 * Bundles four collaborators; context and NavController come as functions, so each is fetched only
 * when invoked, not at construction.
 */
package shorts.history.deps

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import shorts.history.dialog.ShortsHistoryPresenter

class ShortsHistoryDependencies(
    val requireContext: () -> Context,
    val brabeLia: CommonBrabeLiaViewModel,
    val dialogShower: ShortsHistoryPresenter,
    val findNavController: () -> NavController
)
