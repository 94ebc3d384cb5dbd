/*
 * Runs one of many small actions chosen by the integer kind against the captured target, casting
 * target and the argument p1 to whatever type that branch expects. Most branches push a value into
 * a view model's stream or relay, navigate from a fragment, or build a value such as a log entry,
 * a drawable, a Single or a view model and return it. Branches that only cause effects return
 * Unit. If kind does not match the actual target or argument type, the first cast in that branch
 * throws a ClassCastException. FunctionAdapter2 in this package can wrap such a function to serve
 * as an RxJava predicate, mapper or consumer.
 */
package app.dispatch10

import app.dispatch3.ActionDispatcher
import app.channel.nav.ChannelNavFragmentArgs
import app.common2.navigateNoRouter
import app.common2.requireValue
import app.common2.safeFragmentManager
import app.contentplay.lambda.ContentPlayLambda
import app.coupon.ui.UsableCouponDialogFragmentArgs
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.domain.entry.FeedType
import app.feed3.ContentRepositoryImpl
import app.feed3.SwitchFunctionWrapper
import live.viewmodel2.LiveViewModel
import app.galnoto.log.LogEntry
import app.discover.handlers.ChatItemViewModel
import app.discover.handlers.LiveChatViewModel
import show.grip.R
import ui.factory.FragmentLambda
import app.main.navigation.GalnoToDirection
import app.main.navigation.UserActionViewModel
import app.model7.ContentAndUserEntry
import app.nav.args2.findNavController
import app.navigation.navigateWithId
import apierror.ApiException
import app.nullable.asCall
import app.convert.orZero
import app.player.PlayerProgressHandler
import app.product.lambda.UriMapperLambda
import app.resources.MiscSupplier
import app.retry.RetryHandler
import app.rx.adapters.MapperAdapter
import viewmodel.FeedShortsListPlayViewModel
import app.shorts.listplay.FeedShortsListPlayViewModelFactory
import app.shorts.navigation.Destination.ProfileShortsListPlay.PromotionShortsPlayer
import app.shorts.promotion.PromotionShortsListPlayFragmentArgs
import shorts.usecase.ShortsKeyDomain
import app.usecase.toUnitSingle
import app.shorts.calvira.CalviRaViewHolder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.followinguserlist.FollowingUserListNavDestFragment
import show.grip.presentation.gameresult.dice.GameDiceViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.galnoto.NativeGalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.modifyemail.ModifyEmailFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.usablecoupon.UsableCouponDialogFragment
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond kind and target, so each call depends only on those two and the argument
 * passed in.
 */
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * Several branches (such as 0, 1, 3, 8 and 9) ignore p1, and the final else branch handles
     * every kind not matched above, including all values over 28.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as show.grip.presentation.story.product.StoryProductViewModel
                val useCase = viewModel.cartWebDestinationUseCase
                // The referrer is copied onto the use case before it is converted, so it is
                // already in place when the Single is built.
                useCase.referrer = viewModel.referrer
                useCase.toUnitSingle()
            }
            1 -> {
                (target as show.grip.presentation.story.product.StoryProductViewModel.CartBadge).cartCount.postValue(1)
                Unit
            }
            // Appends p1, as a ChatItemViewModel, to the current localChatMessage list and emits
            // the whole new list rather than the single item.
            2 -> (target as LiveChatViewModel).run {
                // run this block with LiveChatViewModel in it's context
                localChatMessage.onNext(localChatMessage.requireValue() + (p1 as ChatItemViewModel))

                // Fires on every call, after the updated list has been emitted.
                abusiveMessage.onNext(Unit)
                Unit
            }
            3 -> {
                (target as ProfileThemeSelectViewModel).submitEvents.onNext(true)
                Unit
            }
            4 -> (target as CalviRaViewHolder).let { holder ->
                holder.createActions.onWatchShorts(holder.absoluteAdapterPosition)
                Unit
            }
            5 -> {
                val args = p1 as UsableCouponDialogFragmentArgs
                val fragment = UsableCouponDialogFragment()
                val bundle = Bundle()
                // Only contentId is copied from the args into the dialog's arguments, and the
                // dialog is shown with a null tag.
                bundle.putString("contentId", args.contentId)
                fragment.arguments = bundle
                fragment.showDialog((target as LiveFragment).safeFragmentManager(), null)
                Unit
            }
            // Builds a LogEntry.Filter from three optional filters. The name comes from the
            // realtime filter only when it is a LutFilter, passed through lutFilterName with its
            // secondValue; otherwise the name is empty. Each intensity falls back via orZero when
            // its optional is empty. For example, an empty brightness, a contrast of 0.4 and a
            // non-LUT realtime filter of 0.7 give an empty name, brightness from orZero, contrast
            // 0.4 and realtime 0.7.
            6 -> (p1 as Triple<*, *, *>).let { (brightness, contrast, realtimeFilter) ->
                brightness as Optional<FilterWithIntensity>
                contrast as Optional<FilterWithIntensity>

                realtimeFilter as Optional<FilterWithIntensity>
                brightness.orElse(null)?.intensity.orZero().let { brightnessIntensity ->
                    contrast.orElse(null)?.intensity.orZero().let { contrastIntensity ->
                        LogEntry.Filter(
                            realtimeFilter.orElse(null)?.let {
                                it.filter as? Filter.LutFilter
                            }?.run {
                                // it: Filter.LutFilter
                                secondValue.let {
                                    (target as NativeGalnoToViewModel).lutFilterName(it)
                                }
                            } ?: "",
                            brightnessIntensity,
                            contrastIntensity,
                            realtimeFilter.orElse(null)?.intensity.orZero(),
                        )
                    }
                }
            }
            7 -> {
                (target as ReviewDetailViewModel).reportResult.pushSource(p1 as String)
                Unit
            }
            // Elapsed milliseconds since the timestamp held in target, clamped so that a clock
            // that has moved backwards yields 0 instead of a negative value. For example, target
            // 1000 with a current time of 900 gives 0.
            8 -> (System.currentTimeMillis() - (target as Long)).coerceAtLeast(0L)
            9 -> {
                (target as LiveViewModel.LiveInteractionBindingModel).likeSource.onNext(25L)
                Unit
            }
            // Returns the captured Boolean unchanged.
            10 -> (target as Boolean)
            // True only when p1 is true and no photo has been requested yet.
            11 ->
                (p1 as Boolean) && !(target as CaptureBelteFenViewModel).state.isPhotoRequested
            // Checks whether the pair's second element, cast to String, is in the target set; the
            // first element is ignored.
            12 -> (target as Set<*>).contains((p1 as Pair<*, *>).second as String)
            // Maps the list through walkAll, then keeps only the first entry for each content key,
            // so later duplicates are dropped and the original order is kept.
            13 -> ((target as ContentRepositoryImpl).walkAll.asCall().map(p1 as List<*>) as Iterable<*>).distinctBy {
                (it as ContentAndUserEntry).content.contentKey
            }
            14 -> {
                (target as EnrollBelteFenViewModel.Inner).selectedCouponId.accept(p1 as Int)
                Unit
            }
            15 -> {
                (target as PlayerProgressHandler.Inner).onPlayerProgress(p1 as VideoPlayerView.PlayerProgress)
                Unit
            }
            16 -> {
                (target as MainNavFragment).startActivity(p1 as Intent)
                Unit
            }
            17 -> {
                val savedStateHandle = p1 as SavedStateHandle
                // Every value is read from the fragment's arguments Bundle, with an empty string
                // or orZero used as the fallback. A missing argument therefore does not fail at
                // this point.
                val shortsKeyDomain: ShortsKeyDomain =
                    ShortsKeyDomain(
                        (target as FeedShortsListPlayFragment).arguments?.getString("shortsId")
                            ?: "",
                        URLDecoder.decode(target.arguments?.getString("coverUrl") ?: "", "UTF-8")
                    )
                val feedId: String = target.arguments?.getString("feedId") ?: ""
                // Bundle.getLong returns 0 for a missing key, so orZero only matters when
                // arguments itself is null; the same holds for getInt on the next line.
                val categoryTagSeq: Long = target.arguments?.getLong("categoryTagSeq").orZero()
                val startTime: Int = target.arguments?.getInt("startTime").orZero()
                val feedType: FeedType =
                    FeedType.from(
                        target.arguments?.getString("tabType") ?: ""
                    )

                // Unlike the other string arguments, productId stays nullable.
                val productId: String? = target.arguments?.getString("productId")

                val viewModelFactory = target.viewModelFactory  // viewModelFactory를 가져옴

                val pagingUseCase = target.pagingUseCaseFactory
                // The paging use case is created for this feed's type, id and category, always
                // with the fixed tag SHORTS.
                val feedContentsPagingUseCase = pagingUseCase.create(
                    feedType = feedType,
                    feedId = feedId,
                    categoryTagSeq = categoryTagSeq,
                    tag = "SHORTS"
                )
                // Each dependency is taken from its provider and passed to checkNotNullArgument
                // before construction, and savedStateHandle is checked the same way.
                val delegate = viewModelFactory.delegateProvider.get()
                FeedShortsListPlayViewModelFactory.checkNotNullArgument(1, delegate)
                val pagingUseCaseFactory = viewModelFactory.pagingUseCaseFactoryProvider.get()
                FeedShortsListPlayViewModelFactory.checkNotNullArgument(2, pagingUseCaseFactory)
                val errorMessageConverter = viewModelFactory.errorMessageConverterProvider.get()
                FeedShortsListPlayViewModelFactory.checkNotNullArgument(3, errorMessageConverter)
                FeedShortsListPlayViewModelFactory.checkNotNullArgument(10, savedStateHandle)
                FeedShortsListPlayViewModel(
                    delegate = delegate,
                    pagingUseCaseFactory = pagingUseCaseFactory,
                    errorMessageConverter = errorMessageConverter,
                    pagingUseCase = feedContentsPagingUseCase,
                    shortsKeyDomain = shortsKeyDomain,
                    categoryTagSeq = categoryTagSeq,
                    startTime = startTime,
                    feedType = feedType,
                    productId = productId,
                    savedStateHandle = savedStateHandle
                )
            }
            // Picks ic_close2 when p1 is 1 and ic_consume2 for any other value. The non-null
            // assertion throws if no drawable comes back.
            18 ->
                T1.b_2.getDrawable(target as Application, if ((p1 as Int) == 1) R.drawable.ic_close2 else R.drawable.ic_consume2)!!
            19 -> {
                (p1 as ConfirmDialogBuilder).apply {
                    appIcon(MiscSupplier(2))
                    neutralButton(ActionDispatcher(1))
                    titleTextColor(ThemeIdSupplier(0))
                    positiveButton(ColorIdSupplier(0), false)
                    loginType(FragmentLambda(target as LoginManageFragment, 4))
                }
                Unit
            }
            20 -> {
                val args = p1 as ChannelNavFragmentArgs
                (target as MainTabNavDestFragment).findNavController().p(
                    GalnoToDirection(args.tagSeq)
                )
                Unit
            }
            21 -> {
                (target as FollowingUserListNavDestFragment).findNavController().r()
                Unit
            }
            22 -> {
                navigateWithId(R.id.modifyEmail, (target as SettingsNavDestFragment).findNavController())
                Unit
            }
            23 -> {
                (target as ModifyEmailFragment).findNavController().r()
                Unit
            }
            // Turns an error into a Single that signals the same error after 3000 ms on the
            // computation scheduler.
            24 -> (p1 as Throwable).let { error ->
                val single = Single.error<Any>(error)
                target as RetryHandler
                // delayError is true only for an ApiException with a 5xx status. For example, 503
                // / 100 = 5, so that error waits the full 3000 ms. A 404 gives 4, and with
                // delayError false RxJava's delay passes the error on without waiting.
                val delayError = error is ApiException && error.statusCode / 100 == 5
                single.delay(3000L, TimeUnit.MILLISECONDS, Schedulers.computation(), delayError)
            }
            25 -> (p1 as Throwable).let { error ->
                val logger = kN.a_2.a
                logger.k("UserActionViewModel")
                logger.c(error)

                // Every error, whatever its type, sets the message label to the
                // common_array_fee_title string.
                val viewModel = target as UserActionViewModel
                val messageDelegate = viewModel.messageDelegate
                messageDelegate.setLabel(
                    viewModel.context.getString(
                        R.string.common_array_fee_title
                    )
                )
                Unit
            }
            // True only while p1 is true and the dice game is playing.
            26 -> (p1 as Boolean) && (target as GameDiceViewModel).isPlaying
            // Looks up the model URI for the given uri, filters it, then maps it with a mapper
            // that captures the same uri.
            27 -> (p1 as Uri).let { uri ->
                (target as ContentPlayProductsViewModel2).state.getModelUri(uri)
                    .filter(SwitchFunctionWrapper(26, ContentPlayLambda(27)))
                    .map(MapperAdapter(9, UriMapperLambda(uri, 28)))
            }
            // Destructures the args by position, so the names here follow the component order of
            // PromotionShortsListPlayFragmentArgs, not its property names.
            28 -> ((p1 as PromotionShortsListPlayFragmentArgs)).let { (mediaId, coverUrl, promotionComponentSeq, productId) ->
                val navController = (target as DiscoverFragment).findNavController()
                val route = PromotionShortsPlayer.routeRes
                val context = target.requireContext()
                navController.navigateNoRouter(
                    direction = route.buildUriRequest(
                        context,
                        mediaId,
                        URLEncoder.encode(coverUrl, "UTF-8"),
                        promotionComponentSeq,
                        productId
                    ),
                    navOptions = PromotionShortsPlayer.createSlideOptions()
                )
                Unit
            }
            else -> (p1 as Boolean) && (target as InitialQuizViewModel).let { initialQuizViewModel ->
                initialQuizViewModel.isAudioEnabled && initialQuizViewModel.gameResult.result != null
            }
        }
    }
}
