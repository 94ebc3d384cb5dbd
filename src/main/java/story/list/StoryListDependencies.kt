/*
 * Groups the story list's context, shared view model and lazy NavController lookup into one
 * object. The lookup function is stored without being called.
 */
package story.list

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.story.ui.shared.StorySharedViewModel

class StoryListDependencies(
    context: Context,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController
) {
    val context = context

    val storySharedViewModel = storySharedViewModel

    val navController: () -> NavController = findNavController
}
