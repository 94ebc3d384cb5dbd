/*
 * Hosts a user's page: a title bar whose binding model comes from UserPageViewModel, with a
 * ProfileFragment for that user added below it as a child. The fragment-scoped view models are
 * built on first use, and userActionViewModel is created before bindingViewModel, which receives
 * it. Block and unblock requests from the more dialog go to userActionViewModel as events, and
 * UserActionObserver reacts to them.
 */
package show.grip.presentation.userpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.TitleBarBinding2
import app.userpage.UserPageNavDestFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.UserActionResultSharedViewModel
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import app.common2.DensityUtils
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class UserPageNavDestFragment : Hilt_UserPageNavDestFragment<TitleBarBinding2>() {

    /**
     * These two come from the activity, so every fragment in the same activity shares them; the
     * three below are scoped to this fragment.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val signInResultSharedViewModel: SignInResultSharedViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val userActionResultSharedViewModel: UserActionResultSharedViewModel by viewModels()
    private val userPageNavigatorViewModel: UserPageViewModel2 by viewModels()

    // Scoped to this fragment and built through the injected assisted factory
    private val userActionViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(signInResultSharedViewModel, commonToastViewModel, userActionResultSharedViewModel) }
    )

    /**
     * Built lazily on first access in createBinding, after Hilt has injected navigator; reading it
     * earlier would hit an uninitialized lateinit.
     */
    private val bindingViewModel: UserPageViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Nav arguments are read only when the factory runs, so the user id and tab type are
            // fixed from then on.
            val args = navArgs<UserPageNavDestFragmentArgs>().value
            navigator.create(userActionViewModel, profileViewModel, commonToastViewModel, userPageNavigatorViewModel, args.userId, args.userPageTabType)
        }
    )

    @Inject
    lateinit var navigator: UserPageFactory

    @Inject
    lateinit var viewModelFactory: UserActionViewModel.Factory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TitleBarBinding2 {
        return TitleBarBinding2(null, inflater.inflate(R.layout.user_page_view, container, false))
            .apply {
                // Without a lifecycle owner, LiveData bound in the layout would not update the
                // views.
                lifecycleOwner = viewLifecycleOwner
                setViewModel(bindingViewModel.bindingModel)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bindingViewModel) {
            userIdData.observe(viewLifecycleOwner) { userId ->
                navigateToUserPage(userId)
            }
            // Each dialog request goes to UserPageSelectorFunction, which is given this fragment.
            showMoreDialogData.observe(viewLifecycleOwner, UserPageSelectorFunction(this@UserPageNavDestFragment))
        }

        // Back from the title bar (the navigator view model's signal)
        userPageNavigatorViewModel.alertEvent.observe(viewLifecycleOwner) {
            // Leaves this page by popping the back stack entry.
            findNavController().popBackStack()
        }

        UserActionObserver(userActionViewModel).observeViewModel(this)
    }

    /** The more dialog's item: block the user (unblock, when blocked), each after its confirm dialog ([UserActionObserver]). */
    fun callbackOnNext(param: UserPageViewModel.ShowMoreDialogParam) {
        val profile = param.profile
        // The pair is the user id and user name; postValue may be called off the main thread and
        // is delivered on it.
        if (param.isBlocking) userActionViewModel.unblockResultEvent.postValue(profile.userId to profile.userName)
        else userActionViewModel.blockResultEvent.postValue(profile.userId to profile.userName)
    }

    /**
     * The user's profile (name, follow, tabs) as a child of this page, below the title bar (R8 `NavigationRefAdapter` 3:
     * the title bar's height is the status bar's plus 56 dp).
     */
    private fun navigateToUserPage(userId: String) {
        // LiveData resends its latest user id whenever the view is created again, so an existing
        // child is kept instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.user_page_contents) != null) return
        // The two values are added: for example, 72 from statusBarHeight plus 168 from dpToPx(56)
        // gives 240.
        val titleBarHeight = DensityUtils.statusBarHeight(requireContext().resources) + DensityUtils.dpToPx(56)
        val profileFragment = ProfileFragment().apply { arguments = bundleOf("userId" to userId, "titleBarHeight" to titleBarHeight) }
        // The commit runs even after state is saved, but such a transaction can be lost, and then
        // the next user id adds the child again.
        childFragmentManager.beginTransaction().replace(R.id.user_page_contents, profileFragment).commitAllowingStateLoss()
    }
}
