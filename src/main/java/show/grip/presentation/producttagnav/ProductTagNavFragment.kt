/*
 * Shows a product list for one tag, hosts a nested navigation graph of tag destinations, and
 * passes navigator events on to the outer navigation controller. The view model is built by an
 * injected factory from two activity-scoped view models and the tagSeq argument. The binding wires
 * its state and sibling tags into the layout. onViewCreated installs the nested graph once,
 * registers the back callback and observes cart, close, tag and nested navigation events. Back
 * press clears a pending loading flag, then delegates to the view model's navigator.
 */
package show.grip.presentation.producttagnav

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binders.ViewBindingFactory
import app.ui.binding.ProgressListBinding
import app.producttag.ActionToProductTagNavFragmentSingleTop
import app.recycler.grid.SpacingItemDecoration
import app.main.navigation.ActionToGripWebFragment
import kotlinx.parcelize.Parcelize
import app.ui.contract.ListItemModel
import app.producttag.ProductTagNavFragmentArgs
import show.grip.R
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragmentArgs
import show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.common2.findBackPressedOwner
import app.common2.requireValue
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer
import app.rx.adapter.WebFragmentNavArgs
import javax.inject.Inject

class ProductTagNavFragment : Hilt_ProductTagNavFragment<ProgressListBinding>() {

    /**
     * Parcelable argument pair with a required main tag sequence and an optional sub tag sequence,
     * which may be null.
     */
    @Keep
    @Parcelize
    data class Param(
        val mainTagSeq: Long,
        val subTagSeq: Long?,
    ) : Parcelable

    /**
     * Injected before createBinding runs, which is the first place productTagNavViewModel is read
     * and therefore the first call of this factory.
     */
    @Inject
    lateinit var navigatorFactory: ProductTagNavViewModel.ProductTagNavViewModelFactory

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance and its events.
     */
    private val navigatorViewModel by activityViewModels<ProductTagNavNavigatorViewModel>()

    private val tagNavigatorViewModel by activityViewModels<ProductTagNavigatorViewModel>()

    /**
     * Runs lazily through the factory producer on the first access of productTagNavViewModel, so
     * the navigation arguments must already be attached to this fragment at that point.
     */
    private fun createProductTagNavViewModel(): ProductTagNavViewModel {
        val args: ProductTagNavFragmentArgs by navArgs()
        return navigatorFactory.create(toastViewModel, navigatorViewModel, args.tagSeq)
    }

    private val productTagNavViewModel by viewModels<ProductTagNavViewModel>(
        factoryProducer = ViewModelFactoryProducer { createProductTagNavViewModel() },
    )

    /**
     * Controller that owns this fragment, used for leaving this screen or replacing it.
     */
    private val lazyFragmentNavController = lazy {
        findNavController()
    }

    /**
     * Controller of the NavHost inside fragment_link_container; it is lazy because the child
     * fragment exists only after the view is inflated, and it throws when that container holds no
     * fragment.
     */
    private val lazyNavController = lazy {
        childFragmentManager.findFragmentById(R.id.fragment_link_container)?.findNavController()
            ?: throw IllegalStateException("")
    }

