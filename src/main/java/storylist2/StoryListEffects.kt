package storylist2

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import story.list.navigation.StoryListDependencies
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import navigation.NavigationPresenter
import app.toast2.CommonBrabeLiaHolder

/**
 * Groups the collaborators the story list uses for navigation, dialogs, toasts and callbacks.
 */
class StoryListEffects(
    context: Context,
    eventReceiver: StoryListViewModel,
    commonBrabeLia: CommonBrabeLiaViewModel,
    fragmentManager: FragmentManager,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController,
) {
    /**
     * Built once and also handed to dialogShower, so both use the same navigator.
     */
    val navigator = NavigationPresenter(context, storySharedViewModel, findNavController)
    val dialogShower = StoryListDependencies(
        context = context,
        eventReceiver = eventReceiver,
        fragmentManager = fragmentManager,
        findNavController = findNavController,
        navigator = navigator,
    )
    /**
     * Must be assigned before first use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: StoryListCallbacks
    val brabeLia = CommonBrabeLiaHolder(commonBrabeLia)
    /**
     * Also lateinit, and separate from the findNavController passed to the constructor.
     */
    lateinit var navControllerProvider: () -> NavController
}
