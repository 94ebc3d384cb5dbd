/*
 * Runs one of many unrelated callbacks through a single Function1, where caseIndex picks the
 * behaviour at construction and receiver is the object that behaviour acts on. Each call to invoke
 * casts receiver and the argument to the types its case expects. It then either does side effects
 * and returns Unit, or returns a computed value such as a stream, a drawable, a list or a mapped
 * object. The instance keeps no state apart from its two constructor values, so repeated calls are
 * independent. Indices 0 through 28 have their own branches, and every other index, including
 * negative ones, takes the final branch.
 */
package app.dispatch9

import android.app.PictureInPictureParams
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import answer.input.nav.FunctionAdapter
import answer.input.nav.MappingFunction
import app.adapter.ActionHandler2
import app.booleans.BooleanUtils
import app.auth.sign.CallbackAdapter
import app.channel.support.CodecPriorityHelper
import app.collections.CollectionUtils
import app.common2.ChildFragmentKt
import app.common2.LiveDataKt
import app.compose.ResourceIdProvider
import app.compose.TimestampResourceProvider
import app.controls.SeekBarController
import app.convert.DisposableExtensionsKt
import app.convert.MapperFactoriesKt
import app.convert.OptionalMapper
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import app.dispatch5.IconIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.disposables.Disposable
import app.drawables.ContextColors
import app.factory.holder.ViewStateMapper
import app.feature.adapters.FunctionWrapperB
import app.feed3.AuthRepositoryImpl
import app.feed3.NotiBannerRepository
import app.formatting.ListFormatter
import app.functional2.ContentCoverViewModel
import app.functional2.DispatchFunction
import app.image.callbacks.ProfileDependencies
import app.join.callbacks.ArgumentProducer
import timber.log.Timber as Logger
import app.main.nav.CreateReservationNavAction
import app.main.navigation.ReservationSubscribeAction
import app.mapper2.PersonalInfoToCacheMapper
import app.model7.Notification
import navigation.NavControllerFinder
import app.rentenix.viewmodel.RenteNixViewModel
import calvarix.NavigatorObserverFunction
import app.operators.EmptyObservable
import app.operators.MappedObservable
import app.prefs.ReservationIdAction
import app.presentation.reservation.ReservationScheduleViewModel
import app.reactive.Flowable
import app.reactive.Observable2
import app.resources.StringResourceSupplier
import app.routing2.FactorySupplier
import app.rxext.RxBindings
import app.storytab.StoryTabConfirmAction
import app.ui.flipper.SheetPagerAdapter
import app.usecase.UnitExtensionsKt
import app.walkthrough.binder.InviteDrawBinder
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import java.io.Serializable
import java.util.Optional
import java.util.concurrent.TimeUnit
import mainnav.navigation.MainNavRouter
import notilist.NoticeListFragmentArgs
import profile.edit.dialog.ResourceSupplier
import org.reactivestreams.Subscription
import show.grip.data.api.responses.PersonalInfoResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Keyword
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.activity.NoticeFilterFragment
import show.grip.presentation.activity.NoticeFilterViewModel
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.contentplay.roulette.RouletteViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.galnoto.BadNetworkDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.notificationsettings.keyword.KeywordChipItem
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.shared.view.LimitQuantityView
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * Callback shared by several call sites; [caseIndex] selects the behaviour and
 * [receiver] is the object that behaviour works on.
 */
