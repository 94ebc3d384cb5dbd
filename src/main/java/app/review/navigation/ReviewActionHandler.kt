/*
 * Bundles several unrelated callback roles into one object: each interface method casts the
 * captured target to the type that role needs and forwards to it, while accept picks its action by
 * id. The two constructor values are the only state and never change, so in practice only the
 * methods whose cast matches the target can be used. Calling any other method throws
 * ClassCastException. subscribe bridges a LiveData into an RxJava emitter, and attachCompleter
 * feeds a CallbackToFutureAdapter future.
 */
package app.review.navigation

import androidx.camera.core.CaptureProcessorPipeline
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LiveData
import review.card.ReviewCardItem
import app.feed.items.ItemModel
import live.viewmodel2.LiveViewModel
import app.util.DisposableUtils
import app.util.EmitterObserver
import app.util.LiveDataObservable
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.PackageRepo
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import rx.functions.Action1
import rx.functions.Func1
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.model.color.BubbleColorSet
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import show.grip.presentation.gamestart.GameStartViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.myhistory.MyHistoryViewModel

/**
 * Shared callback whose behaviour for [accept] is selected by [id]; [target] holds the captured owner.
 */
class ReviewActionHandler(private val target: Any, private val id: Int) :
    Consumer<Unit>,
    Action1<BubbleColorSet>,
    Func1<PackageRepo, Any?>,
    ChToggleView.OnCheckedValueChangedListener,
    ObservableOnSubscribe<Any?>,
    CallbackToFutureAdapter.Resolver<Void?> {

    override fun call(o: PackageRepo): Any? = Api.g(target as BootCallback, o)

    override fun call(o: BubbleColorSet) {
        UserMessageTextView.d(target as UserMessageTextView, o)
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // The current value is emitted before observing, so subscribers get the existing value
        // immediately; nothing is emitted up front while no value is set yet.
        val liveData = target as LiveData<Any?>
        val observer = EmitterObserver(emitter, liveData)
        val current = liveData.value
        // The disposed check skips the emission for a subscriber that has already cancelled; a
        // null value is skipped because RxJava 3 rejects null items.
        if (!emitter.isDisposed && current != null) {
            emitter.onNext(current)
        }
        liveData.observeForever(observer)
        // Disposal removes the observer from the LiveData. Without this, the observer and the
        // emitter it was built with would stay registered indefinitely, since observeForever is
        // not tied to any lifecycle.
        emitter.setDisposable(LiveDataObservable.LifecycleObserverRemoval(liveData, observer))
    }

    /**
     * The Unit payload carries no data, so each branch acts only on the target. Ids 3, 4, 6 and 7,
     * and any other unlisted id, fall through to the ReviewCardItem branch; for example, id 5
     * reloads the history loader.
     */
    override fun accept(o: Unit) {
        when (id) {
            0 -> {
                val viewModel = target as ReviewHistoryItemViewModel
                viewModel._onProductClick(viewModel.product)
            }
            1 -> {
                val viewModel = target as LiveViewModel
                viewModel.visibilityRelay.accept(false)
                viewModel.state.dismissed.update(true)
            }
            2 -> {
                val viewModel = target as MyShoppingViewModel
                viewModel.logClick("profile.header", "delivery", null)
                viewModel.navigator.navigateToDelivery()
            }
            5 -> (target as MyHistoryViewModel).loader.reload()
            8 -> DisposableUtils.dispose((target as GameStartViewModel).disposable)
            9 -> {
                val itemModel = target as ItemModel
                itemModel.onActionClick(itemModel.item)
            }
            else -> {
                val reviewCard = target as ReviewCardItem
                val item = reviewCard.item
                reviewCard.onCommentClick(item, item.review)
            }
        }
    }

    /**
     * Assigns the completer while holding the monitor of the pipeline's h, so the write is
     * serialized with other blocks synchronized on that same object. The returned string is the
     * debug tag CallbackToFutureAdapter attaches to the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        val pipeline = target as CaptureProcessorPipeline
        synchronized(pipeline.h) {
            pipeline.k = completer
            return "CaptureProcessorPipeline-close"
        }
    }

    override fun onCheckValueChanged(view: ChToggleView, isChecked: Boolean, fromUser: Boolean) {
        SettingsScreenView.d(target as SettingsScreenView, view, isChecked, fromUser)
    }
}
