/*
 * Hosts the store tab screen: a title bar bound to StoreViewModel's StoreStates, and a child
 * container that holds a MainTabShoppingWebFragment. StoreViewModel is scoped to this fragment,
 * but the factory gives it the navigator and tab controller view models scoped to the activity, so
 * their events are shared with other fragments of that activity. Once the view exists, the
 * fragment watches three sources. Scroll-to-top events scroll the child page, shopping URLs place
 * the web page when none is shown, and each tab event received while resumed fires a
 * scroll-to-top.
 */
package show.grip.presentation.main.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleBarBinding4 as FragmentStoreBinding
import extensions.call
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.main.store.shopping.MainTabShoppingWebFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.FragmentViewModelProducer
import app.shopping.inject.MainTabShoppingWebFragmentArgs

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment<FragmentStoreBinding>() {

    @Inject
    lateinit var assistedFactory: StoreViewModel.Factory

    val navigatorViewModel: StoreNavigatorViewModel by activityViewModels()
    val tabControllerViewModel: StoreTabControllerViewModel by activityViewModels()

    /**
     * viewModels is lazy, so the factory is first read when createBinding touches storeViewModel.
     * The producer passes a LifecycleHandle that StoreViewModel uses to react to resume events.
     */
    val storeViewModel: StoreViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle: LifecycleHandle, _ ->
            assistedFactory.create(navigatorViewModel, tabControllerViewModel, lifecycleHandle)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoreBinding {
        val binding = FragmentStoreBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The view lifecycle owner lets the binding's LiveData counts update the title bar.
            // The viewModel variable receives the StoreStates object, not StoreViewModel itself.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = storeViewModel.uiStates
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storeViewModel.scrollToTopEvents.observe(viewLifecycleOwner) {
            // Scrolls the view of whatever fragment sits in the container that
            // showShoppingWebFragment fills. If no page is there yet, the null checks turn this
            // into a no-op.
            childFragmentManager.findFragmentById(2131364741)?.view?.scrollTo(0, 0)
        }

        storeViewModel.shoppingUrl.observe(viewLifecycleOwner) { url ->
            url?.let { showShoppingWebFragment(it, false) }
        }

        // Collection runs only while the view is at least RESUMED. Elements sent while paused stay
        // in the conflated channel, so two loadUrl calls made while paused cause one scroll on
        // resume. The element's value is ignored.
        storeViewModel.tabState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { storeViewModel.scrollToTopEvents.call() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    // Replaces the shopping web page only when none is shown yet, unless forced.
    fun showShoppingWebFragment(url: String, active: Boolean) {
        // With active false, the first URL creates the page, and later URLs, such as those posted
        // on each resume, leave it in place. With active true, the page is always replaced by a
        // fresh one for the new URL.
        if (childFragmentManager.findFragmentById(2131364741) == null || active) {
            childFragmentManager.commit {
                val args = MainTabShoppingWebFragmentArgs(
                    WebFragmentArgs.StoreTabHotDeal,
                    WebDestinationType.FromUrl(url)
                )
                replace(
                    2131364741,
                    MainTabShoppingWebFragment().apply {
                        arguments = args.toBundle()
                    },
                )
            }
        }
    }

}