internal class DispatchLambda(val receiver: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any receiver or argument that does not match the case's expected type fails its cast with
     * ClassCastException. A non-null cast given null, such as a Boolean or Float case, fails too,
     * so each index must be paired with the right receiver and argument type.
     */
    override fun invoke(p1: Any?): Any? {
        val arg: Any? = p1
        // Kept as the null result that case 26 returns when its input is null.
        val none: Any? = null
        val target = receiver
        // Pure side-effect cases yield Unit, so callers that only need the effect can ignore the
        // return value.
        return when (caseIndex) {
            0 -> {
                val disposable = arg as Disposable?
                val viewModel = target as GripperRankingTabDetailViewModel
                // Both subjects receive true, and the click emission goes out before the refresh
                // emission.
                viewModel.clickSubject.emit(true)
                viewModel.refreshSubject.emit(true)
                Unit
            }
            1 -> {
                NavControllerFinder.find(target as ProductWishNavDestFragment).r()
                Unit
            }
            2 -> {
                val isLimited = arg as Boolean
                val view = target as LimitQuantityView
                // The new state reaches limitStateConsumer before the view is updated, so the
                // consumer sees it even though the icons are not yet swapped.
                view.limitStateConsumer.accept(isLimited)
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. Both branches replace all five
                // icons, so the icon set always follows the latest Boolean rather than building on
                // the previous one.
                if (isLimited) {
                    val binding = view.viewBinding
                    binding.limitNotice.setVisibility(0)
                    binding.defaultGroup.setVisibility(8)
                    binding.limitGroup.setVisibility(0)
                    val drawable = ContextColors.getDrawable(view.context, 2131232020)
                    binding.firstIcon.setImageDrawable(drawable)
                    val drawable1 = ContextColors.getDrawable(view.context, 2131232029)
                    binding.secondIcon.setImageDrawable(drawable1)
                    val drawable2 = ContextColors.getDrawable(view.context, 2131232022)
                    binding.thirdIcon.setImageDrawable(drawable2)
                    val drawable3 = ContextColors.getDrawable(view.context, 2131232026)
                    binding.fourthIcon.setImageDrawable(drawable3)
                    val drawable4 = ContextColors.getDrawable(view.context, 2131232024)
                    binding.fifthIcon.setImageDrawable(drawable4)
                } else {
                    val binding = view.viewBinding
                    binding.defaultGroup.setVisibility(0)
                    binding.limitGroup.setVisibility(8)
                    val drawable = ContextColors.getDrawable(view.context, 2131232019)
                    binding.firstIcon.setImageDrawable(drawable)
                    val drawable1 = ContextColors.getDrawable(view.context, 2131232028)
                    binding.secondIcon.setImageDrawable(drawable1)
                    val drawable2 = ContextColors.getDrawable(view.context, 2131232021)
                    binding.thirdIcon.setImageDrawable(drawable2)
                    val drawable3 = ContextColors.getDrawable(view.context, 2131232025)
                    binding.fourthIcon.setImageDrawable(drawable3)
                    val drawable4 = ContextColors.getDrawable(view.context, 2131232023)
                    binding.fifthIcon.setImageDrawable(drawable4)
                }
                Unit
            }
            3 -> {
                val triple = arg as Triple<*, *, *>
                val contentKey = triple.first as ContentKeyWithCover
                val items = triple.second as List<*>
                val position = triple.third as Int?
                val result: Flowable<Any?> = if (position == null || position != 0) {
                    EmptyObservable.instance
                } else {
                    val updates = UnitExtensionsKt.observeUnit((target as ContentCoverViewModel).refreshEvents)
                    // The mapper captures the items list and the content key from this triple, so
                    // each refresh event is mapped against the values that were current when this
                    // call ran.
                    val mapper = DispatchFunction(0, items, contentKey)
                    val mapperAdapter = CallbackAdapter(9, mapper)
                    MappedObservable(updates, mapperAdapter)
                }
                result
            }
            4 -> {
                val floatValue = arg as Float
                (target as SeekBarController).setValue(floatValue)
                Unit
            }
            5 -> {
                val isEmailAuthStep = arg as Boolean
                // The true path starts ticking at once and then every 1000 ms, giving 0, 1, 2, and
                // so on. The ticks are bound to timerLifecycle and mapped through
                // ViewStateMapper(5). The stream completes once the MappingFunction(2) condition
                // passes through takeUntil. The false path emits a single 0 and completes.
                val timer: Observable2<Long> = if (isEmailAuthStep) {
                    val ticks = Observable2.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                    val boundTicks = RxBindings.bind(ticks, (target as EmailAuthViewModel).timerLifecycle)
                    val stateMapper = ViewStateMapper(5)
                    val mapped = boundTicks.map(FunctionWrapperB(9, stateMapper))
                    val stopCondition = MappingFunction(2)
                    mapped.takeUntil(FunctionAdapter(8, stopCondition))
                } else {
                    Observable2.just(0L)
                }
                timer
            }
            6 -> {
                arg as View
                val binder = target as InviteDrawBinder
                // Unit is emitted to the shared event flow before onDismiss runs. The same Unit is
                // then returned.
                val closeEvents = binder.sharedViewModel.eventFlow
                val result = Unit
                closeEvents.tryEmit(result)
                binder.onDismiss.invoke()
                result
            }
            7 -> {
                val entry = arg as ScheduleEntry
                val reservationPushSubscription = entry.reservationPushSubscription
                val viewModel = target as ReservationScheduleViewModel
                // Both branches go through runIfLoggedIn, so neither action runs for a logged-out
                // user. When the entry is already push-subscribed, only the reservation id is
                // passed on. Otherwise the user id, reservation id and user name all go into the
                // subscribe action.
                if (reservationPushSubscription) {
                    val userActions = viewModel.userActionViewModel
                    val reservationId = entry.reservationId
                    userActions.runIfLoggedIn(ReservationIdAction(2, userActions, reservationId))
                } else {
                    val userActions = viewModel.userActionViewModel
                    val userId = entry.userId
                    val userName = entry.userName
                    val reservationId = entry.reservationId
                    userActions.runIfLoggedIn(ReservationSubscribeAction(userActions, userId, reservationId, userName))
                }
                Unit
            }
            8 -> {
                val fragment = target as GalnoToNavDestFragment
                // The dialog is shown on the fragment manager that ChildFragmentKt derives from
                // this fragment, with a null tag.
                BadNetworkDialogFragment().showDialog(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null)
                Unit
            }
            9 -> {
                val subscription = arg as Subscription?
                (target as GalnoToViewModel).alphaState.update(1.0F)
                Unit
            }
            10 -> {
                val optional = arg as Optional<*>
                // An absent Notification gives ColorDrawable(0), which is fully transparent in
                // ARGB. A present one gives a left-to-right gradient from startColor to endColor
                // with the shared cornerRadius.
                val drawable: Drawable = if (!optional.isPresent) {
                    ColorDrawable(0)
                } else {
                    val value = optional.get()
                    val notification = value as Notification
                    (target as GalnoToViewModel.BannerBackgroundFactory)
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse, so a Notification with a malformed color fails here instead of
                    // falling back to transparent.
                    val colors = intArrayOf(Color.parseColor(notification.startColor), Color.parseColor(notification.endColor))
                    val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    val gradient = GradientDrawable(orientation, colors)
                    gradient.setCornerRadius(GalnoToViewModel.cornerRadius)
                    gradient
                }
                drawable
            }
            11 -> {
                val builder = arg as ConfirmDialogBuilder
                // Fills in the title, message and both buttons, then sets onConfirm so that
                // confirming runs ArgumentProducer(router, 4) on the MainNavRouter receiver. The
                // positive button is set with true, whereas case 25 passes false.
                builder.title(DimenIdSupplier(3))
                builder.message(StringResourceSupplier(2))
                builder.negativeButton(ThemeIdSupplier(0))
                builder.positiveButton(IconIdSupplier(2), true)
                val router = target as MainNavRouter
                builder.onConfirm(ArgumentProducer(router, 4))
                Unit
            }
            12 -> {
                val count = arg as Int?
                LiveDataKt.setOrPostValue((target as CaptureBelteFenScreen.CaptureBelteFenImageObserver).selectedCount, count)
                Unit
            }
            13 -> {
                val progress = arg as VideoPlayerView.PlayerProgress?
                (target as RenteNixViewModel).progressTracker.onProgress()
                Unit
            }
            14 -> {
                val list = arg as List<*>
                // The whole list is converted element by element with notificationMapper, and the
                // result keeps the input order and size.
                MapperFactoriesKt.toListMapper((target as NotiBannerRepository).notificationMapper).map(list) as List<*>
            }
            15 -> {
                val response = arg as PersonalInfoResponse
                val repository = target as AuthRepositoryImpl
                val cacheDao = repository.personalInfoCacheDao
                repository.personalInfoEntityMapper
                // The response is converted to a cache entity and pushed to the DAO's state with
                // onNext, so anything observing that state sees the new personal info immediately.
                val entity = PersonalInfoToCacheMapper.toCacheEntity(response)
                cacheDao.state.onNext(entity)
                Unit
            }
            16 -> {
                val params = arg as PictureInPictureParams
                val fragment = target as MainNavFragment
                // New params are applied only while the activity is already in picture-in-picture
                // mode. Otherwise the params are dropped and nothing changes.
                if (fragment.requireActivity().isInPictureInPictureMode) {
                    fragment.requireActivity().setPictureInPictureParams(params)
                }
                Unit
            }
            17 -> {
                val navController = NavControllerFinder.find(target as MainTabNavDestFragment)
                navController.navigate(CreateReservationNavAction(""))
                Unit
            }
            18 -> {
                val text = arg as String?
                val viewModel = target as FollowingUsersViewModel
                // The view model's current disposable is handed to disposeAndRun along with a
                // FactorySupplier built on the same view model. The incoming text is not passed
                // on.
                DisposableExtensionsKt.disposeAndRun(viewModel.disposable, FactorySupplier(viewModel, 8))
                Unit
            }
            19 -> {
                arg as Unit
                // Reads the roulette state's current value at call time and returns it wrapped as
                // a Boolean. Later state changes are not reflected in that result.
                BooleanUtils.wrap((target as RouletteViewModel).state.current.get())
            }
            20 -> {
                val param = arg as ShowToastWebCallbackData.Param
                (target as WebFlowViewModel).commonBrabeLia.showTopSecondaryToast(NavigatorObserverFunction(param, 17))
                Unit
            }
            21 -> {
                val categories = arg as ArrayList<NoticeCategory>
                // This only sets the starting capacity of the result list, and the list still
                // grows if more categories arrive.
                val capacity = CollectionUtils.sizeOrDefault(categories, 10)
                val list = ArrayList<FragmentInfo>(capacity)
                for (category in categories) {
                    target as NoticeFilterViewModel
                    val info: FragmentInfo
                    // Categories whose type equals "broadcasting" get a NoticeFilterFragment page,
                    // and all others get a NoticeListFragment page. The output has one
                    // FragmentInfo per category, in input order.
                    if (category.categoryType == "broadcasting") {
                        // The page id is the category's hashCode widened to Long, so -5 becomes
                        // -5L. Two equal categories therefore produce pages with the same id.
                        val itemId: Long = category.hashCode().toLong()
                        val bundle = Bundle()
                        // The check runs on the NoticeCategory class itself, so the same branch is
                        // taken for every category. Parcelable is preferred. Serializable is the
                        // fallback, and a class with neither makes the whole mapping throw
                        // UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
                            bundle.putParcelable("noticeCategory", category)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
                                val message = NoticeCategory::class.java.name
                                    .plus(" must implement Parcelable or Serializable or must be an Enum.")
                                throw UnsupportedOperationException(message)
                            }
                            bundle.putSerializable("noticeCategory", category as Serializable)
                        }
                        info = FragmentInfo(itemId, null, NoticeFilterFragment::class.java, bundle)
                    } else {
                        val itemId: Long = category.hashCode().toLong()
                        NoticeFilter.Companion
                        val fragmentClass = NoticeListFragment::class.java
                        // Non-broadcasting pages always start with NoticeFilter.INVALID as their
                        // filter argument.
                        val filter = NoticeFilter.INVALID
                        val bundle = NoticeListFragmentArgs(category, filter).toBundle()
                        info = FragmentInfo(itemId, null, fragmentClass, bundle)
                    }
                    list.add(info)
                }
                list
            }
            22 -> {
                val url = arg as String
                val destination = (target as ContentPlayProductsViewModel).webDestination
                // The url is emitted before the Single is created from the same destination, so
                // the emission happens at call time and not when that Single is subscribed.
                destination.emitUrl(url)
                UnitExtensionsKt.observeUnitAsSingle(destination)
            }
            23 -> {
                val keywords = arg as List<Keyword>
                val capacity = CollectionUtils.sizeOrDefault(keywords, 10)
                val list = ArrayList<Any>(capacity)
                for (keyword in keywords) {
                    // Every chip gets its own ActionHandler2(…, 29), but all of them point at the
                    // same view model taken from the ViewState.
                    val viewModel = (target as NotificationSettingsKeywordViewModel.ViewState).viewModel
                    val handler = ActionHandler2(viewModel, 29)
                    list.add(KeywordChipItem(keyword, handler))
                }
                list
            }
            24 -> {
                val dismissed = arg as Boolean?
                (target as InitialQuizViewModel.UiState).dismissEvent.postValue(dismissed)
                Unit
            }
            25 -> {
                val builder = arg as ConfirmDialogBuilder
                builder.title(ResourceSupplier(5))
                builder.message(ResourceIdProvider(2))
                builder.negativeButton(TimestampResourceProvider(3))
                builder.positiveButton(ColorIdSupplier(0), false)
                val storyTabViewModel: StoryTabViewModel = (target as ProfileDependencies).storyTabViewModel
                builder.onConfirm(StoryTabConfirmAction(storyTabViewModel, 3))
                Unit
            }
            26 -> {
                // A null input short-circuits to null without calling the mapper. Any non-null
                // input is passed to the wrapped mapper as it is.
                if (arg != null) (target as OptionalMapper).mapper.map(arg) else none
            }
            27 -> {
                val error = arg as Throwable
                val logTree: Logger.Forest = Logger.Forest
                // The error is logged under the tag "ProductClassificationVM" before the toast is
                // shown. The toast text comes from errorMessageConverter for this same Throwable.
                logTree.tag("ProductClassificationVM")
                logTree.e(error)
                val viewModel = target as ProductExhibitionViewModel
                val brabeLia = viewModel.commonBrabeLia
                brabeLia.showTopPrimaryToast(viewModel.errorMessageConverter.getErrorMessage(error))
                Unit
            }
            28 -> {
                val position = arg as Int
                // The page for this position is created by pageFactory and formatted with "f". The
                // returned value is whatever ListFormatter.format produces.
                ListFormatter.format((target as SheetPagerAdapter).pageFactory.create(position), "f")
            }
            else -> {
                // Every caseIndex not matched above lands here, whatever the argument is. It
                // navigates to a fixed id on the receiver's NavController, which must be a
                // CreateReservationNavDestFragment.
                CodecPriorityHelper.navigateWithId(2131361954, NavControllerFinder.find(target as CreateReservationNavDestFragment))
                Unit
            }
        }
    }
}
