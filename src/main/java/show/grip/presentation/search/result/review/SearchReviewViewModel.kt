package show.grip.presentation.search.result.review

import AH.ScreenMapper
import BG.MultiCaseFunction
import C5.ViewStateMapper
import Cq.SwitchBiFunction
import DM.LiveDataMapper
import DM.ResultMapper
import E7.ItemBinderList
import app.events.CallbackSink
import EH.PermissionRequest
import FG.ItemBinder
import Jy.DataStream
import app.ui.contract.ResourceSource
import error.message.ThrowableMessageMapper
import OK.CallbackAdapter
import P0.AppToolbar
import PG.FunctionAdapter
import PG.FunctionAdapter2
import PG.MapperAdapter
import live.viewmodel2.PredicateAdapter
import Ry.Callbacks
import V2.ValueMapper
import app.viewmodel2.BaseViewModel
import Vy.ContentSource
import Vy.FilteredObservable
import Vy.FlatMappedObservable
import Vy.MappedObservable
import WF.FunctionWrapper
import WH.MapperWrapper
import Wv.Consumer2
import XK.BinderAction
import XK.SearchReviewItemMapper
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import cz.ConsumerSubscriber
import app.usecase.BlockAndReviewUseCase
import app.usecase.ReviewPagingUseCase
import app.usecase.ReviewSearchUseCase
import app.usecase.ReviewSearchUseCase2
import app.usecase.UserInfoFlowUseCase
import app.usecase.invokeUnitAsFlow
import app.analytics2.GripLogger
import jz.DisposableUtils
import jz.FlowableUtils
import app.main.navigation.ReviewActionViewModel
import timber.log.Timber as Logger
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.common2.toBufferedFlowable
import app.layout.model.ReviewMoreAction

class SearchReviewViewModel(
    application: Application,
    val getAuthUser: UserInfoFlowUseCase,
    val blockUser: BlockAndReviewUseCase,
    val loadReviewSearch: ReviewPagingUseCase,
    val loadReviewSearchCount: ReviewSearchUseCase,
    val getReviewSearch: ReviewSearchUseCase2,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    val reviewActionViewModel: ReviewActionViewModel,
    val commonBrabeLia: CallbackSink,
    val navigator: SearchReviewNavigator,
    val lifecycleHandle: LifecycleHandle,
    val query: String) :
    BaseViewModel(application) {

    interface Factory {
        fun create(
            reviewActionViewModel: ReviewActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: SearchReviewNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String,
        ): SearchReviewViewModel
    }

    val results = ObservableValue<ReviewMoreAction>()

    val pagingCache = SearchReviewState()

    companion object {
        // JvmStatic lets Java callers reach this as a static method on the class; the view model
        // is passed in explicitly because the companion holds no instance.
        @JvmStatic
        fun handleError(
            viewModel: SearchReviewViewModel,
            throwable: Throwable,
        ) {
            // The tag is set before the error call so the logged throwable carries this view
            // model's tag.
            Logger.tag("SearchReviewViewModel")
            Logger.e(throwable)
            val message = viewModel.errorMessageConverter.getErrorMessage(throwable)
            // The throwable is turned into a readable message first, so the toast shows text
            // rather than a raw exception.
            viewModel.commonBrabeLia.showTopPrimaryToast(message)
        }
    }

    interface SearchReviewNavigator {
        fun navigateToSearch(query: String)

        fun navigateToReview(reviewId: Long)

        fun navigateToReviewWithText(reviewId: Long, text: String)

        fun navigateToUser(userId: String)
    }

    inner class SearchReviewState : ResourceSource {
        val resources: LinkedHashMap<Any, Any>
        override val eventQueue: BindingLifecycle2
        override val results: LiveData<*>
        override val navigationEvents: BindingLifecycle2
        override val loadingState: LiveData<*>
        override val uiState: LiveData<*>
        override val toolbar: AppToolbar
        override val reviewActions: BinderAction
        override val refreshCommand: Consumer2

        init {
            // One search stream feeds results, loadingState, uiState and the refresh pairing, so
            // every view of the screen derives from the same query result.
            val searchResults = getReviewSearch.execute(query)
            resources = LinkedHashMap()
            eventQueue = BindingLifecycle2()
            // fromPublisher subscribes only while the LiveData has active observers and does not
            // replay the stream from its start when observers return.
            results = MappedObservable(searchResults, FunctionWrapper(5, LiveDataMapper(10))).toLiveData()
            navigationEvents = BindingLifecycle2()
            loadingState = MappedObservable(searchResults, FunctionAdapter2(11, ItemBinderList(14))).toLiveData()
            val authUser = getAuthUser.invokeUnitAsFlow()
            // The mapper receives both the view model and this state, so item mapping can reach
            // the state's actions as well as the view model.
            val itemMapper = SearchReviewItemMapper(this@SearchReviewViewModel, this)
            // combineLatest emits only after both the search results and the auth user have each
            // emitted once, then re-emits when either changes.
            uiState = DataStream.combineLatest(searchResults, authUser, SwitchBiFunction(itemMapper, 1)).toLiveData()
            toolbar = AppToolbar(this@SearchReviewViewModel, 3)
            reviewActions = BinderAction(this@SearchReviewViewModel, this)
            refreshCommand = ValueMapper.create("create(...)")

            // Reacts once to the first lifecycle event that passes the mapping and the filters
            val lifecycleEvents = lifecycleHandle.events()
            // toSingle() keeps only the first lifecycle event that survives the mapping,
            // flat-mapping and filter, so the PermissionRequest callback runs at most once per
            // state instance.
            val firstEvent = FilteredObservable(
                FlatMappedObservable(
                    ContentSource(MappedObservable(lifecycleEvents, MapperWrapper(2, ResultMapper(19)))),
                    FunctionAdapter(20, ViewStateMapper(26)),
                ),
                PredicateAdapter(17, ScreenMapper(19)),
            ).toSingle()
            val errorHandler = Callbacks.errorHandler
            val subscription = firstEvent.subscribe(PermissionRequest(this, 6), errorHandler)
            // Adding the subscription to disposables ties its lifetime to the view model, so it is
            // disposed along with the other subscriptions.
            DisposableUtils.addTo(subscription, disposables)

            // Each refresh request is paired with the latest search result
            val refreshRequests = MappedObservable(refreshCommand.toBufferedFlowable(), MapperAdapter(17, ItemBinder(16)))
            // A refresh emission is paired with the most recent search result; refreshes arriving
            // before the search stream has emitted anything get no pairing.
            val refreshWithResults = FlowableUtils.withLatest(refreshRequests, searchResults)
            val refreshSubscriber = ConsumerSubscriber(
                CallbackAdapter(19, MultiCaseFunction(2, this, this@SearchReviewViewModel)),
                errorHandler,
            )
            refreshWithResults.subscribe(refreshSubscriber)
            // The refresh subscriber is registered the same way, so refresh handling stops when
            // the view model's disposables are cleared.
            DisposableUtils.addTo(refreshSubscriber, disposables)
        }
    }

}