    /**
     * Starts disabled; onResume enables it and onPause disables it, so it intercepts back presses
     * only while this fragment is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            with(productTagNavViewModel.state) {
                val loading = loadingSubject.requireValue()
                // A load in progress is cancelled by resetting the flag to false before going
                // back, so the progress indicator does not stay visible on the next screen.
                if (loading) {
                    loadingSubject.onNext(false)
                }
            }

            productTagNavViewModel.navigator.onBack()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressListBinding {
        return DataBindingUtil.inflate<ProgressListBinding>(inflater, R.layout.product_tag_nav_view, container, false)
            .also { binding ->
                binding.recyclerView.recyclerView.itemAnimator = null
                val adapter = BindingModelListAdapter()
                adapter.registerBindingModel(ListItemModel::class.java, ViewBindingFactory(7))
                binding.recyclerView.recyclerView.also {
                    it.adapter = adapter
                    // Adds a 25dp gap, converted to pixels, between adjacent items for the
                    // registered type pairs only. For example, a PlayerConstants2 item followed by
                    // an AnimationConstants item gets the gap. Two PlayerConstants2 items in a row
                    // have no entry here.
                    it.addItemDecoration(
                        SpacingItemDecoration<LinearLayoutManager>(
                            ItemSpaceResolver().apply {
                                putSpaceInfo(
                                    PlayerConstants2::class.java,
                                    AnimationConstants::class.java,
                                    SpacingItemDecoration.SpaceInfo(
                                        DensityUtils.dpToPx(25f),
                                    ),
                                )
                                putSpaceInfo(
                                    AnimationConstants::class.java,
                                    PlayerConstants2::class.java,
                                    SpacingItemDecoration.SpaceInfo(
                                        DensityUtils.dpToPx(25f),
                                    ),
                                )
                                putSpaceInfo(
                                    AnimationConstants::class.java,
                                    AnimationConstants::class.java,
                                    SpacingItemDecoration.SpaceInfo(
                                        DensityUtils.dpToPx(25f),
                                    ),
                                )
                            },
                            false,
                        )
                    )
                }

                // Lets the data-bound observables follow the view lifecycle rather than the
                // fragment's, so updates stop once the view is destroyed.
                binding.lifecycleOwner = viewLifecycleOwner
                binding.setViewModel(productTagNavViewModel.state)
                binding.recyclerView.also {
                    it.lifecycleOwner = viewLifecycleOwner
                    it.setModel(productTagNavViewModel.siblingTags)
                }
            }
    }

    override fun onPause() {
        super.onPause()

        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()

        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null current destination means the nested graph was never set. When the child NavHost
        // restores its state, the graph is not reset. The start destination receives a Param with
        // no main tag and this screen's tagSeq.
        if (lazyNavController.value.currentDestination == null) {
            val args: ProductTagNavFragmentArgs by navArgs()
            lazyNavController.value.also {
                it.setGraph(
                    /* graphResId = */ R.navigation.nav_tag_dest,
                    /* startDestinationArgs = */ ProductTagNavDestFragmentArgs(
                        ProductTagNavDestFragment.Param(
                            null,
                            args.tagSeq,
                        )
                    ).toBundle(),
                )
            }
        }

        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and added again when a new view is created.
        findBackPressedOwner()?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)

        navigatorViewModel.cartEvent.observe(viewLifecycleOwner) {
            navigateToWeb(
                fragment = this,
                args = it,
            )
        }

        // Close goes up in the nested graph first; only at its start destination does the outer
        // controller go up.
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner) {
            if (!lazyNavController.value.navigateUp()) {
                lazyFragmentNavController.value.navigateUp()
            }
        }

        // Opens another tag screen on the outer controller with the tag sequence from the event.
        navigatorViewModel.productTagEvent.observe(viewLifecycleOwner) { arg ->
            lazyFragmentNavController.value.navigate(ActionToProductTagNavFragmentSingleTop(arg.tagSeq))
        }

        // Product details of the nested destinations open the web screen through the outer
        // controller.
        tagNavigatorViewModel.navigationEvent.observe(viewLifecycleOwner) { args ->
            navigateToWeb(
                fragment = this,
                args = args,
            )
        }
    }

    companion object {

        /**
         * Builds web directions from the event's fragment args and destination type, then
         * navigates on the fragment's outer controller. It is a static helper so that Java callers
         * can use it as well.
         */
        @JvmStatic
        fun navigateToWeb(
            fragment: ProductTagNavFragment,
            args: WebFragmentNavArgs,
        ) {
            fragment.also {
                val directions = ActionToGripWebFragment(
                    /* webFragmentArgs = */ args.webFragmentArgs,
                    /* webDestType = */ args.webDestType,
                )

                it.findNavController().navigate(directions)
            }
        }
    }
}
