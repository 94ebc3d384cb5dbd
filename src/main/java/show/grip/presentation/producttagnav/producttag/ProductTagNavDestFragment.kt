package show.grip.presentation.producttagnav.producttag

import adapter.MultiTypeAdapter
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
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CaptureSessionBinding
import decoration.Spacing
import app.recycler.grid.SpacingItemDecoration
import app.ui.contract.GridSpanSizeLookup
import gridsupport.ProductTagInfoItem
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import producttagitem.ProductTagListItem
import producttagitem.ProductTagNameGrid
import producttagitem.ProductTagProductItem
import producttagitem.ProductTagSectionItem
import producttagitem.ProductTagTitleItem
import show.grip.R
import spacing.AnyItem
import spacing.EdgeItem
import spacing.SpacingRules
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer

/**
 * 상품태그 트리 탐색.
 * */

@AndroidEntryPoint
class ProductTagNavDestFragment : Hilt_ProductTagNavDestFragment<CaptureSessionBinding>() {

    /**
     * Navigation argument naming the tag to show. parentTagSeq is null only when no parent is
     * known, and every Param built in this file has both values set.
     */
    @Parcelize
    @Keep
    data class Param(val parentTagSeq: Long?, val tagSeq: Long) : Parcelable

    @Inject
    internal lateinit var viewModelFactory: ProductTagNavViewModel.ProductTagNavViewModelFactory

    private val productTagViewModel: ProductTagNavViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Reads the "param" argument lazily when the factory runs, so a missing or null
            // argument throws from ProductTagNavDestFragmentArgs.fromBundle at that point.
            navArgs<ProductTagNavDestFragmentArgs>().value.param.let { viewModelFactory.create(commonToastViewModel, navigatorViewModel, it.parentTagSeq, it.tagSeq) }
        }
    )
    /**
     * Scoped to the activity, so every destination on the back stack shares one navigator and its
     * events.
     */
    private val navigatorViewModel: ProductTagNavigatorViewModel by activityViewModels()
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CaptureSessionBinding {
        val binding = CaptureSessionBinding.inflate(inflater, group, false)
        ProductTagNameGrid.setup(binding.productTagNameGridViewBinding)

        // Each item class needs a registered view holder; an item whose class is not registered
        // here has no holder to bind it.
        val adapter = MultiTypeAdapter()
        adapter.register(ProductTagTitleItem::class.java) { parent -> ProductTagTitleItem.ViewHolder(parent) }
        adapter.register(ProductTagNameGrid.Item::class.java) { parent -> ProductTagNameGrid.Item.ViewHolder(parent) }
        adapter.register(ProductTagSectionItem::class.java) { parent -> ProductTagSectionItem.ViewHolder(parent) }
        adapter.register(ProductTagInfoItem::class.java) { parent -> ProductTagInfoItem.ViewHolder(parent) }
        adapter.register(ProductTagProductItem::class.java) { parent -> ProductTagProductItem.ViewHolder(parent) }
        adapter.register(ProductTagListItem::class.java) { parent -> ProductTagListItem.ViewHolder(parent) }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // Span sizes come from the adapter's items, so the layout manager in the inflated layout
        // has to be a GridLayoutManager or this cast throws.
        val spanSizeLookup = GridSpanSizeLookup(adapter)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup

        // Spacing between adjacent item types
        val verticalRules = SpacingRules()
        // The more specific pairs come first and the AnyItem pairs at the end act as catch-alls.
        // The order may matter if the first matching rule wins.
        verticalRules.add(ProductTagTitleItem::class.java, AnyItem::class.java, Spacing.Gap(DensityUtils.dpToPx(35f)))
        verticalRules.add(ProductTagNameGrid.Item::class.java, AnyItem::class.java, Spacing.Gap(DensityUtils.dpToPx(35f)))
        verticalRules.add(EdgeItem::class.java, ProductTagSectionItem::class.java, Spacing.Gap(DensityUtils.dpToPx(15f)))
        verticalRules.add(ProductTagSectionItem::class.java, AnyItem::class.java, Spacing.Gap(DensityUtils.dpToPx(50f)))
        verticalRules.add(ProductTagProductItem::class.java, ProductTagProductItem::class.java, Spacing.Gap(DensityUtils.dpToPx(30f)))
        verticalRules.add(EdgeItem::class.java, ProductTagListItem::class.java, Spacing.Gap(DensityUtils.dpToPx(15f)))
        // Unlike the other gaps, this one also passes a resource id alongside the 30dp gap.
        verticalRules.add(ProductTagListItem::class.java, ProductTagListItem::class.java, Spacing.Gap(DensityUtils.dpToPx(30f), 2131232318))
        // Adds 40dp below whichever item comes last in the list.
        verticalRules.add(AnyItem::class.java, EdgeItem::class.java, Spacing.Gap(DensityUtils.dpToPx(40f)))
        verticalRules.add(EdgeItem::class.java, AnyItem::class.java, Spacing.DEFAULT)
        verticalRules.add(AnyItem::class.java, AnyItem::class.java, Spacing.DEFAULT)

        val horizontalRules = SpacingRules()
        // Product items get 15dp at both outer edges and between columns, so the gaps stay even
        // across the row.
        horizontalRules.add(EdgeItem::class.java, ProductTagProductItem::class.java, Spacing.Gap(DensityUtils.dpToPx(15f)))
        horizontalRules.add(ProductTagProductItem::class.java, EdgeItem::class.java, Spacing.Gap(DensityUtils.dpToPx(15f)))
        horizontalRules.add(ProductTagProductItem::class.java, ProductTagProductItem::class.java, Spacing.Gap(DensityUtils.dpToPx(15f)))
        horizontalRules.add(EdgeItem::class.java, AnyItem::class.java, Spacing.DEFAULT)
        horizontalRules.add(AnyItem::class.java, EdgeItem::class.java, Spacing.DEFAULT)
        horizontalRules.add(AnyItem::class.java, AnyItem::class.java, Spacing.DEFAULT)
        recyclerView.addItemDecoration(SpacingItemDecoration(verticalRules, horizontalRules, true))

        // Bound state is observed with the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.state = productTagViewModel.listState
        val gridBinding = binding.productTagNameGridViewBinding
        gridBinding.lifecycleOwner = viewLifecycleOwner
        gridBinding.state = productTagViewModel.nameGridState
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Product clicks go through the shared navigator instead of being handled in this
        // fragment.
        productTagViewModel.itemClicks.observe(viewLifecycleOwner) { item ->
            navigatorViewModel.onClickProductDetail(item.productId, item.referrer)
        }

        productTagViewModel.events.observe(viewLifecycleOwner) { message ->
            commonToastViewModel.show(message)
        }

        // Parent-tag and child-tag clicks both open a new producttagnav destination under the
        // "param" key that fromBundle expects.
        navigatorViewModel.parentTagEvent.observe(viewLifecycleOwner) { param ->
            findNavController().navigate(R.id.producttagnav, bundleOf("param" to param))
        }

        navigatorViewModel.tagEvent.observe(viewLifecycleOwner) { param ->
            findNavController().navigate(R.id.producttagnav, bundleOf("param" to param))
        }
    }
}
