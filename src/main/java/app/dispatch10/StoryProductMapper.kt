/*
 * Holds many small conversions from one upstream value to another, chosen by caseIndex. They cover
 * predicates over navigation, Optional, lifecycle and state values, text transforms, view binding
 * inflation with list adapters and spacing, and timed emissions. Each case casts previous to the
 * type it expects, so a wrong input type throws ClassCastException. Any index outside 0 to 28 maps
 * a list of content entries to their cover keys.
 */
package app.dispatch10

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.navigation5.NavDestination
import app.ui.binding.DualRecyclerBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.SingleFieldBinding
import app.common2.DensityUtils
import app.common2.SpannableHelper
import app.dispatch9.FunctionDispatcher
import app.zalvofen.GalnoToMapper
import app.model7.ActivatedProduct
import app.model7.ContentAndUserEntry
import app.model7.LimitQuantity
import app.model7.GalnoTo
import app.rentenix.viewmodel.RenteNixViewModel
import app.feed3.SwitchFunctionAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import live.streaming.usecase.StreamingMapper
import app.common2.StringBuilderStarter
import app.common2.CommentEntryListInfoInsertAdapter
import app.common2.ListStyle
import adapter.BindingModelListAdapter
import app.common2.orNull
import app.common2.orFalse
import mapping.TimerResultMapper
import shopping.ShoppingInfo
import shopping.AdditionalProduct
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.data.api.apis.GetUniqueUserNameResponse
import show.grip.data.firestore.entity.PrivateGameFirestoreEntity
import show.grip.domain.model.ShareData
import java.util.Optional
import java.util.concurrent.TimeUnit

