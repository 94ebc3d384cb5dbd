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
import databinding.FragmentContentsNavDestBinding
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.contents.my.MyContentsNavigatorViewModel
import show.grip.presentation.contents.user.ContentsUserViewModel

@AndroidEntryPoint
class ContentsNavDestFragment : ContentsNavigatorFragment() {

    @Inject
    lateinit var userProfileFactory: UserProfileViewModel.Factory

    private val contentsNavigatorViewModel: ContentsNavigatorViewModel by activityViewModels()
    private val myContentsViewModel: MyContentsNavigatorViewModel by activityViewModels()
    private val userContentsViewModel: ContentsUserViewModel by activityViewModels()
    /**
     * Scoped to this fragment, not the activity, so each destination gets its own profile view
     * model for its userId.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The args are read inside the factory lambda, so they are read only when the view
            // model is first created, not when the fragment is constructed.
            val args: ContentsNavDestFragmentArgs by navArgs()
            userProfileFactory.create(contentsNavigatorViewModel, args.userId)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = FragmentContentsNavDestBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the LiveData title bound through headerModel would never
        // update the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerModel = userProfileViewModel.titleState
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // handle events from user profile screen
        userProfileViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // When the profile turns out to be the signed-in user's own, this screen backs out
                // instead of showing it.
                contentsNavigatorViewModel.goBack()
            }
        )
        // Reached only when the profile belongs to another user; that user's contents are then
        // loaded into the activity-scoped view model.
        userProfileViewModel.userIds.observe(
            viewLifecycleOwner,
            Observer { userId ->
                userContentsViewModel.load(userId)
            }
        )

        // handle navigation requests of the contents navigator
        contentsNavigatorViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // Every back request from this screen's children ends here, so the actual pop
                // happens in one place.
                findNavController().navigateUp()
            }
        )

        // handle events from my contents screen
        myContentsViewModel.contentDetailNavigation.observe(
            viewLifecycleOwner,
            (Observer { contentId ->
                contentDetailNavigator().showContentDetail(
                    requireActivity(),
                    contentId,
                    ContentDetailBackNavDestination.PARENT_SCREEN,
                    true
                )
            })
        )
        // Clip and live VOD screens get fixed back destinations, while content detail returns to
        // the parent screen.
        myContentsViewModel.clipNavigation.observe(
            viewLifecycleOwner,
            (Observer { clipModel ->
                contentDetailNavigator().showClip(
                    clipModel,
                    CLIP_DETAIL_BACK_NAV_DESTINATION,
                    requireActivity()
                )
            })
        )
        myContentsViewModel.liveVodNavigation.observe(
            viewLifecycleOwner,
            (Observer { liveVodModel ->
                contentDetailNavigator().showLiveVod(
                    liveVodModel,
                    LIVE_DETAIL_BACK_NAV_DESTINATION,
                    requireActivity()
                )
            })
        )
        myContentsViewModel.contentPlayRequest.observe(
            viewLifecycleOwner,
            Observer { contentModel ->
                contentDetailNavigator().continueWatch(requireActivity(), contentModel)
            }
        )
        // The tab value is passed under the "tab" key of the bundle for the contents root
        // destination.
        myContentsViewModel.tabNavigation.observe(viewLifecycleOwner, Observer { tab ->
            val args = bundleOf("tab" to tab.value)
            findNavController().navigate(R.id.action_myContents_to_contentsRoot, args)
        })

        // handle events from user contents screen
        userContentsViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // The user contents screen backs out through the shared navigator, the same way
                // the profile screen does.
                contentsNavigatorViewModel.goBack()
            }
        )
    }
}
