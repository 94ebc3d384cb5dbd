/*
 * Implements a single callback type whose integer kind picks one of many small actions, each
 * casting the held object and the argument to the types that branch expects. Most branches forward
 * the argument to a view model, fragment, navigator or dialog and return Unit, while a few return
 * a computed value: a handler result, a view model, a badge kind, a list or an index. Branches
 * share no state beyond the held object, and a wrong runtime type for either value fails with a
 * ClassCastException at the cast. The longest branch, kind 14, resolves a country code from the
 * SIM, then a bundled time zone table, then the device locales.
 */
package CC

import AI.LazyProvider
import app.dispatch5.ColorIdSupplier
import app.ui.labels.LabelIdSupplier
import CG.SwitchingCallback
import app.live.product.DimenResourceProvider
import CK.MapResourceProvider
import Cm.LifecycleProvider
import DJ.TaggedLambda
import E6.RaldaNixViewModel
import app.inputdialog.QnAInputDialogFragmentArgs
import MI.LimitQuantityGuideDialogFragmentArgs
import My.c_2
import toast.TopSecondaryToastController
import app.handlers.FragmentHost
import live.viewmodel2.LiveViewModel
import app.galnoto.GalnoToStatisticsArgs
import dialog.commonConfirmDialog
import dialog.ConfirmDialogBuilder
import RK.ReviewDetailNavAction
import app.badge.BadgeKind
import T9.RouteRequest
import U2.UiState
import V3.NavControllerFinder
import WF.ConsumerResultListBinding
import Wx.CountryCodeValidator
import Vx.CountryCodeHolder
import app.model7.DiscoverEntryProductCategory
import YF.GalnoTo
import app.model7.ProductTagEntry
import a2.BundleBuilder
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import e8.ProductImageItem
import java.io.InputStreamReader
import java.util.Locale
import analytics.AnalyticsEvent
import k8.EventParams
import kotlin.math.min
import app.consumer.ConsumerDrawResultItemViewModel
import live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.profile.args.ContentProfileArgs
import app.boot.ChannelBoot
import booster.domain.RaldaNixDomain
import app.domain.entry.FeedEntryDomain
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.shared.view.GameResultCountDownButton
import navigation2.ActionToGalnoToStatisticsArgs
import app.auth.token.SignInResponse
import androidx.compose.runtime.MutableState
import app.galnoto.viewmodel.GalnotoOverlayViewModel
import wg.ReservationSelectionPresenter
import z6.RaldaNixItem

