package feed.popular

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel

/**
 * NavController is fetched through a function so it is looked up only when needed.
 */
class PopularContentDependencies(
    val context: Context,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    val findNavController: () -> NavController,
    val sharedViewModel: PopularContentSharedViewModel
)
