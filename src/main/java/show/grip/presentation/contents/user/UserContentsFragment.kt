/*
 * Shows one user's content list by inflating a list binding driven by UserContentsViewModel, which
 * is built per fragment from the navigation argument userId and three other view models. The toast
 * view model and ContentsUserViewModel are activity-scoped, so the navigation args posted there
 * can be observed outside this fragment. The content action view model is fragment-scoped and made
 * by an injected factory. Once the view exists, more-button events become share calls, and the
 * content action dialogs are observed.
 */
package show.grip.presentation.contents.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import app.ui.contract.ContentListInflater.inflateContentList
import useraction.observeContentActionViewModel
import usercontents.UserContentsFragmentArgs
import javax.inject.Inject
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

class UserContentsFragment : Hilt_UserContentsFragment<ListBinding>() {

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val contentsViewModel: ContentsUserViewModel by activityViewModels()

    /**
     * Created lazily on first access, after injection has set contentActionViewModelFactory.
     * userContentsViewModel's factory reads it, so it exists before that view model does.
     */
    private val contentActionViewModel by viewModels<ContentActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { contentActionViewModelFactory.create(toastViewModel) }
    )

    @Inject
    lateinit var viewModelFactory: UserContentsViewModel.UserContentsViewModelFactory

    private val userContentsViewModel by viewModels<UserContentsViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            val args: UserContentsFragmentArgs by navArgs()
            viewModelFactory.create(
                contentActionViewModel,
                toastViewModel,
                contentsViewModel,
                lifecycleHandle,
                args.userId
            )
        }
    )

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding {
        return inflateContentList(inflater, container).apply {
            // The view lifecycle stops bound LiveData from updating once the view is destroyed,
            // even if the fragment itself lives on.
            lifecycleOwner = this@UserContentsFragment.viewLifecycleOwner
            listModel = this@UserContentsFragment.userContentsViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A row's more button shares the content with its author's profile image, name and view
        // count (R8 ContentsCallback, last case: the observer shares directly, no menu).
        userContentsViewModel.toastEvents.observe(viewLifecycleOwner) { contentAndUser ->
            val content = contentAndUser.content
            val user = contentAndUser.user
            contentActionViewModel.shareContent(content.contentKey, content.title, content.coverUrl, user.profileUrl, user.userName, content.viewCount)
        }

        // One host manager is shared by the sign-in, report and share dialogs.
        observeContentActionViewModel(contentActionViewModel, this)
    }
}
