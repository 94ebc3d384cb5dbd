/*
 * Groups the story list screen's helpers. The navigator, dialog shower and CommonBrabeLiaHolder
 * are built as soon as the instance is created, from the constructor arguments. mediaEventListener
 * and navControllerProvider are lateinit and must be set by the owner before anything reads them.
 * findNavController goes to both the navigator and the dialog shower as a lambda, so each gets the
 * controller only when it calls it.
 */
package feed.storylist.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.c_2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import dialog.StoryListDialogShower
import navigator.StoryListDependencies
import toast2.CommonBrabeLiaHolder
import feed.storylist.viewmodel.FeedStoryListViewModel
import feed.storylist.viewmodel.MediaEventListener

class StoryListComponents(
    context: Context,
    eventReceiver: FeedStoryListViewModel,
    commonBrabeLia: CommonBrabeLiaViewModel,
    fragmentManager: FragmentManager,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> c_2
) {
    lateinit var mediaEventListener: MediaEventListener

    val navigator = StoryListDependencies(context, storySharedViewModel, findNavController)

    val dialogShower = StoryListDialogShower(context, eventReceiver, fragmentManager, findNavController)

    val brabeLia = CommonBrabeLiaHolder(commonBrabeLia)

    /**
     * Not filled from the constructor's findNavController; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navControllerProvider: () -> c_2
}
