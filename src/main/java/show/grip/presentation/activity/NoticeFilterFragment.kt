/*
 * Shows one notice category's filter page, with a list of filter rows above a pager of child
 * pages, both bound to a view model scoped to this fragment. The category comes from the fragment
 * arguments through NoticeFilterFragmentArgs. These are read when the view model is first
 * requested, which happens in createBinding when the binding receives filterTabs. The pager's
 * pages are kept in the child fragment manager, so they belong to this fragment rather than to the
 * activity.
 */
package show.grip.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.NavArgsLazy
import app.ui.binding.SwitcherListBinding2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.common2.dpToPx
import app.ui.flipper.ReviewTabsAdapter
import javax.inject.Inject
import notilist.NoticeFilterAdapter
import notilist.NoticeFilterFragmentArgs
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class NoticeFilterFragment : Hilt_NoticeFilterFragment<SwitcherListBinding2>() {

    /**
     * Hilt fills this before the fragment is attached, so the lazy factory producer below can use
     * it when the view model is first requested.
     */
    @Inject
    lateinit var viewModelFactory: NoticeFilterViewModel2.Factory

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Created lazily on first access. The producer passes the activity-scoped toast view model,
     * the lifecycle and saved-state handles and the category from the arguments to the factory.
     */
    private val filterViewModel by viewModels<NoticeFilterViewModel2>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val noticeCategory = NavArgsLazy(NoticeFilterFragmentArgs::class, ArgumentsProvider(this)).value.noticeCategory
            viewModelFactory.create(toastViewModel, lifecycleHandle, savedStateHandle, noticeCategory)
        }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwitcherListBinding2 {
        val binding = SwitcherListBinding2.inflate(inflater, container, false).also {
            it.itemList.apply {
                adapter = NoticeFilterAdapter().apply {
                    // Set inside apply, before the adapter is attached. RecyclerView throws if
                    // stable ids are switched on once the adapter has observers.
                    setHasStableIds(true)
                }
                // With no item animator, row updates redraw in place without change animations.
                itemAnimator = null
                addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        GridSpaceLookup().apply {
                            // Three spacing entries with different key pairs: the middle one gives
                            // 6 dp and the two outer ones 0 dp, all with the same second argument.
                            putSpaceInfo(
                                -1, -101, SpacingItemDecoration.SpaceInfo(
                                    dpToPx(0f),
                                    2131230862
                                )
                            )
                            putSpaceInfo(
                                -101, -101, SpacingItemDecoration.SpaceInfo(
                                    dpToPx(6f),
                                    2131230862
                                )
                            )
                            putSpaceInfo(
                                -101, -1, SpacingItemDecoration.SpaceInfo(
                                    dpToPx(0f),
                                    2131230862
                                )
                            )
                        },
                        false
                    )
                )
            }

            it.viewSwitcher.apply {
                // The child fragment manager nests the pager's fragments under this fragment.
                adapter = ReviewTabsAdapter(childFragmentManager)
            }
        }
        // The binding observes its LiveData with the view's lifecycle, so observers stop when the
        // view is destroyed even while the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(filterViewModel.filterTabs)
        return binding
    }

    private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            // Missing arguments fail at once with IllegalStateException. The "broadcasting" page
            // built in NoticeFilterViewModel supplies them under "noticeCategory".
            return checkNotNull(fragment.arguments) {
                "Fragment $fragment has null arguments"
            }
        }
    }
}
