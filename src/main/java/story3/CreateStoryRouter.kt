/*
 * Groups a fragment manager, the story event receiver, and a function that looks up the
 * NavController each call.
 */
package story3

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import createstory.CreateStoryEvents

class CreateStoryRouter(
    val fragmentManager: FragmentManager,
    val findNavController: () -> NavController,
    val viewEventReceiver: CreateStoryEvents,
)
