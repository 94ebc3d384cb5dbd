/*
 * Hosts the my-history tab pager screen and turns navigation requests into Navigation component
 * moves. An activity-scoped MyHistoryNavigatorViewModel is passed to the tab view model, which is
 * built through its assisted factory from that navigator and the tab type in the navigation
 * arguments. The binding wires the pager adapter and the tab state. onViewCreated subscribes to
 * the navigator's refresh, user page and product detail events and maps each one to a single
 * navigation call.
 */
package show.grip.presentation.myhistory

import feed.following.adapter.FollowingFeedPagerAdapter
import app.ui.contract.FragmentInfoDiff
import app.callbacks5.ActionToUserPage
import app.main.navigation.ActionToGripWebFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabPagerBinding4 as FragmentTabPagerBinding
import javax.inject.Inject
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class MyHistoryNavDestFragment :
    Hilt_MyHistoryNavDestFragment<FragmentTabPagerBinding>() {

    /**
     * Taken from the activity's store, so every fragment in the same activity that asks for this
     * type shares this instance and its events.
     */
    private val navigatorViewModel: MyHistoryNavigatorViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: MyHistoryTabViewModel.Factory

    private val tabViewModel: MyHistoryTabViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Runs lazily on the first read of tabViewModel, not at fragment construction; the tab
            // type from the arguments decides which tab is selected first.
            viewModelFactory.create(
                navigatorViewModel,
                navArgs<MyHistoryNavDestFragmentArgs>().value.myHistoryPageTabType
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabPagerBinding =
        FragmentTabPagerBinding.inflate(inflater, container, false).apply {
            viewPager.adapter = FollowingFeedPagerAdapter(this@MyHistoryNavDestFragment, FragmentInfoDiff())
            lifecycleOwner = viewLifecycleOwner
            pagerViewModel = tabViewModel.tabState
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigatorViewModel.run {
                // The observers are bound to the view lifecycle, so they stop with the view and
                // are registered again for each new view rather than piling up.
                refreshEvent.observe(viewLifecycleOwner, Observer {
                    // A refresh event pops this screen instead of reloading it.
                    findNavController().navigateUp()
                })
                userPageEvent.observe(viewLifecycleOwner, Observer {
                    findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType))
                })
            productDetailEvent.observe(viewLifecycleOwner, Observer {
                findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType))
            })
        }
    }

}
