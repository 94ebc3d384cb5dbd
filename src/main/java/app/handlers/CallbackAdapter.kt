/*
 * Implements five callback interfaces on one class and routes each call by the [kind] it was built
 * with, casting [target] and the argument to whatever that branch expects, so a kind paired with
 * the wrong target throws ClassCastException. The fragment-result method a starts a network-check
 * Rx chain on a GalnoToNavDestFragment's view model, and apply resets search state. The accept,
 * invoke and call methods forward to a listener, binder or view helper reached through the target.
 */
package app.handlers

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.convert.orZero
import app.listitem.ItemClickBinder
import app.livecastactions.GalnoToAction
import app.model.ShoppingClickEvent
import app.predicates.NetworkStatePredicate
import app.rxadapters.GalnoToViewModelCallback
import app.rxadapters.MapFunctionAdapter
import live.viewmodel2.PredicateAdapter
import app.rxadapters.SingleFunctionAdapter
import app.dispatch.ConsumerAdapter
import app.util.SearchStateUtils
import com.dordavel.channel.plugin.android.ChannelLauncherView
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView
import rx.functions.Action1
import io.channel.plugin.android.model.color.ChannelButtonColorSet
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.discover.dialog.DiscoverDialogController
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.notificationsettings.keyword.KeywordItem
import show.grip.presentation.search.home.SearchHomeViewModel

/**
 * Shared callback for several listener types; [kind] selects the behaviour.
 */
class CallbackAdapter(val target: Any?, val kind: Int)
  : androidx.fragment.app.G_2,
    Function<Any?, Any?>,
    N2.p_2.a_2<Any?>,
    Consumer<Any?>,
    Action1<Any?> {

  /**
   * Stores the event as target with kind 4, which falls to the else branch of invoke, where target
   * is cast back to K2.L_2; origin is not stored.
   */
  constructor(origin: V2.b_2.a_2, event: K2.L_2) : this(event, 4)

  override fun a(result: Bundle, s: String) {
    // getBoolean returns false for a missing key, so only a bundle that explicitly sets
    // SHOULD_CHECK_NETWORK to true starts the check; the key string s is not read.
    if (result.getBoolean("SHOULD_CHECK_NETWORK")) {
      val viewModel = (target as GalnoToNavDestFragment).viewModel
      // Each tick goes through NetworkCheckMapper, is kept only if NetworkStatePredicate passes,
      // and the survivors are counted, so count reflects how many ticks passed the filter.
      val count = Jy.r_2.intervalRange(0L, 10L, 3L, 1L, TimeUnit.SECONDS)
          .map(MapFunctionAdapter(18, NetworkCheckMapper(viewModel, 0)))
          .filter(PredicateAdapter(13, NetworkStatePredicate(10)))
          .count()
      // The count is handed to NetworkCheckCounter and then to GalnoToAction, all bound to the
      // same viewModel.
      val counted = Zy.j_2(count, SingleFunctionAdapter(13, NetworkCheckCounter(viewModel, 0)))
      val checked = Zy.f_2(counted, GalnoToAction(viewModel, 1))
      // Adding the subscription to viewModel.disposables ties the chain to the view model's
      // disposable set.
      checked
          .subscribe(ConsumerAdapter(10, GalnoToViewModelCallback(viewModel, 11)), Ry.a_2.e)
          .addTo(viewModel.disposables)
    }
  }

  /**
   * Ignores its argument, resets the search home view model's query state and returns false on
   * every call.
   */
  override fun apply(p1: Any?): Any? {
    SearchStateUtils.reset((target as SearchHomeViewModel).queryState)
    return false
  }

  override fun invoke(p1: Any?) {
    // Kind 2 passes the target's n to M on p1. Every other kind, including 4 from the secondary
    // constructor, casts p1 to V2.b_2 and calls c with the target event.
    when (kind) {
      2 -> {
        (p1 as K2.A_2.c_2).M((target as U2.h0_2).n)
      }
      else -> {
        val listener = p1 as V2.b_2
        val event = target as K2.L_2
        listener.c(event)
        val value = event.a
      }
    }
  }

  override fun accept(p1: Any?) {
    // Kind 5 ignores p1 and fires the binder's onClick with its own stored item and position. Kind
    // 7 also ignores p1. Any kind not listed falls to the keyword branch.
    when (kind) {
      3 -> {
        val clickEvent = p1 as ShoppingClickEvent
        (target as MyShoppingViewModel).listener.onItemClicked(clickEvent.first, clickEvent.second)
      }
      5 -> {
        val binder = target as ItemClickBinder
        binder.onClick.invoke(binder.item, binder.position)
      }
      7 -> {
        (target as DiscoverDialogController).listener.onCloseClicked()
      }
      else -> {
        val keywordItem = target as KeywordItem
        val onClick = keywordItem.onClick
        val keyword = keywordItem.keyword
        // When keyword is null the safe call yields null, and that null goes through orZero before
        // reaching onClick.
        onClick(keyword?.keywordSeq.orZero())
      }
    }
  }

  override fun call(p1: Any?) {
    // Kind 6 passes the ChannelLauncherView target and p1 as a nullable ChannelButtonColorSet to
    // ChannelLauncherView.b. Other kinds pass the MediaThumbnailView target and a nullable
    // Drawable to MediaThumbnailView.a.
    when (kind) {
      6 -> ChannelLauncherView.b(target as ChannelLauncherView, p1 as ChannelButtonColorSet?)
      else -> MediaThumbnailView.a(target as MediaThumbnailView, p1 as Drawable?)
    }
  }
}
