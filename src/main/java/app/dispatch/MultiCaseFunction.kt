/*
 * Holds several unrelated callbacks in one function type. The constructor fixes __case, and invoke
 * casts p1, _this and param1 to whatever that case expects before acting. Each caller must pair
 * __case with matching _this and param1 values, because a mismatch shows up only as a
 * ClassCastException inside invoke. Cases 0, 3 and the paging branch return the objects they
 * build. The other cases act and return Unit.
 */
package app.dispatch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

import callbacks.PageEndCallback
import callbacks.PageStartCallback
import callbacks.PopUpToSetup

import checkin.CheckInAction
import checkin.CheckInViewModel

import completion.PageEndHandler

import app.booster.repository.ErrorConsumer
import defaults.DefaultFunctions

import dialogs.DialogHelper

import errors.ErrorHandler

import hooks.ErrorHook
import hooks.SubscribeHook

import listeners.ErrorListener

import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel

import locations.CheckInLocation

import navigation.PopUpToOptions

import observers.SubscribeObserver

import operators.DoFinally
import operators.ErrorFilter
import operators.FromAction
import operators.FromSource
import operators.Peek

import paging.PageStartHandler

import app.analytics.PagingType
import reviews.ReviewDialog
import reviews.ReviewTarget

import routes.Routes

import schedule.ScheduleRepository

import show.grip.presentation.producerreviews.ProducerReviewsViewModel

import sync.SyncScreen

import app.auth5.TokenInfo

import usecase.CheckInUseCase
import usecase.ReviewsRequest

import util.NavigationHelper
import util.Timers

