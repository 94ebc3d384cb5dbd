package hashtag

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * Holds lazy providers so context and nav controller are resolved only when invoked, not at
 * construction.
 */
class HashtagShortsListDependencies(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    commonBrabeLia: CommonBrabeLiaViewModel,
) {

    val contextProvider: () -> Context = requireContext

    val navControllerProvider: () -> NavController = findNavController

    val brabeLia: CallbackSink = commonBrabeLia
}
