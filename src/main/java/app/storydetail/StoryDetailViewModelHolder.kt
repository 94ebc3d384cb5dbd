package app.storydetail

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.action.StoryDetailRouter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import storydetail.StoryDetailDeps
import story.ui.StoryDetailListener

internal class StoryDetailViewModelHolder(
    context: Context,
    eventReceiver: StoryDetailViewModel,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    fragmentManager: FragmentManager,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController
) {

    /**
     * Declared before dialogShower, which receives it; property initializers run in order, so
     * moving this below would pass null.
     */
    val navigator: StoryDetailDeps = StoryDetailDeps(
        context,
        storySharedViewModel,
        findNavController
    )

    val dialogShower: StoryDetailRouter = StoryDetailRouter(
        context,
        eventReceiver,
        fragmentManager,
        findNavController,
        navigator,
    )

    /**
     * The constructor never sets this; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetController: StoryDetailListener

    lateinit var navControllerProvider: () -> NavController

}
