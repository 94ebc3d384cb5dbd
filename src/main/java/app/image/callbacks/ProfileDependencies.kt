package app.image.callbacks

import kotlin.jvm.functions.Function0 as Provider
import android.content.Context
import androidx.fragment.app.FragmentManager
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel

/**
 * Holds the profile screen's context and fragment manager references plus its two view models so
 * they can be handed around together.
 */
class ProfileDependencies(
    requireContext: ProfileFragment.RequireContextReference,
    getFragmentManager: ProfileFragment.ChildFragmentManagerReference,
    navigatorViewModel: ProfileNavigatorViewModel,
    storyTabViewModel: StoryTabViewModel,
) {

    /**
     * The fragment's context reference is exposed through the Provider type, so it is read on
     * demand rather than captured once here.
     */
    val contextProvider: Provider<Context>  = requireContext
    val fragmentManagerProvider: Provider<FragmentManager> = getFragmentManager

    val navigatorViewModel: ProfileNavigatorViewModel = navigatorViewModel

    val storyTabViewModel: StoryTabViewModel = storyTabViewModel
}
