/*
 * Wraps one of several one-argument methods on different receivers as a Kotlin Function1, so
 * callers can pass a bound method where a function value is expected. Each constructor hands the
 * receiver, owner class, method name and JVM signature to FunctionReferenceImpl, then fixes
 * classId. Later, invoke casts the argument and receiver for that id and makes the call, or runs
 * an inlined equivalent of it. Because the id is set once, the constructor chosen decides the
 * behaviour for the object's whole life. Only ids 0, 3 and 6 return the bound method's value;
 * every other branch returns Unit.
 */
package app.raldanix

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleHandle
import androidx.work.WorkInfo
import app.booster.listeners.CallbackAdapter
import app.category.contents.CategoryContentsViewModel
import app.convert.ListMapper
import app.convert.Mapper
import app.feed.items.ContentItemBinding
import app.lifecycle3.BannerClickListener
import app.mapper.NotificationFirestoreMapper
import app.model7.ContentAndUserEntry
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.obsabex.DispatchingFunction
import app.rx.adapter.GripWebFragmentArgs
import app.search.result.ProductEventHandler
import adapter.BindingModelListAdapter
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel
import contents.ContentState
import disposables.CompositeDisposable
import functional.adapters.SharerBiFunctionDispatcher
import hashtag.story.coroutine.HashtagStoryListener
import java.io.Serializable
import kotlin.jvm.internal.FunctionReferenceImpl
import notification.settings2.NotificationSettingsEventHandler
import presentation.torvadex.KeyFunction
import reactive.ContentSource
import reactive.MappedObservable
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragmentArgs
import show.grip.presentation.mainnav.MainNavFragment

