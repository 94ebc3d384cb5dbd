/*
 * Hosts the contents destination: it builds a profile view model for this screen from the userId
 * nav argument, binds its toolbar title, and places either the own contents list or another user's
 * list in a child container, depending on which of the profile's two outcomes fires. Navigation
 * requests from three activity-scoped view models are then turned into Navigation actions, and
 * this fragment makes the NavController calls. The toolbar's back action goes out through the
 * navigator view model and returns here as navigateUp.
 */
package show.grip.presentation.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.viewmodel2.ViewModelFactoryProducer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleBarBinding9 as FragmentContentsNavDestBinding
import app.callbacks5.ActionToUserPage
import app.main.nav.ActionToClipModificationFragment
import app.main.nav.ActionToGalnoToStatisticsFragment
import app.main.nav.VodModificationNavAction
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import navigation2.ContentsNavDestFragmentArgs
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.contents.my.MyContentsNavigatorViewModel
import show.grip.presentation.contents.user.ContentsUserViewModel
import show.grip.presentation.contents.user.UserContentsFragment

@AndroidEntryPoint
class ContentsNavDestFragment : Hilt_ContentsNavDestFragment<ViewBinding>() {

    /**
     * Injected by Hilt; only the factory block of userProfileViewModel uses it.
     */
    @Inject
    lateinit var userProfileFactory: UserProfileViewModel.Factory

    /**
     * These three are scoped to the host activity, so any fragment of that activity that asks for
     * the same type gets the same instance, which is how requests from child screens reach the
     * observers below.
     */
    private val contentsNavigatorViewModel: ContentsNavigatorViewModel by activityViewModels()
    private val myContentsViewModel: MyContentsNavigatorViewModel by activityViewModels()
    private val userContentsViewModel: ContentsUserViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the three above; its navigator is the activity-scoped
     * contentsNavigatorViewModel, so a goBack from the toolbar arrives as
     * contentsNavigatorViewModel.events.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Reads this destination's arguments from the fragment's arguments bundle; userId
            // decides whose profile is loaded.
            val args: ContentsNavDestFragmentArgs by navArgs()
            userProfileFactory.create(contentsNavigatorViewModel, args.userId)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = FragmentContentsNavDestBinding.inflate(inflater, container, false)
        // Lets the data-binding layout observe the titleState.title LiveData, and stops that when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // This is the first read of the lazy userProfileViewModel, so the view model, with its
        // profile load and ownership check, is created here.
        binding.setViewModel(userProfileViewModel.titleState)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // handle events from user profile screen
        userProfileViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // The signed-in user's own profile shows the own contents list (R8 ContentsNavHandler 0).
                childFragmentManager.beginTransaction()
                    .replace(R.id.contents_container, MyContentsFragment(), null)
                    .commitAllowingStateLoss()
            }
        )
        // Reached only when the profile belongs to another user; that user's contents list is shown.
        userProfileViewModel.userIds.observe(
            viewLifecycleOwner,
            Observer { userId ->
                val contents = UserContentsFragment()
                // The other user's id travels in the child's arguments under the key userId, which
                // the framework restores if the child is recreated.
                contents.arguments = bundleOf("userId" to userId)
                // This uses the same container as the own-list branch, so replace leaves a single
                // contents list in it.
                childFragmentManager.beginTransaction().replace(R.id.contents_container, contents).commit()
            }
        )

        // handle navigation requests of the contents navigator
        contentsNavigatorViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // Fired by TitleState's back action through UserProfileViewModel.Navigator.goBack;
                // it leaves this destination.
                findNavController().navigateUp()
            }
        )

        // handle events from my contents screen
        myContentsViewModel.contentDetailNavigation.observe(
            viewLifecycleOwner,
            (Observer { args ->
                findNavController().navigate(ActionToMakeHighlightNavDestFragment(args.content))
            })
        )
        // Each observer maps a model's id fields to one Navigation action; clips open clip
        // modification by clipId.
        myContentsViewModel.clipNavigation.observe(
            viewLifecycleOwner,
            (Observer { clipModel ->
                findNavController().navigate(ActionToClipModificationFragment(clipModel.clipId))
            })
        )
        // Live VOD entries open VOD modification by vodId.
        myContentsViewModel.liveVodNavigation.observe(
            viewLifecycleOwner,
            (Observer { liveVodModel ->
                findNavController().navigate(VodModificationNavAction(liveVodModel.vodId))
            })
        )
        // All four fields are passed unchanged to the statistics destination.
        myContentsViewModel.contentPlayRequest.observe(
            viewLifecycleOwner,
            Observer { contentModel ->
                findNavController().navigate(
                    ActionToGalnoToStatisticsFragment(contentModel.contentId, contentModel.contentType, contentModel.fromGalnoTo, contentModel.isBroadcastRecorded)
                )
            }
        )
        // This tab request and the user contents page request below both build ActionToUserPage
        // from a userId and a tab type, so the own list and another user's list lead to the same
        // user page destination.
        myContentsViewModel.tabNavigation.observe(viewLifecycleOwner, Observer { tab ->
            findNavController().navigate(ActionToUserPage(tab.userId, tab.userPageTabType))
        })

        // handle events from user contents screen
        userContentsViewModel.userPageArgs.observe(
            viewLifecycleOwner,
            Observer { page ->
                findNavController().navigate(ActionToUserPage(page.userId, page.userPageTabType))
            }
        )
    }
}
