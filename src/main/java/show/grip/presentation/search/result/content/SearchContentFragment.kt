/*
 * Shows the content search results for the query passed in the navigation arguments, binding a
 * content list layout to SearchContentViewModel. That view model is built by an injected factory
 * from the content action view model, the activity-scoped toast and navigator view models, a
 * lifecycle handle and the query. Each delegate is lazy, so the first access to
 * searchContentViewModel also creates contentActionViewModel. Once the view exists, a row's more
 * event comes back through toastEvents and opens a selector dialog whose one item shares that
 * content.
 */
package show.grip.presentation.search.result.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.model7.ContentAndUserEntry
import app.ui.binding.ListBinding
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.contract.ContentListInflater.inflateContentList
import app.common2.hideOnUserStayPauseFragmentManager
import show.grip.R
import useraction.observeContentActionViewModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class SearchContentFragment : Hilt_SearchContentFragment<ListBinding>() {

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory

    @Inject
    lateinit var searchContentViewModelFactory: SearchContentViewModel.Factory

    /**
     * Activity-scoped, so both factories below get the same instance, and so does any other
     * fragment of this activity that asks for it.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Activity-scoped, so the navigation events posted by the search view model live on the
     * activity's instance rather than on this fragment's.
     */
    private val navigatorViewModel by activityViewModels<SearchContentNavigatorViewModel>()

    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { contentActionViewModelFactory.create(commonBrabeLiaViewModel) }
    )

    /**
     * The query is read from the navigation arguments only once, when this view model is first
     * created.
     */
    private val searchContentViewModel: SearchContentViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            searchContentViewModelFactory.create(
                contentActionViewModel,
                commonBrabeLiaViewModel,
                navigatorViewModel,
                lifecycleHandle,
                navArgs<SearchContentFragmentArgs>().value.query
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding =
        inflateContentList(inflater, container).apply {
            // Uses the view lifecycle rather than the fragment's, so bound LiveData stops updating
            // once the view is destroyed.
            lifecycleOwner = this@SearchContentFragment.viewLifecycleOwner
            listModel = this@SearchContentFragment.searchContentViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered against viewLifecycleOwner, so a recreated view does not leave
        // duplicate observers behind.
        // A row's more button opens its menu (R8 SearchFunctionRef 1).
        searchContentViewModel.toastEvents.observe(viewLifecycleOwner, ::showMoreDialog)

        // One host manager is shared by the sign-in, report and share dialogs.
        observeContentActionViewModel(contentActionViewModel, this)
    }

    /** The row menu: share the content with its author's profile image, name and view count (R8 ButtonHandler 3). */
    private fun showMoreDialog(contentAndUser: ContentAndUserEntry) {
        // The menu is built fresh on each more click, and the values captured here are the ones
        // sent when share is tapped.
        val content = contentAndUser.content
        val user = contentAndUser.user
        SelectorDialogFragment().apply {
            addItem(this@SearchContentFragment.getString(R.string.content_menu_share)) {
                contentActionViewModel.shareContent(content.contentKey, content.title, content.coverUrl, user.profileUrl, user.userName, content.viewCount)
            }
        }.show(hideOnUserStayPauseFragmentManager(), null)
    }
}