// Bound function reference; classId selects which receiver method it stands for.
class HashtagStoryFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Fixed at construction and read on every invoke, so it must agree with the receiver type the
     * chosen constructor stored; a mismatch surfaces only as a ClassCastException at call time.
     */
    public val classId: Int

    /**
     * Binds onLiveReservationClicked with HashtagStoryListener as owner; the view model is stored
     * as receiver and invoke's branch 2 casts it to HashtagStoryListener, so the view model must
     * implement that interface.
     */
    constructor(model: HashtagStoryListViewModel) : super(1, model, HashtagStoryListener::class.java,
        "onLiveReservationClicked", "onLiveReservationClicked(Ljava/lang/String;)V", 0) {
        this.classId = 2
    }

    /**
     * Serves ids 1, 4, 5 and 6; any other id, including 0, reports
     * RaldaNixViewModel.makeUserNameTitle. The receiver must be of the owner type for that
     * id, or the cast in invoke throws ClassCastException.
     */
    constructor(receiver: Any?, classId: Int) : super(1, receiver,
        when (classId) {
            1 -> NotificationSettingsEventHandler::class.java
            4 -> MainNavFragment::class.java
            5 -> MainTabNavDestFragment::class.java
            6 -> NotificationFirestoreMapper::class.java
            else -> RaldaNixViewModel::class.java
        },
        when (classId) {
            1 -> "onWorkInfoResult"
            4 -> "showMediaContentsPlayFragment"
            5 -> "navigateToGripWebFragment"
            6 -> "map"
            else -> "makeUserNameTitle"
        },
        when (classId) {
            1 -> "onWorkInfoResult(Landroidx/work/WorkInfo;)V"
            4 -> "showMediaContentsPlayFragment(Lshow/grip/presentation/main/discover/media/player/MediaContentPlayNavDestFragmentArgs;)V"
            5 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            6 -> "map(Lshow/grip/data/firestore/entity/NotificationFirestoreEntity;)Lshow/grip/domain/model/Notification;"
            else -> "makeUserNameTitle(Ljava/lang/String;)Ljava/lang/String;"
        },
        0) {
        this.classId = classId
    }

    /**
     * Binds a ListMapper's map as id 3; invoke casts the argument to List and casts the result
     * back to List, so the mapper must both accept and return lists.
     */
    constructor(mapper: ListMapper) : super(1, mapper, Mapper::class.java, "map",
        "map(Ljava/lang/Object;)Ljava/lang/Object;", 0) {
        this.classId = 3
    }

    /**
     * Binds updateToContentState as id 7, which invoke reaches through its else branch, so any id
     * that matches no numbered branch also runs this content-state path.
     */
    constructor(viewModel: CategoryContentsViewModel) : super(1, viewModel, CategoryContentsViewModel::class.java,
        "updateToContentState", "updateToContentState(Ljava/util/List;)V", 0) {
        this.classId = 7
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> return (this.receiver as RaldaNixViewModel).makeUserNameTitle(p1 as String)
            1 -> {
                val channelPermissionState: WorkInfo = p1 as WorkInfo
                val eventHandler: NotificationSettingsEventHandler = this.receiver as
                    NotificationSettingsEventHandler
                val state: WorkInfo.State = channelPermissionState.state
                // Only SUCCEEDED opens the system channel settings and only FAILED shows a toast;
                // any other state, such as ENQUEUED or RUNNING, does nothing.
                if (state == WorkInfo.State.SUCCEEDED) {
                    // Uses the platform action for per-channel notification settings, with the app
                    // package and channel id as extras, both read through the handler's
                    // requireContext.
                    val intent: Intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE",
                        eventHandler.requireContext().getPackageName())
                    intent.putExtra("android.provider.extra.CHANNEL_ID",
                        eventHandler.requireContext().getString(2132018745))
                    eventHandler.requireContext().startActivity(intent)
                } else if (state == WorkInfo.State.FAILED) {
                    val message: String = eventHandler.requireContext().getString(2132018741)
                    // On failure the message goes to the handler's brabeLia.showToast instead of
                    // opening any settings screen.
                    eventHandler.brabeLia.showToast(message)
                }
            }
            2 -> {
                val error: String = p1 as String
                (this.receiver as HashtagStoryListener).onLiveReservationClicked(error)
            }
            3 -> return (this.receiver as Mapper<Any?, Any?>).map(p1 as List<*>) as List<*>
            4 -> {
                val args: MediaContentPlayNavDestFragmentArgs = p1 as MediaContentPlayNavDestFragmentArgs
                val mainNavFragment: MainNavFragment = this.receiver as MainNavFragment
                val playType: ContentsPlayType = ContentsPlayType.MEDIA
                // The destination argument is packed under the key "param", which is the key the
                // play destination reads it back from.
                val bundle: Bundle = Bundle()
                val param: MediaContentPlayNavDestFragment.Param = args.param
                // Same argument packing as the generated navigation args.
                if (Parcelable::class.java.isAssignableFrom(MediaContentPlayNavDestFragment.Param::class.java)) {
                    // Parcelable is checked first, so a Param that implements both Parcelable and
                    // Serializable is stored as Parcelable.
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(MediaContentPlayNavDestFragment.Param::class.java)) {
                        // The check looks only at Param's class, so if it fails it fails on every
                        // call, whatever the argument value is.
                        throw UnsupportedOperationException(MediaContentPlayNavDestFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                // The MEDIA play type and the bundle travel together in one NavArgument to the
                // main nav fragment's navigateToContentsPlay.
                mainNavFragment.navigateToContentsPlay(NavArgument(playType, bundle))
            }
            5 -> (this.receiver as MainTabNavDestFragment).navigateToGripWebFragment(p1 as
                GripWebFragmentArgs)
            6 -> return (this.receiver as NotificationFirestoreMapper).map(p1 as
                NotificationFirestoreEntity)
            else -> {
                val contents: List<*> = p1 as List<*>
                val categoryContentsViewModel: CategoryContentsViewModel = this.receiver as
                    CategoryContentsViewModel
                // Each ContentAndUserEntry becomes its own ContentItemBinding. The application,
                // lifecycle handle and disposables are shared from the view model, while the
                // source stream and listener adapters are built anew for every item; the index is
                // unused.
                val models: List<BindingModelListAdapter.BindingModel> = contents.mapIndexed { _, item ->
                    val entry: ContentAndUserEntry = item as ContentAndUserEntry
                    val application: Application = categoryContentsViewModel.requireApplication()
                    val source: ContentSource = categoryContentsViewModel.contentSourceProvider.observe()
                    // The view model's content source stream is wrapped with a DispatchingFunction
                    // and KeyFunction built from fixed ids before it reaches the binding.
                    val mapped = MappedObservable(source, DispatchingFunction(18, KeyFunction(21)))
                    val bannerClickAdapter = CallbackAdapter(BannerClickListener(categoryContentsViewModel, 2))
                    val productEventAdapter = CallbackAdapter(ProductEventHandler(categoryContentsViewModel, 4))
                    val sharer = SharerBiFunctionDispatcher(categoryContentsViewModel, 1)
                    val lifecycleHandle: LifecycleHandle = categoryContentsViewModel.lifecycleHandle
                    val disposables: CompositeDisposable = categoryContentsViewModel.disposables
                    ContentItemBinding(application, lifecycleHandle, mapped, disposables, entry, null,
                        bannerClickAdapter, productEventAdapter, sharer)
                }
                // Keeps the first model for each stable id and drops later repeats; for example,
                // stable ids [5, 7, 5] yield two models, for 5 and 7. An empty input gives an
                // empty Content state.
                val list: List<BindingModelListAdapter.BindingModel> = models.distinctBy { it.getStableId() }
                // The deduplicated list is wrapped in ContentState.Content and handed to the view
                // model's contentsState through postValue.
                categoryContentsViewModel.contentsState
                    .postValue(ContentState.Content(list))
            }
        }
        return Unit
    }
}
