package app.feed.items

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import app.common2.ChildFragmentKt
import app.raldanix.CaseSwitchFunction
import app.lifecycle3.BannerClickListener
import app.mappers.FollowingItemMapper
import app.model7.ContentAndUserEntry
import app.model7.ContentAndUserKey
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables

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

    /**
     * The composite comes from outside, so the owner that created it controls when these
     * subscriptions end.
     */
    val disposables: CompositeDisposable = disposable
    val userInfo: ContentAndUserKey = contentAndUser.key
    val playWhenReady: Flowable<Boolean>
    val item: ContentItemViewModel

    init {
        val playerActionFlowable = ChildFragmentKt.toFlowable(lifecycleHandle.c())
        // combineLatest emits nothing until both the lifecycle stream and shouldPlayVideo have
        // emitted at least once, then re-emits on each change of either.
        playWhenReady = Flowables.combineLatest(playerActionFlowable, shouldPlayVideo)
            .map(FollowingItemMapper(5, CaseSwitchFunction(26)))
        // Created last because the view model reads playWhenReady, contentAndUser and sourceId
        // from this binding during its own init.
        item = ContentItemViewModel(this, context, onClick, onProductClick, onUserClick)
    }

    override val stableId: ContentAndUserKey
        get() = userInfo

    override val model: ContentItemViewModel
        get() = item
}
