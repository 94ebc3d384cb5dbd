package Ka

import androidx.navigation.NavController
import android.content.Context
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import app.ui.contract.DefaultSelneNo
import app.scheme.viewmodel.SelneNo
import story.dialog.StoryDialogNavigator
import app.binding8.RefreshListBinding

/**
 * Binding, context and nav controller are kept as providers and are resolved only when invoked,
 * not when this holder is built.
 */
internal class RecommendListDependencies(
    requireBinding: () -> RefreshListBinding,
    requireContext: () -> Context,
    findNavController: () -> NavController,
    selneNo: DefaultSelneNo,
    commonBrabeLia: CommonBrabeLiaViewModel,
    sharedViewModel: FeedSharedViewModel,
    navigatorViewModel: FeedListNavigatorViewModel,
    dialogShower: StoryDialogNavigator,
) {
    /**
     * Each call re-reads through the supplied function, so the result reflects the state at call
     * time.
     */
    val binding: () -> RefreshListBinding = requireBinding
    val context: () -> Context = requireContext
    val navController: () -> NavController = findNavController
    /**
     * Exposed through the SelneNo supertype, not the DefaultSelneNo it was given.
     */
    val selneNo: SelneNo = selneNo
    val commonBrabeLia: CommonBrabeLiaViewModel = commonBrabeLia
    val sharedViewModel: FeedSharedViewModel = sharedViewModel
    val navigatorViewModel: FeedListNavigatorViewModel = navigatorViewModel
    val dialogShower: StoryDialogNavigator = dialogShower
}