/**
 * Single-argument callback whose behaviour is selected by [kind]; [captured] is the object it acts on.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen branch yields, so callers must know for each kind whether to
     * expect Unit or a value; any kind outside 0 to 28 runs the last branch.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val request = p0 as RouteRequest
                val uc = captured as LaunchUseCase
                // Returns the handler's result directly, adding the device id and app version
                // taken from the held use case's device info.
                uc.handler.handleRequest(request, uc.deviceInfo.deviceId(), uc.deviceInfo.appVersion())
            }
            1 -> {
                val pair = p0 as Pair<List<RaldaNixDomain>, String?>
                val domains = pair.first
                // The second element must be non-null, or the non-null assertion throws before the
                // state is touched.
                val userId = pair.second!!
                val vm = captured as RaldaNixViewModel
                // Replaces the whole state with a copy whose item list is rebuilt from the
                // argument. Each item is flagged as the user's own when its userId equals the
                // given id, and gets a retry callback bound to the same view model.
                vm.state = vm.state.copy(
                    items = domains.map { item ->
                        RaldaNixItem(
                            domain = item,
                            isMyRaldaNix = item.userId == userId,
                            onRetryClick = TaggedLambda(vm, 1)
                        )
                    }
                )
                Unit
            }
            2 -> {
                QnAInputDialogFragment.Factory.newInstance(p0 as QnAInputDialogFragmentArgs)
                    .show((captured as ContentQnAFragment).hideOnUserStayPauseFragmentManager(), null)
                Unit
            }
            3 -> {
                val fragment = captured as QnAInputDialogFragment
                // The confirm dialog gets a callback of kind 5 bound to the dialog fragment
                // itself.
                commonConfirmDialog(fragment.removeOnPauseFragmentManager(), null, SwitchingCallback(fragment, 5))
                Unit
            }
            4 -> {
                // The argument is only cast, never read, so its value does not affect the posted
                // error event.
                p0 as c_2
                (captured as ProductWishViewModel.ProductWishScreenState).errorEvent.post(true)
                Unit
            }
            5 -> {
                val time = p0 as Int
                val btn = captured as GameResultCountDownButton
                // The progress bar takes the raw time, while the label shows whole seconds plus
                // one, capped at 5. For example 3500 gives 3500 / 1000 + 1 = 4, 0 gives 1, and
                // 7000 gives 8, which the cap turns into 5.
                btn.viewBinding.progressBar.progress = time
                btn.viewBinding.messageView.text = min(5, time / 1000 + 1).toString()
                Unit
            }
            6 -> {
                ContentProfileDialogFragment.Factory.newInstance(p0 as ContentProfileArgs)
                    .show((captured as LiveFragment).removeOnPauseFragmentManager(), null)
                Unit
            }
            7 -> {
                // Configures the builder in place and returns Unit, so the caller keeps using the
                // same builder instance afterwards.
                val badge = p0 as ConfirmDialogBuilder
                badge.titleLabel(LabelIdSupplier(2))
                badge.textSize(DimenResourceProvider(1))
                badge.textColor(ColorIdSupplier(0))
                badge.divider(MapResourceProvider(1), false)
                val pendingStart = captured as FragmentHost
                // The confirm action is a provider of kind 5 bound to the held fragment host.
                badge.onConfirm(LazyProvider(pendingStart, 5))
                Unit
            }
            8 -> {
                val entry = p0 as ReviewProductEntry?
                if (entry != null) {
                    (captured as ReviewHistoryViewModel).navigator.openProductDetail(entry.productId)
                }
                Unit
            }
            9 -> {
                (captured as MutableState<UiState>).setValue(p0 as UiState)
                Unit
            }
            10 -> {
                val shouldMove = p0 as Boolean
                val vm = captured as LiveViewModel
                // Posts the dialog arguments first and logs afterwards; the log carries the view
                // model's current error code and target id, not the Boolean argument.
                vm._limitedQuantityLiveData.postValue(LimitQuantityGuideDialogFragmentArgs(shouldMove))
                vm.logEvent(
                    category = "body", name = "limitedQuantities",
                    params = EventParams(
                        value = vm.errorInfo.code,
                        id = vm.targetId
                    )
                )
                Unit
            }
            11 -> {
                val param = p0 as ReviewDetailNavDestFragment.Param
                // Navigation goes through the nav controller found from the held search fragment.
                NavControllerFinder.findNavController(captured as SearchNavDestFragment)
                    .navigate(ReviewDetailNavAction(param))
                Unit
            }
            12 -> {
                (captured as MyShoppingViewModel).navigator.onSearch(p0 as String)
                Unit
            }
            13 -> {
                // As in kind 4, the argument is cast only as a type check and its value is
                // ignored.
                p0 as c_2
                (captured as SearchContentViewModel).pagingEvent.post(true)
                Unit
            }
            14 -> {
                val wasBelreNor = p0 as Boolean
                // A true argument returns SHOW at once and skips every country lookup below.
                if (wasBelreNor) {
                    BadgeKind.SHOW
                } else {
                    val resolver = (captured as CountryCodeHolder).resolver
                    // A missing SIM ISO value is replaced by an empty string so it can go through
                    // the same validation as a present one.
                    val simCountryIso = resolver.simInfo.telephonyManager.simCountryIso ?: ""
                    val simCountryCode = if (!CountryCodeValidator.isValid(simCountryIso)) {
                        null
                    } else {
                        // Valid codes are upper-cased with a fixed locale and trimmed, so "kr"
                        // becomes "KR" regardless of the device language.
                        simCountryIso.uppercase(Locale.US).trim()
                    }
                    // With no usable SIM code the lookup falls back twice: first the time zone
                    // table, then the device locales.
                    if (simCountryCode.isNullOrBlank()) {
                        // Look the device time zone up in the bundled CSV table (column 0: country, column 1: time zone id)
                        val table = resolver.table
                        // The stream and parser are read until a match or the end, and the stream
                        // is closed afterwards.
                        val stream = table.resources.openRawResource(2131951701)
                        val parser = table.csvReader.parse(InputStreamReader(stream, Charsets.UTF_8))
                        // The device time zone id is compared against column 1 of each row.
                        val timeZoneId = table.timeZoneProvider().id
                        var timeZoneCountry: String? = null
                        var row = parser.nextRow()
                        while (row != null) {
                            if (timeZoneId == row.getField(1)) {
                                // Only the first matching row counts, and any country other than
                                // KR in that row is reduced to US.
                                timeZoneCountry = if (row.getField(0) == "KR") "KR" else "US"
                                break
                            }
                            row = parser.nextRow()
                        }
                        stream.close()
                        // The returns here and at the end of this block exit invoke directly with
                        // the badge kind.
                        if (!timeZoneCountry.isNullOrBlank()) {
                            return BadgeKind.fromCountryCode(timeZoneCountry)
                        }
                        val fallback = resolver.fallback
                        // Uses the first locale's country when it is present and non-empty,
                        // otherwise the provider's default country.
                        val country = fallback.localesProvider().get(0)?.country?.takeIf { it.isNotEmpty() }
                            ?: fallback.defaultCountryProvider()
                        return BadgeKind.fromCountryCode(country)
                    }
                    // Reached only when the SIM gave a valid, non-blank code.
                    BadgeKind.fromCountryCode(simCountryCode)
                }
            }
            15 -> {
                // The Boolean is not read; the subject is always updated with true.
                p0 as Boolean
                (captured as ConsumerResultListBinding).viewModel.subject.update(true)
                Unit
            }
            16 -> {
                // Returns the repository fetch converted to a result; the sign-in response is only
                // type-checked.
                p0 as SignInResponse
                (captured as GripLiveLaunchViewModel).usecase.repository.fetch().toResult()
            }
            17 -> {
                val chatId = p0 as String
                // Starts the chat with the given id from the held fragment's activity;
                // requireActivity throws if the fragment is not attached.
                ChannelBoot.pendingStart((captured as MainNavFragment).requireActivity(), chatId)
                Unit
            }
            18 -> {
                (captured as MakeHighlightViewModel).state.onNext(p0 as VideoPlayerView.PlaybackEvent)
                Unit
            }
            19 -> {
                val savedStateHandle = p0 as SavedStateHandle
                val fragment = captured as MainTabNavDestFragment
                // Returns the new view model built from the fragment's shared view models plus the
                // SavedStateHandle passed in.
                fragment.mainTabVieWModelFactory.create(
                    fragment.mainTabNavigatorViewModel,
                    fragment.mainNavSharedViewModel,
                    fragment.mainTabControllerViewModel,
                    fragment.myPageTabControllerViewModel,
                    fragment.storeTabControllerViewModel,
                    fragment.discoverSharedViewModel,
                    fragment.feedTabSharedViewModel,
                    fragment.profileSharedViewModel,
                    fragment.liveNavigatorViewModel,
                    savedStateHandle
                )
            }
            20 -> {
                // Kinds 20 and 21 build the same dialog with a null referrer and differ only in
                // which fragment manager shows it.
                AlmeLiaDialogFragment().apply {
                    arguments = BundleBuilder.build("referrer" to null)
                }.show((captured as FragmentManager), null)
                Unit
            }
            21 -> {
                AlmeLiaDialogFragment().apply {
                    arguments = BundleBuilder.build("referrer" to null)
                }.show((captured as FeedProductListAndCartDialogFragment).hideOnUserStayPauseFragmentManager(), null)
                Unit
            }
            22 -> {
                val toastController = p0 as TopSecondaryToastController
                val param = captured as ShowToastWebCallbackData.Param
                // The toast is shown with a provider of kind 9 bound to the held callback data.
                toastController.show(LifecycleProvider(param, 9), false)
                Unit
            }
            23 -> {
                val authUserId = p0 as String
                val users = (captured as DrawOneResultViewModel.ResultState).users
                // The authenticated user is dropped before mapping, so indexes refer to the
                // remaining users only.
                val others = users.filterNot { it.userId == authUserId }
                // Because && binds tighter than ||, the first item is flagged only when the auth
                // user was absent. For users A, B, C with auth B, only C is flagged; for A, B with
                // an unknown auth id, both A and B are flagged.
                others.mapIndexed { index, item ->
                    ConsumerDrawResultItemViewModel(
                        user = item,
                        // set on the last item, and on the first one when the auth user is not in the list
                        isLastUser = index == 0 && users.none { it.userId == authUserId } ||
                                index == others.size - 1
                    )
                }
            }
            24 -> {
                val (entry, position) = p0 as Pair<FeedEntryDomain.FeedStoryEntryDomain?, Int>
                // Returns Unit without logging when the entry is null.
                if (entry == null) {
                    Unit
                } else {
                    val viewModel = (captured as FeedStoryListFragment).feedViewModel
                    val story = entry.story
                    // The label is set only for stories that carry at least one tag; the position
                    // from the pair is logged unchanged.
                    val label = if (story.tags.isNotEmpty()) "story.has_tag" else null
                    val params = EventParams(position = position, label = label, contentId = story.id)
                    viewModel.eventLogger.log(AnalyticsEvent("story_following", "list", "story", params))
                    Unit
                }
            }
            25 -> {
                (captured as (ProductTagEntry) -> Unit).invoke(p0 as ProductTagEntry)
                Unit
            }
            26 -> {
                val args = p0 as GalnoToStatisticsArgs
                // Copies each field of the incoming args into the navigation action one by one.
                NavControllerFinder.findNavController(captured as ContentsNavDestFragment).navigate(
                    ActionToGalnoToStatisticsArgs(
                        contentId = args.contentId,
                        contentType = args.contentType,
                        fromGalnoTo = args.fromGalnoTo,
                        isBroadcastRecorded = args.isBroadcastRecorded
                    )
                )
                Unit
            }
            27 -> {
                val galnoTo = p0 as GalnoTo
                // A zero product count returns an empty list even if the product list has entries.
                if (galnoTo.productCount == 0L) {
                    emptyList()
                } else {
                    captured as GalnotoOverlayViewModel
                    // Each image URL gets the 130 by 130 image type postfix appended before being
                    // parsed into a URI.
                    galnoTo.products
                        .map { product ->
                            ProductImageItem(Uri.parse("${product.imageUrl}${ImageType.F_W130_H130.postfix}"))
                        }
                }
            }
            28 -> {
                (captured as ReservationSelectionPresenter).view.onReservationSelected(p0 as String)
                Unit
            }
            else -> {
                // Returns the index of the first category whose categorySeq matches, or -1 when
                // none does.
                val categorySeq = p0 as Long
                (captured as DiscoverEntryProductCategory).list
                    .indexOfFirst { it.categorySeq == categorySeq }
            }
        }
    }
}
