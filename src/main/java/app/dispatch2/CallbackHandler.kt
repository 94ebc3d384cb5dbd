/*
 * Runs one of twenty-nine callbacks, picked by the integer kind fixed at construction, by casting
 * target and the argument to the types that kind expects and acting on them. The actions include
 * posting view-model values, navigating, opening confirm or option dialogs, writing a ranking
 * entity through a DAO and mapping lists. Most kinds return Unit, while kinds 14, 16, 19 and 22
 * return a computed value the caller consumes. Every kind above 28 lands in the else branch, which
 * treats target as the auction price-unit view model.
 */
package app.dispatch2

import android.net.Uri
import androidx.core.os.bundleOf
import analytics.AnalyticsEvent
import app.binder.OwnerBinder
import app.ui.binding.StreamerBinding
import app.binding6.ListenerMarker
import app.common2.dismissSafely
import extensions.emit
import app.common2.safeFragmentManager
import app.convert.addToDisposables
import app.convert.toListMapper
import app.deeplink.InviteCodeParam
import app.deeplink.QueryParam
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import app.auth.sign.ActionDispatcher
import app.feed3.ActionAdapter2
import app.feed3.CommentListSaver
import app.feed3.DelegatingFunctionWrapper
import app.feed3.ProfileRepositoryImpl
import app.feed3.ReservationRepositoryImpl
import app.feed3.ShortsDisplayMapper
import app.handlers.ConfirmDialogConfigurer
import app.dispatch5.IconIdSupplier
import live.viewmodel2.LiveViewModel
import app.live.callbacks.DialogActionHandler
import app.main.navigation.ActionToGripWebFragment
import app.mainnav.actions.MainNavViewModel
import live.streaming.usecase.StreamingMapper
import app.model7.ContentAndUserEntry
import app.model7.CustomerServiceInfo
import navigation.NavControllerFinder
import app.navigation5.NavDestination
import app.product.options.ProductOptionsDialogFragmentArgs
import app.bridge2.ResourceIdProvider
import app.rx.adapter.WebFragmentNavArgs
import app.streaming.ui.ActionReference
import app.streaming.ui.DialogDependencies
import app.live.product.StyleResourceProvider
import calvarix.UiViewInitiator
import app.userpage.UserPageNavDestFragmentArgs
import app.util.orFalse
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import java.util.Optional
import show.grip.data.api.responses.ranking.GripperRankingResponse
import show.grip.data.database.entities.GripperRankingEntity
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.User
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.emaillogin.EmailLoginNavDestFragment
import show.grip.presentation.filtercontrol.FilterControlDialogFragment
import show.grip.presentation.game.GameCommand
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.leave.LeaveViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListFragment
import show.grip.presentation.main.discover.ranking.detail.view.RankingDetailViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

