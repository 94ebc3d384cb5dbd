/*
 * Bundles the context, fragment manager, a NavController supplier and a NavigationPresenter for
 * the story list.
 */
package story.list.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import app.navigation.NavigationPresenter

internal class StoryListDependencies(
    val context: Context,
    eventReceiver: StoryListViewModel,
    val fragmentManager: FragmentManager,
    val findNavController: () -> NavController,
    val navigator: NavigationPresenter,
) {
    /**
     * Exposes the view model only as StoryListCallbacks, hiding its other members.
     */
    val eventReceiver: StoryListCallbacks = eventReceiver
}
