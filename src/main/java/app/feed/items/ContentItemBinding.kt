/*
 * Binds one content-and-user entry into the list adapter: it derives a play-when-ready flow from
 * the lifecycle and an outside play flag, then builds the item's view model. The entry key is the
 * adapter's stable id.
 */
package app.feed.items

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import app.lifecycle3.BannerClickListener
import app.model7.ContentAndUserEntry
import app.model7.EntryKey
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables

class ContentItemBinding(
    context: Application,
    lifecycleHandle: LifecycleHandle,
    shouldPlayVideo: Flowable<Boolean>,
    disposable: CompositeDisposable,
    val contentAndUser: ContentAndUserEntry,
    val sourceId: String?,
    onClick: BannerClickListener,
    onProductClick: BannerClickListener,
    onUserClick: Function1<Any, Unit>
) : BindingModelListAdapter.BindingModel<ContentItemViewModel> {

    val disposables: CompositeDisposable = disposable
    val userInfo: EntryKey = contentAndUser.key
    val playWhenReady: Flowable<Boolean>
    val item: ContentItemViewModel

    init {
        // True while the view is resumed.
        val playerActionFlowable = lifecycleHandle.states().map { it.isAtLeast(Lifecycle.State.RESUMED) }
        // combineLatest waits until both sources have emitted, then emits on every change of
        // either; resumed true with shouldPlay false gives false.
        playWhenReady = Flowables.combineLatest(playerActionFlowable, shouldPlayVideo)
            .map { (isResumed, shouldPlay) -> isResumed && shouldPlay }
        // Built last because the view model's constructor reads playWhenReady, contentAndUser and
        // sourceId from this binding.
        item = ContentItemViewModel(this, context, onClick, onProductClick, onUserClick)
    }

    override val stableId: EntryKey
        get() = userInfo

    override fun getModel(): ContentItemViewModel = item
}
