/*
 * Shows one level of the product tag tree as a grid list and routes its clicks. The view model is
 * built from the navigation argument Param by an injected factory. It shares the activity-scoped
 * navigator and toast view models with every destination of the activity. createBinding wires the
 * adapter, span sizes and spacing rules, and binds the list and header states. onViewCreated then
 * turns product clicks into product detail navigation, messages into toasts, and tag events into a
 * new producttagnav destination that carries a Param.
 */
package show.grip.presentation.producttagnav.producttag

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.binders.ViewBindingFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CaptureSessionBinding
import app.ui.binding.ShowListItemBinding
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.ui.contract.GridSpanSizeLookup
import app.ui.contract.ListItemModel
import app.model4.ContentPlaybackModel
import app.model4.GridSpacingBinder
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.R
import app.recycler.spacing2.AnyItem
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.NoItem
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer

/**
 * 상품태그 트리 탐색.
 * */

@AndroidEntryPoint
class ProductTagNavDestFragment : Hilt_ProductTagNavDestFragment<CaptureSessionBinding>() {

    /**
     * Identifies the tag a destination shows; parentTagSeq is null when the tag has no parent. It
     * is Parcelable so it can travel in the argument bundle under "param".
     */
    @Parcelize
    @Keep
    data class Param(val parentTagSeq: Long?, val tagSeq: Long) : Parcelable

    @Inject
    internal lateinit var viewModelFactory: ProductTagNavViewModel.ProductTagNavViewModelFactory

    /**
     * The factory lambda runs on first access, so the fragment arguments and the injected
     * viewModelFactory must be ready by then, and createBinding is the first use. Passing in the
     * two activity-scoped view models lets this view model report clicks and messages to objects
     * that outlive the destination.
     */
    private val productTagViewModel: ProductTagNavViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            navArgs<ProductTagNavDestFragmentArgs>().value.param.let { viewModelFactory.create(commonToastViewModel, navigatorViewModel, it.parentTagSeq, it.tagSeq) }
        }
    )
    /**
     * Activity-scoped: there is one instance per activity, shared by every destination that reads
     * it here.
     */
    private val navigatorViewModel: ProductTagNavigatorViewModel by activityViewModels()
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CaptureSessionBinding {
        val binding = CaptureSessionBinding.inflate(inflater, group, false)
        GridSpacingBinder.setup(binding.includedHeader)

        // Each model class needs a registered binding; the list holds the child tags (tag name
        // rows) and the products (square cells, two to a row).
        val adapter = BindingModelListAdapter()
        adapter.registerBindingModel(ListItemModel::class.java, ViewBindingFactory(7))
        adapter.registerBindingModel(ContentPlaybackModel::class.java) { parent ->
            ShowListItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.common_item_square_product_view, parent, false))
        }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val spanSizeLookup = GridSpanSizeLookup(adapter)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup

        // Spacing between adjacent item types (NoItem: the list's edge)
        val verticalRules = ItemSpaceResolver()
        // Vertical gaps depend on the item above and the item below. A tag row followed by a
        // product gets 35dp, two stacked products get 30dp, and the last item gets 40dp before the
        // list end. Other pairs use the default.
        verticalRules.putSpaceInfo(ListItemModel::class.java, ContentPlaybackModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35f)))
        verticalRules.putSpaceInfo(ContentPlaybackModel::class.java, ContentPlaybackModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(30f)))
        verticalRules.putSpaceInfo(AnyItem::class.java, NoItem::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(40f)))
        verticalRules.putSpaceInfo(NoItem::class.java, AnyItem::class.java, SpacingItemDecoration.defaultSpaceInfo)
        verticalRules.putSpaceInfo(AnyItem::class.java, AnyItem::class.java, SpacingItemDecoration.defaultSpaceInfo)

        val horizontalRules = ItemSpaceResolver()
        // Horizontal gaps are 15dp from each list edge to a product and between two products side
        // by side; other pairs use the default.
        horizontalRules.putSpaceInfo(NoItem::class.java, ContentPlaybackModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f)))
        horizontalRules.putSpaceInfo(ContentPlaybackModel::class.java, NoItem::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f)))
        horizontalRules.putSpaceInfo(ContentPlaybackModel::class.java, ContentPlaybackModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(15f)))
        horizontalRules.putSpaceInfo(AnyItem::class.java, AnyItem::class.java, SpacingItemDecoration.defaultSpaceInfo)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(verticalRules, horizontalRules, true))

        // Each binding needs its own lifecycle owner for the LiveData in its layout to update, and
        // the view's owner stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(productTagViewModel.listState)
        val gridBinding = binding.includedHeader
        gridBinding.lifecycleOwner = viewLifecycleOwner
        gridBinding.setViewModel(productTagViewModel.nameGridState)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they detach with the view and are not added twice
        // when the view is recreated.
        productTagViewModel.itemClicks.observe(viewLifecycleOwner) { item ->
            navigatorViewModel.onClickProductDetail(item.productId, item.referrer)
        }

        productTagViewModel.events.observe(viewLifecycleOwner) { message ->
            commonToastViewModel.show(message)
        }

        // Sibling and child tag events both push the same producttagnav destination, with Param
        // under the key that fromBundle reads.
        navigatorViewModel.parentTagEvent.observe(viewLifecycleOwner) { param ->
            findNavController().navigate(R.id.producttagnav, bundleOf("param" to param))
        }

        navigatorViewModel.tagEvent.observe(viewLifecycleOwner) { param ->
            findNavController().navigate(R.id.producttagnav, bundleOf("param" to param))
        }
    }
}