// Runs the callback selected by kind against target.
class CallbackHandler(val target: Any?, val kind: Int) :
    (Any?) -> kotlin.Any? {
    /**
     * The caller must pair kind with a target and argument of matching types, because each branch
     * casts with plain as and a mismatch throws ClassCastException before any side effect of that
     * branch runs.
     */
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        when (kind) {
            0 -> {
                val info = p1 as CustomerServiceInfo
                with(target as CustomerServiceViewModel) {
                    // The toast puts working time and day off on two lines separated by a newline.
                    toastMessage.postValue("${info.workingTime}\n${info.dayOff}")
                }
                return Unit
            }
            1 -> {
                val item = p1 as ContentAndUserEntry
                with(target as ContentExhibitionViewModel) {
                    // Only the user id of the entry is used; the rest of the entry is ignored.
                    navigator.navigateToUserPage(item.user.userId)
                }
                return Unit
            }
            2 -> {
                with(target as RankingDetailViewModel) {
                    // The argument is ignored; the view model only has its refresh flag set to
                    // true.
                    refreshSubject.set(true)
                }
                return Unit
            }
            3 -> {
                with(target as UiViewInitiator) {
                    eventReceiver.onViewClicked()
                }
                return Unit
            }
            4 -> {
                with(target as JoinViewModel) {
                    // Inverts the current agreement state; a null value counts as false through
                    // orFalse, so the first toggle from an unset state stores true.
                    privacyPolicyAgreed.accept(!privacyPolicyAgreed.value.orFalse())
                }
                return Unit
            }
            5 -> {
                with(target as LeaveViewModel) {
                    // Sets the loading flag first and then asks for back navigation to be blocked;
                    // the argument is not used.
                    loading.set(true)
                    isBackBlocked.postValue(true)
                }
                return Unit
            }
            6 -> {
                // Configures the builder it is handed rather than creating one; title, message and
                // positive button come from resource providers built with fixed kind numbers, and
                // the positive click is routed to viewEventReceiver through an ActionReference of
                // kind 0.
                val b = p1 as ConfirmDialogBuilder
                with(target as DialogDependencies) {
                    with(b) {
                        title(StyleResourceProvider(1))
                        message(ResourceIdProvider(6))
                        positiveButton(IconIdSupplier(5), false)
                        onPositiveClick(ActionReference(viewEventReceiver, 0))
                    }
                }
                return Unit
            }
            7 -> {
                val url = p1 as String
                with(target as LiveFragment) {
                    // The url and the fragment both go into the dialog's action handler, so the
                    // dialog action can use them later.
                    commonConfirmDialog(safeFragmentManager(), null, DialogActionHandler(0, url, this))
                }
                return Unit
            }
            8 -> {
                with(target as EmailLoginNavDestFragment) {
                    // The argument is ignored; the fragment itself is used to look up its
                    // navigation controller.
                    NavControllerFinder.find(this).r()
                }
                return Unit
            }
            9 -> {
                val command = p1 as GameCommand.ConfirmCommand
                // The game id, the confirm message and the inner command of the argument all go to
                // the dialog configurer together with the fragment.
                val cmd = command.gameId
                with(target as GalnoToNavDestFragment) {
                    commonConfirmDialog(
                        safeFragmentManager(),
                        null,
                        ConfirmDialogConfigurer(command.confirmMessage, this, cmd, command.command)
                    )
                }
                return Unit
            }
            10 -> {
                val args2 = p1 as ProductOptionsDialogFragmentArgs
                with(target as ReviewDetailNavDestFragment) {
                    // The dialog is built from the args in the argument and handed the fragment's
                    // safe fragment manager with a null second argument.
                    ProductOptionsDialogFragment.Factory.newInstance(args2)
                        .u(safeFragmentManager(), null)
                }
                return Unit
            }
            11 -> {
                val user = p1 as User
                with(target as LiveViewModel) {
                    // Navigation to the user's HOME tab happens before the click log, and the log
                    // records the live type code, the clicked user and the current live id under
                    // "top" and "user".
                    userPageNavigator.openUserPage(user.userId, UserPageTabType.HOME)
                    sendClickLog(
                        "top",
                        "user",
                        AnalyticsEvent(
                            trackingId = liveType.code,
                            targetUserId = user.userId,
                            targetId = liveId
                        )
                    )
                }
                return Unit
            }
            12 -> {
                with(target as FilterControlDialogFragment) {
                    // The argument is ignored.
                    dismissSafely()
                }
                return Unit
            }
            13 -> {
                val response = p1 as GripperRankingResponse
                with(target as ShortsDisplayMapper) {
                    with(response) {
                        // Copies standard, description and list from the response into a new
                        // entity and inserts it through the ranking DAO.
                        gripperRankingDao.insert(
                            GripperRankingEntity(
                                standard = standard,
                                description = description,
                                list = list,
                            )
                        )
                    }
                }
                return Unit
            }
            14 -> {
                // Only the list itself is cast, not its elements; the mapper converts each
                // element, and the mapped list is returned instead of Unit.
                val list = p1 as List<Nothing>
                with(target as ProfileRepositoryImpl) {
                    return themeEntryViewToThemeEntry.toListMapper().map(list)
                }
            }
            15 -> {
                with(target as ReservationRepositoryImpl) {
                    // The argument is ignored; after logging, an empty Optional is pushed into the
                    // reservation subject so its subscribers receive an empty value.
                    val logger = kN.a_2.a
                    logger.k("LiveReservationRepoImpl")
                    logger.a("reservation not exist")
                    reservationCacheDao.reservationSubject.onNext(Optional.empty())
                }
                return Unit
            }
            16 -> {

                // Same as kind 14 but maps through the review feed entry mapper, returning the
                // mapped list.
                val list = p1 as List<Nothing>
                with(target as CommentListSaver) {
                    return reviewFeedEntryMapper.toListMapper().map(list)
                }
            }
            17 -> {
                val args = p1 as WebFragmentNavArgs
                // Directions are built from the args' web fragment args and destination type
                // before target is cast.
                val directions = ActionToGripWebFragment(args.webFragmentArgs, args.webDestType)
                with(target as androidx.navigation.c_2) {
                    p(directions)
                }
                return Unit
            }
            18 -> {
                val tabType = p1 as String?
                with(target as MainNavFragment) {
                    // A null tab type is passed through unchanged to showHome together with the
                    // hosting activity.
                    homeNavigator.showHome(requireActivity(), tabType)
                }
                return Unit
            }
            19 -> {
                val isClose = p1 as Boolean
                // On close this returns early without casting target, so the target only has to be
                // a MainNavViewModel when isClose is false.
                if (isClose) {
                    return Jy.h_2.E(Optional.empty<kotlin.Any>())
                }
                // User info stream mapped through the view model's handler and then the streaming mapper.
                with(target as MainNavViewModel) {
                    return Vy.P_2(
                        Vy.j_2(
                            Xy.g_2(
                                authUser.getUserInfo(Unit),
                                ActionAdapter2(
                                    11,
                                    ActionDispatcher(this, 18)
                                )
                            )
                        ),
                        DelegatingFunctionWrapper(7, StreamingMapper(12))
                    )
                }
            }
            20 -> {
                val args = p1 as UserPageNavDestFragmentArgs
                with(target as MainTabNavDestFragment) {
                    openUserPage(args)
                }
                return Unit
            }
            21 -> {

                // The dialog and its arguments, holding a "referrer" key mapped to null, are
                // created before target is cast.
                val fragment = AlmeLiaDialogFragment().apply {
                    arguments = bundleOf(
                        "referrer" to null,
                    )
                }
                with(target as CardListFragment) {
                    fragment.u(
                        safeFragmentManager(),
                        null,
                    )
                }
                return Unit
            }
            22 -> {
                val isLoggedIn = p1 as Boolean
                // Here target must be the incoming Uri, not a UI component; a missing invite code
                // becomes an empty string, and the first flag is the inverse of isLoggedIn, so a
                // logged-out user with no code yields Discover(true, false, "").
                val inviteCode = InviteCodeParam.resolve(QueryParam.InviteCode, target as Uri)
                return NavDestination.MainTab(
                    SwitchMainTabParam.Discover(!isLoggedIn, false, inviteCode ?: ""),
                )
            }
            23 -> {
                val throwable = p1 as Throwable?
                with(target as WebFlowDialogViewModel) {
                    // Shows a toast from a string resource looked up in the app context and then
                    // logs the throwable under the view model's tag; a null throwable is passed on
                    // as it is.
                    commonBrabeLia.showTopPrimaryToast(getAppContext().getString(2132019266))
                    val logger = kN.a_2.a
                    logger.k("WebFlowDialogViewModel")
                    logger.c(throwable)
                }
                return Unit
            }
            24 -> {
                val param = p1 as OpenContentWebCallbackData.Param
                with(target as ContentPlayProductsViewModel) {
                    // A null current url is replaced by an empty string before opening the content
                    // web page.
                    navigator.openContentWeb(param.contentId, param.productId, param.startTime, currentUrl ?: "")
                }
                return Unit
            }
            25 -> {

                // Same steps as kind 23, logged under the "ProductListAndCartVM" tag instead.
                val throwable = p1 as Throwable?
                with(target as ContentPlayProductsViewModel2) {
                    commonBrabeLia.showTopPrimaryToast(getAppContext().getString(2132019266))
                    val logger = kN.a_2.a
                    logger.k("ProductListAndCartVM")
                    logger.c(throwable)
                }
                return Unit
            }
            26 -> {
                val it = p1 as Boolean?
                with(target as DrawOneResultViewModel.Outputs) {
                    // The nullable Boolean is posted as received, null included.
                    state.postValue(it)
                }
                return Unit
            }
            27 -> {
                val it = p1 as UserEntry
                with(target as BlockUserListPresenter) {
                    // The clicked entry is forwarded unchanged to the presenter's event handler.
                    eventHandler.onUserEntryClick(it)
                }
                return Unit
            }
            28 -> {
                val floatValue = p1 as Float

                (target as ListenerMarker?)?.let {
                    ((it as OwnerBinder).owner as StreamerBinding)
                        .streamer
                        ?.c(floatValue)
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, so the argument must be a Long.
                val priceUnit = p1 as Long
                with(target as AuctionPriceUnitSelectDialogViewModel) {
                    with(
                        setPriceUnitUseCase(
                            priceUnit,
                        ).subscribe(),
                    ) {
                        // The subscription is added to the view model's disposables so it shares
                        // their lifetime.
                        addToDisposables(disposables)
                    }
                    // The event is emitted right after subscribing, without waiting for the use
                    // case to finish.
                    events.emit()
                }
                return Unit
            }
        }
    }
}
