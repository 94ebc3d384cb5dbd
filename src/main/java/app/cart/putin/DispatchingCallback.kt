/*
 * Routes callbacks from several unrelated listener interfaces to one target object, casting target
 * to whatever type the chosen action needs. The refresh and value-accept paths choose their action
 * from kind; call, apply, invoke, onHeightChange and releaseInput ignore kind. A target that
 * doesn't match the path in use throws ClassCastException. releaseInput undoes an entry that
 * ForwardingCallback.a stores in the owner's n array under a texture id.
 */
package app.cart.putin

import android.util.Log
import android.util.SparseArray
import androidx.media3.effect.m_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common2.EventUtils
import app.ui.binding5.RecyclerRefreshListBinding
import checks.Verify
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import colorspace.DoubleTransform
import colorspace.TransferCoefficients
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.view.scrollview.OnBottomPlaceholderHeightChangeListener
import rx.functions.Action3
import events.Signal
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Channel
import mediautil.ListenerRegistry
import mediautil.SparseArrays
import paging.PagingAdapter
import playback.PlaybackInfo
import playback.PlaybackSource
import reactive.ValueConsumer
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.shared.view.WebDestinationWebView
import toggle.BooleanWatcher

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object it acts on.
 */
public class DispatchingCallback(
  @JvmField public val target: Any,
  @JvmField public val kind: Int,
) : ValueConsumer<Any?>, SwipeRefreshLayout.OnRefreshListener, DoubleTransform, ListenerRegistry.Event<Any?>,
    OnBottomPlaceholderHeightChangeListener, Action3<Any?, Any?, Any?> {
  /**
   * Every kind other than 1 and 2, including 0, treats target as a NestedSwipeRefreshLayout.
   */
  override fun onRefresh() {
    val target = this.target
    when (kind) {
      1 -> {
        (target as WebDestinationWebView).handleRefresh()
      }
      2 -> {
        val adapter = (target as RecyclerRefreshListBinding).recyclerView.adapter
        // If the list has no adapter, or the adapter is not a PagingAdapter, the refresh is
        // dropped.
        val pagingAdapter = adapter as? PagingAdapter<*, *>
        if (pagingAdapter != null) {
          val presenter = pagingAdapter.differ.presenter
          // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
          // the Paging tag.
          if (Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Refresh signal received", null)
          }
          val receiver = presenter.receiver
          receiver?.refresh()
        }
      }
      else -> {
        (target as NestedSwipeRefreshLayout).handleRefresh()
      }
    }
  }

  public fun releaseInput(inputId: Int) {
    val owner = target as m_2
    val inputs: SparseArray<m_2.e_2> = owner.n
    // The id must already be stored under a texture's textureId by ForwardingCallback.a. An
    // unknown or already released id fails here, before anything is removed.
    Verify.checkState(SparseArrays.contains(inputs, inputId))
    val input = inputs.get(inputId)
    input.a.e(input.b)
    inputs.remove(inputId)
    owner.a()
  }

  override fun accept(value: Any?) {
    when (kind) {
      0 -> {
        // The cast only checks the value's type; null passes and the value is otherwise unused.
        value as Signal?
        EventUtils.emit((target as PutInCartViewModel).cartEvents)
      }
      4 -> {
        value as Boolean?
        (target as BooleanWatcher).onChanged()
      }
      5 -> {
        value as Signal?
        val viewModel = target as SearchHomeViewModel
        viewModel.historyTab.update(MyHistoryPageTabType.PRODUCT)
        SearchHomeViewModel.logClickEvent(viewModel, "product.history", "title", null)
      }
      else -> {
        value as Signal?
        val viewModel = target as MyShoppingViewModel
        EventUtils.emit(viewModel.nicknameEditEvent)
        MyShoppingViewModel.logClickEvent(viewModel, "profile.header", "my.nickname.edit", null)
      }
    }
  }

  override fun call(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    val channel = p1 as Channel?
    val collection = p2 as Collection<*>?
    val language = p3 as Language?
    AppMessengerBinder.a(target as AppMessengerBinder, channel, collection, language)
  }

  /**
   * This is a two-part curve: at or above threshold it returns (scale*x + offset)^gamma, and below
   * it x*slope. For example, with threshold 0.5, scale 1, offset 0, gamma 2 and slope 0.5, x=0.6
   * gives 0.36 and x=0.4 gives 0.2.
   */
  override fun apply(x: Double): Double {
    val params = target as TransferCoefficients
    val scale = params.scale
    return if (x >= params.threshold) Math.pow(scale * x + params.offset, params.gamma) else x * params.slope
  }

  override fun invoke(listener: Any?) {
    (listener as PlaybackSource.Listener).onChanged(target as PlaybackInfo)
  }

  override fun onHeightChange(p1: Int) {
    ChatActivity.o(target as ChatActivity, p1)
  }
}