class StoryProductMapper(val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(previous: Any?): Any? {
    return when (caseIndex) {
      // True for every destination except opening an external browser.
      0 -> {
        (previous as NavDestination) !is NavDestination.ExternalBrowser
      }
      1 -> {
        (previous as Optional<*>).isPresent
      }
      2 -> {
        (previous as String).trim()
      }
      // Sizes the quantity text by character count: 1 to 2 get 35dp, 3 get 30dp, 4 get 26dp and
      // longer get 23dp. For example, 1500 has four characters and uses 26dp, and a minus sign
      // counts too, so -12 uses 30dp.
      3 -> {
        val quantity = previous as Int
        if (quantity != 0) {
          val intLength: Int = quantity.toString().length
          val maxFontSize: Int = if (intLength <= 2) {
            DensityUtils.dpToPx(35)
          } else {
            if (intLength <= 3) {
              DensityUtils.dpToPx(30)
            } else {
              if (intLength <= 4) {
                DensityUtils.dpToPx(26)
              } else {
                DensityUtils.dpToPx(23)
              }
            }
          }
          val builder = SpannableStringBuilder()
          SpannableHelper.appendWithTextSize(builder, quantity.toString(), maxFontSize)
          return builder
        }
        // Zero shows no number at all, as a plain empty string rather than a styled builder.
        return ""
      }
      // Inflates a two-list layout whose lists register the same three item types. The second list
      // gets uniform spacing, and the first gets grid spacing built from two separate lookups.
      4 -> {
        val group = previous as ViewGroup
        val b: DualRecyclerBinding = DualRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false)
        val rightRv: RecyclerView = b.secondRecyclerView
        val mistakeListAdapter = BindingModelListAdapter()
        mistakeListAdapter.registerBindingModel(CommentEntryListInfoInsertAdapter::class.java, FunctionDispatcher(12))
        mistakeListAdapter.registerBindingModel(StringBuilderStarter::class.java, StreamingMapper(3))
        mistakeListAdapter.registerBindingModel(ListStyle::class.java, GalnoToMapper(14))
        val groupLookUp = GridSpaceLookup()
        groupLookUp.putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(8f), 0, 6, 0))
        rightRv.addItemDecoration(
          SpacingItemDecoration(groupLookUp, false)
        )
        rightRv.setAdapter(mistakeListAdapter)
        // The first list gets its own adapter registered with the same three binding models, so
        // both lists render the same item types independently.
        val selectionListAdapter = BindingModelListAdapter()
        selectionListAdapter.registerBindingModel(CommentEntryListInfoInsertAdapter::class.java, FunctionDispatcher(12))
        selectionListAdapter.registerBindingModel(StringBuilderStarter::class.java, StreamingMapper(3))
        selectionListAdapter.registerBindingModel(ListStyle::class.java, GalnoToMapper(14))
        val leftGroupLookUp = GridSpaceLookup()
        leftGroupLookUp.putSpaceInfo(
          -1, -101, SpacingItemDecoration.SpaceInfo(
            DensityUtils.dpToPx(8f), 0, 6, 0
          )
        )
        // This lookup is passed alongside the first one to the grid decoration and holds three
        // spacing entries, 2dp, 6dp and 2dp, one for each key pair given.
        val rightGroupLookUp = GridSpaceLookup()
        rightGroupLookUp.putSpaceInfo(
          -1, -101, SpacingItemDecoration.SpaceInfo(
            DensityUtils.dpToPx(2f), 0, 6, 0
          )
        )
        rightGroupLookUp.putSpaceInfo(
          -101, -101, SpacingItemDecoration.SpaceInfo(
            DensityUtils.dpToPx(6), 0, 6, 0
          )
        )
        rightGroupLookUp.putSpaceInfo(
          -101, -1, SpacingItemDecoration.SpaceInfo(
            DensityUtils.dpToPx(2f), 0, 6, 0
          )
        )
        val leftRv: RecyclerView = b.firstRecyclerView
        leftRv.addItemDecoration(
          GridSpacingItemDecoration(leftGroupLookUp, rightGroupLookUp, false)
        )
        leftRv.setAdapter(selectionListAdapter)
        return b
      }
      // Cases 5, 6 and 7 produce identical results.
      5, 6, 7 -> {
        (previous as Jy.h_2<*>).q(2000L, TimeUnit.MILLISECONDS)
      }
      // Optional.get throws NoSuchElementException on an empty Optional, so this case needs a
      // present value.
      8 -> {
        (previous as Optional<*>).get() as PrivateGameFirestoreEntity
      }
      // An empty Optional or a missing type short-circuits to null before orFalse is applied.
      9 -> {
        ((previous as Optional<*>).orNull() as ActivatedProduct?)?.type?.isFlash().orFalse()
      }
      10 -> {
        if (previous as Boolean) {
          0.4f
        } else {
          0.2f
        }
      }
      // Zero and negative values both yield true.
      11 -> {
        (previous as Int) <= 0
      }
      // Only checks that the value is a Long; the result is always Unit.
      12 -> {
        previous as Long
        Unit
      }
      13 -> {
        // Inflates without attaching to the parent, leaving the caller to add the view.
        val group = previous as ViewGroup
        val binding: ItemDetailBinding = ItemDetailBinding.inflate(LayoutInflater.from(group.context), group, false)
        return binding
      }
      14 -> {
        ((previous as Optional<*>).orNull() as ActivatedProduct?)?.imageUrl ?: ""
      }
      15 -> {
        (previous as Optional<*>).get() as LimitQuantity
      }
      16 -> {
        !(previous as List<*>).isEmpty()
      }
      17 -> {
        val group = previous as ViewGroup
        SingleFieldBinding.inflate(LayoutInflater.from(group.context), group, false)
      }
      18 -> {
        (previous as Lifecycle.State).isAtLeast(Lifecycle.State.STARTED)
      }
      19 -> {
        !(previous as Boolean)
      }
      20 -> {
        // Only ACTIVATE and SEMI_ACTIVATE count as active; every other state yields false.
        val state = previous as RenteNixViewModel.ActivationStateValue
        (state == RenteNixViewModel.ActivationStateValue.ACTIVATE) || (
          state ==
            RenteNixViewModel.ActivationStateValue.SEMI_ACTIVATE
          )
      }
      21 -> {
        val info: ShoppingInfo = previous as ShoppingInfo
        val additionalProduct: AdditionalProduct? = info.additionalProduct
        val deepLinkStr: String? = additionalProduct?.museumPassComposePlayback
        // A null product, a null link or an empty link all give false; only a non-empty link gives
        // true.
        if (deepLinkStr?.isEmpty() == false) {
          return true
        }
        return false
      }
      22 -> {
        (previous as GetUniqueUserNameResponse).ret
      }
      23 -> {
        (previous as EnrollBelteFenViewModel.InputField) == EnrollBelteFenViewModel.InputField.PRODUCT_NAME
      }
      24 -> {
        (previous as CharSequence).isEmpty()
      }
      25 -> {
        if (previous as Boolean) {
          Jy.r_2.timer(300L, TimeUnit.MILLISECONDS).map(SwitchFunctionAdapter(9, TimerResultMapper(16)))
        } else {
          Jy.r_2.just(false)
        }
      }
      26 -> {
        // Same negation as case 19.
        !(previous as Boolean)
      }
      27 -> {
        NavDestination.ContentShareDialog(previous as ShareData)
      }
      28 -> {
        (previous as GalnoTo).hasLimitQuantity
      }
      else -> {
        (previous as List<*>).map { (it as ContentAndUserEntry).content.contentKeyWithCover }
      }
    }
  }
}