// Several lambda bodies share this class; __case picks the one that runs.
class MultiCaseFunction(
    val __case: Int,
    val _this: Any?,
    val param1: Any?,
) : (Any?) -> Any? {
    /**
     * Any __case outside 0 to 6 falls through to the paging branch, so an unexpected number is
     * read as a PagingType request.
     */
    override fun invoke(p1: Any?): Any? = when (__case) {
        0 -> {
            val tokenInfo = p1 as TokenInfo
            val isLoggedIn = tokenInfo.isLoggedIn()
            val viewModel = _this as GripLivePririNiaConnectViewModel
            val requestSignIn = param1 as GripLiveWebMessageModel.RequestSignIn
            // When logged in, the fetched token goes to FromSource and SignInTrueRunnable is
            // handed to thenRun, so the reply reports true. Otherwise SignInFalseRunnable is
            // wrapped in FromAction and the reply reports false.
            if (isLoggedIn) {
                val token = viewModel.tokenSource.fetch()
                FromSource(token).thenRun(SignInTrueRunnable(viewModel, tokenInfo, requestSignIn))
            } else {
                FromAction(SignInFalseRunnable(viewModel, tokenInfo, requestSignIn))
            }
        }

        1 -> {
            val builder = p1 as NavOptionsBuilder
            val entry = param1 as NavController
            // Takes the first non-null result of the two lookups. When both are null, the builder
            // is left untouched and the case still returns Unit.
            val destinationId = entry.l()?.b?.n
                ?: entry.g()?.b?.n
            if (destinationId != null) {
                val popUpToSetup = PopUpToSetup(1)
                builder.d = destinationId.toInt()
                builder.e = false
                // PopUpToSetup(1) fills a fresh PopUpToOptions. Its inclusive value then replaces
                // the e set to false above, and its saveState value goes into f.
                val popUpTo = PopUpToOptions()
                popUpToSetup.invoke(popUpTo)
                builder.e = popUpTo.inclusive
                builder.f = popUpTo.saveState
            }
            Unit
        }

        2 -> {
            val killSync = p1 as Boolean
            // True pushes 1L into the state's refreshRequests, and false cancels the screen's
            // syncTimer. Only the branch taken casts its receiver, so the other value may be of
            // any type.
            if (killSync) {
                (_this as SyncScreen.State).refreshRequests.onNext(1L)
            } else {
                Timers.cancel((param1 as SyncScreen).syncTimer)
            }
            Unit
        }

        3 -> {
            val accountToCheckinLocation = p1 as CheckInLocation
            val viewModel = _this as CheckInViewModel
            val checkInUseCase = viewModel.checkInUseCase
            val locationId = viewModel.locationId
            val id = param1 as String
            val uid = viewModel.uid
            // The id comes from param1, while uid and locationId come from the view model.
            // CheckInAction(0, …) carries the chosen location into thenRun.
            checkInUseCase.execute(CheckInUseCase.Params(id, uid, locationId))
                .thenRun(CheckInAction(0, viewModel, accountToCheckinLocation))
        }

        4 -> {
            val schedules = p1 as List<*>
            val repository = _this as ScheduleRepository
            val keyStore = repository.keyStore
            val userId = param1 as String
            // The cache key includes the user id, so userId "42" gives
            // keyFor("SchedulesByUserId42") and each user's schedules sit under their own key.
            val key = keyStore.keyFor("SchedulesByUserId$userId")
            repository.scheduleCache.put(key, true, schedules)
            Unit
        }

        5 -> {
            val args = arrayOf<Any?>(p1 as Long)
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this case must run while it is.
            val context = (_this as Fragment).requireContext()
            val directions = Routes.Detail.create(context, args)
            val navOptions = Routes.navOptions()
            NavigationHelper.navigate(param1 as NavController, directions, navOptions)
            Unit
        }

        6 -> {
            val pair = p1 as Pair<*, *>
            // Both halves of the pair must be Strings; null or any other type fails the cast
            // before a dialog is built.
            val first = pair.first as String
            val second = pair.second as String
            val target = param1 as ReviewTarget
            val dialog = ReviewDialog(target, first, second)
            DialogHelper.show(_this as FragmentManager, null, dialog)
            Unit
        }

        else -> {
            val pagingType = p1 as PagingType
            val ordinal = pagingType.ordinal
            val emptyAction = DefaultFunctions.EMPTY_ACTION
            val emptyConsumer = DefaultFunctions.EMPTY_CONSUMER
            val alwaysTrue = DefaultFunctions.ALWAYS_TRUE
            val viewModel = _this as ProducerReviewsViewModel
            val pagingState = param1 as ProducerReviewsViewModel.PagingState
            // Ordinals 0, 1 and 2 each load reviews for the view model's userId and selected
            // filter. Any other ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val useCase = viewModel.lowQualityCouponerProhibitUseCase
                    // selectedFilter.value must hold a Boolean; a null value fails this cast.
                    val filter = viewModel.selectedFilter.value as Boolean
                    val userId = viewModel.userId
                    // Ordinal 2 loads with true and reports errors through ErrorListener to
                    // handleError. A page-start observer is attached on subscribe and a page-end
                    // handler in DoFinally, both bound to pagingState.
                    val load = useCase.load(ReviewsRequest.ByUser(userId, filter), true)
                    val withErrorHandler = load.doOnError(ErrorListener(13, viewModel::handleError))
                    val completeOnError = ErrorFilter(withErrorHandler, alwaysTrue)
                    val pageStart = PageStartHandler(pagingState, 6)
                    val onSubscribe = SubscribeObserver(14, pageStart)
                    val peek = Peek(completeOnError, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                    val pageEnd = PageEndHandler(pagingState, 4)
                    DoFinally(peek, pageEnd)
                } else {
                    val useCase = viewModel.lowQualityCouponerProhibitUseCase
                    val filter = viewModel.selectedFilter.value as Boolean
                    val userId = viewModel.userId
                    // Ordinal 1 loads with false and attaches only ErrorHook and ErrorFilter.
                    // pagingState is never passed along here, so no page start or end is
                    // signalled.
                    val load = useCase.load(ReviewsRequest.ByUser(userId, filter), false)
                    val errorHandler = ErrorHandler(20)
                    val withErrorHandler = load.doOnError(ErrorHook(7, errorHandler))
                    ErrorFilter(withErrorHandler, alwaysTrue)
                }
            } else {
                val useCase = viewModel.lowQualityCouponerProhibitUseCase
                val filter = viewModel.selectedFilter.value as Boolean
                val userId = viewModel.userId
                // Ordinal 0 follows ordinal 2 step for step but uses ErrorConsumer,
                // PageStartCallback, SubscribeHook and PageEndCallback.
                val load = useCase.load(ReviewsRequest.ByUser(userId, filter), true)
                val withErrorHandler = load.doOnError(ErrorConsumer(13, viewModel::handleError))
                val completeOnError = ErrorFilter(withErrorHandler, alwaysTrue)
                val pageStart = PageStartCallback(pagingState, 26)
                val onSubscribe = SubscribeHook(8, pageStart)
                val peek = Peek(completeOnError, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val pageEnd = PageEndCallback(pagingState, 3)
                DoFinally(peek, pageEnd)
            }
        }
    }
}
