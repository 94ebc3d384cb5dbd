/*
 * Runs one of many small callbacks through a single function object: the integer kind, fixed at
 * construction, picks a branch in invoke, and that branch casts both the stored target and the
 * incoming argument to the types it needs. Some branches push values into view models, subjects or
 * relays, or call into them. Others open dialogs or navigate, or start the camera preview. The
 * rest return a value for the caller, such as a Pair, a Boolean, a formatted string or a reactive
 * source. The object keeps no state beyond target and kind, so the same instance can be invoked
 * repeatedly.
 */
package app.dispatch2

import Vy.P_2
import app.dispatch2.ActionLambda
import app.dispatch.ConsumerAdapter
import android.app.Application
import android.app.PictureInPictureParams
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import app.billing.BillingManager
import callbacks.CallbackLambda
import camera.CameraPreview
import capture.CaptureLambda
import co.dalleno.android.streamer.view.GripRtmpStreamerView
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.widget.player.VideoPlayerView
import dialogs.SelectorDialogs
import directions.SearchDirection
import exception.MessageException
import filters.ItemMatchLambda
import functions.MaybeFunctionAdapter
import handlers.HandlerLambda
import handlers.ViewModelConsumer
import java.io.Serializable
import java.util.Optional
import java.util.concurrent.TimeUnit
import mappers.MapperAdapter
import matching.IdMatcher
import model.DateEntry
import model.PairedItem
import model.SelectedItem
import model.SelectionItem
import notice.NoticeItem
import pip.PipHandler
import playback.ProgressLambda
import player.PlayViewModel
import preview.CameraLens
import products.ProductListParam
import repository.MapFunctionAdapter
import repository.ReservationPushRepository
import app.convert.DisposableExtensions
import selection.SelectionViewModel
import show.grip.R
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.ReservationPushSubscriptionResponse
import show.grip.data.database.entities.ReservationPushEntity
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.SearchType
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.contentplay.ContentsPlayFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.contentplayproducts.ProductsViewModel
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.gameresult.auction.AuctionResultViewModel
import show.grip.presentation.gameresult.handsup.HandsUpResultViewModel
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.ranking.detail.view.RankingDetailView
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.personalinfo.optional.OptionalInfoViewModel
import show.grip.presentation.timedeal.TimeDealDialogFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayRequest
import show.grip.presentation.web.dialog.WebDialogViewModel
import camera.CameraFacing
import tabs.TabNavigation
import tabs.TabType
import toast.ToastLambda
import ui.DialogExtensions
import ui.FragmentExtensions
import ui.PictureInPictureExtensions
import ui.RxExtensions
import videostate.VideoState
import w0.n0_2
import webactions.KakaoLinkLambda

/**
 * target is the receiver each branch casts to its own type, and kind selects the branch; a
 * mismatched pair fails with ClassCastException only when invoke runs, not at construction.
 */
class DispatchingLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Returns Unit for the side-effect branches and a real value elsewhere; any kind other than 0
     * to 27, including negatives, falls through to the date branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val s = p1 as String
                val item = target as PairedItem
                // Pairs the stored item with the incoming string, keeping the item as first and
                // the string as second.
                return Pair(item, s)
            }
            1 -> {
                val entry = p1 as GripperEntry
                val userId = entry.userId
                (target as RankingDetailView).onGripperSelected(userId)
                return Unit
            }
            2 -> {
                val nl = target as EditRenteNixViewModel
                val product = p1 as NoticeItem
                nl.noticeState.accept(product)
                return Unit
            }
            3 -> {
                val item = p1 as SelectionItem?
                (target as SelectionViewModel).selectionSubject.onNext(Optional.ofNullable(item))
                return Unit
            }
            4 -> {
                val param = p1 as ProductListParam
                ProductListAndCartDialogFragment.newInstance(param)
                    .u(FragmentExtensions.fragmentManagerOf(target as ContentsPlayFragment), null)
                return Unit
            }
            5 -> {
                V3.b_2.a(target as EditProfileNavDestFragment).r()
                return Unit
            }
            6 -> {
                val check = p1 as Boolean
                // A true check yields Uy.g_2.a; a false one wraps the nickname skip error text in
                // a MessageException handed to Jy.b_2.k, so the caller receives the error as a
                // value rather than as a thrown exception.
                return if (check) {
                    Uy.g_2.a
                } else {
                    val string = (target as EditProfileViewModel).getApplication<Application>()
                        .getString(R.string.edit_nick_name_error_skip)
                    Jy.b_2.k(MessageException(string))
                }
            }
            7 -> {
                val longValue = p1 as Long
                (target as n0_2).D(longValue)
                return Unit
            }
            8 -> {
                val s = p1 as String
                // Matches when the incoming string equals the matcher's id exactly, with
                // case-sensitive String equality.
                return s == (target as IdMatcher).id
            }
            9 -> {
                (target as PlayViewModel).pinController.enableFavoriteProductPinning()
                return Unit
            }
            10 -> {
                val optional = p1 as Optional<*>
                val item = optional.orElse(null) as SelectedItem?
                return if (item == null) {
                    Zy.t_2.a
                } else {
                    val stream = (target as PlayViewModel.ItemLoader).`this$0`.itemsStream
                    val matcher = ItemMatchLambda(item, 12)
                    val predicate = PredicateBridge(25, matcher)
                    P_2(stream, predicate).w()
                }
            }
            11 -> {
                val texture = p1 as SurfaceTexture
                val config = (target as CameraPreview).config
                // With no config nothing is opened and the branch still returns Unit.
                if (config != null) {
                    val facing = config.cameraFacing
                    val ids = config.cameraIds
                    // Any facing other than FRONT, including unset values, takes the back camera
                    // id.
                    val cameraId = if (facing == CameraFacing.FRONT) {
                        ids.frontId
                    } else {
                        ids.backId
                    }
                    val size = config.previewSize
                    val width = size.width
                    val height = size.height
                    val session = config.session
                    session.cameraId = cameraId
                    val manager = session.cameraManager
                    // BACK is the default, kept when no listed id matches cameraId or when listing
                    // or querying the characteristics throws.
                    var lensFacing = CameraLens.Facing.BACK
                    try {
                        for (id in manager.cameraIdList) {
                            if (id == cameraId) {
                                // anything but a back-facing lens is treated as front
                                val integer = manager.getCameraCharacteristics(cameraId)
                                    .get(CameraCharacteristics.LENS_FACING)
                                if (integer == null || integer != 1) {
                                    lensFacing = CameraLens.Facing.FRONT
                                }
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // lensFacing and cameraId are set on the session before the preview starts and
                    // the camera opens, so both calls see the chosen lens.
                    session.lensFacing = lensFacing
                    session.startPreview(texture, width, height, config.options)
                    session.openCamera(cameraId)
                }
                return Unit
            }
            12 -> {
                val booleanValue = p1 as Boolean
                val renteNixFragment: Fragment = target as RenteNixFragment
                val dialog = SelectorDialogs.create(SelectorDialogFragment)
                // The modify entry is added first on every call, so it heads the list in both
                // cases.
                dialog.addItem(renteNixFragment.getString(R.string.non_live_dialog_modify), ActionLambda(renteNixFragment, 4))
                // false adds delete as the second entry, and true adds edit instead; the dialog
                // never holds both.
                if (!booleanValue) {
                    dialog.addItem(renteNixFragment.getString(R.string.non_live_dialog_delete), HandlerLambda(renteNixFragment, 6))
                } else {
                    dialog.addItem(renteNixFragment.getString(R.string.non_live_dialog_edit), CallbackLambda(renteNixFragment, 4))
                }
                dialog.u(FragmentExtensions.fragmentManagerOf(renteNixFragment), null)
                return Unit
            }
            13 -> {
                val list = p1 as List<*>
                val tree = kN.a_2.a
                tree.k("InAppBilling")
                // The log is written before the callback; when onPurchasesLoaded is null the list
                // is dropped after logging.
                tree.e("onPurchased ")
                (target as BillingManager).onPurchasesLoaded?.invoke(list)
                return Unit
            }
            14 -> {
                val fragment = target as CaptureBelteFenFragment
                val source = fragment.productSource.load()
                val mapper = MapperAdapter(19, TargetedLambda(fragment, 15))
                val mapped = Wy.n_2(source, mapper)
                // The loaded source is first mapped through the fragment's lambda, then passed
                // with CaptureLambda to Wy.f_2 to form the chain that is subscribed below.
                val chain = Wy.f_2(mapped, CaptureLambda(fragment, 0))
                val viewModel = fragment.viewModel
                val onSuccess = ConsumerAdapter(28, ViewModelConsumer(viewModel))
                val onError = ConsumerBridge(23, BoundActionLambda(fragment, 13))
                // Success goes to the view model consumer and errors to the fragment's handler,
                // using Ry.a_2.c as the third argument.
                val observer = Wy.b_2<Any?>(onSuccess, onError, Ry.a_2.c)
                chain.a(observer)
                // Adding the observer to fragment.disposables ties the subscription to that
                // container, so disposing it stops the chain.
                DisposableExtensions.addTo(observer, fragment.disposables)
                return Unit
            }
            15 -> {
                val response = p1 as ListResponse<*>
                val repository = target as ReservationPushRepository
                val remoteSource = repository.remoteSource
                val dao = repository.dao
                // All stored rows are deleted before the insert, so the table ends up mirroring
                // exactly the response list; an empty list leaves it empty.
                dao.deleteAll()
                val entities = (response.list as Iterable<ReservationPushSubscriptionResponse>).map {
                    ReservationPushEntity(it.userId, it.reservationId)
                }
                // Each subscription becomes one entity holding its userId and reservationId, all
                // inserted in a single vararg call.
                dao.insert(*entities.toTypedArray())
                return Unit
            }
            16 -> {
                DialogExtensions.dismissSafely(target as TimeDealDialogFragment)
                return Unit
            }
            17 -> {
                val intValue = p1 as Int
                val tracker = target as VideoPlayerView.ProgressTracker
                val observable: Jy.r_2<*>
                // A state of 3 ticks at intervalMillis starting with no delay, 4 emits one
                // progress snapshot, and any other value yields an empty observable.
                if (intValue != 3) {
                    if (intValue != 4) {
                        observable = Jy.r_2.empty<Any>()
                    } else {
                        val duration = tracker.player.duration
                        val player = tracker.player
                        val duration1 = player.duration
                        val t1 = player.t()
                        val s = VideoPlayerView.ProgressTracker.formatTime(player)
                        observable = Jy.r_2.just(VideoPlayerView.Progress(t1, s, duration, duration1))
                    }
                } else {
                    val ticks = Jy.r_2.interval(0L, tracker.intervalMillis, TimeUnit.MILLISECONDS, Ly.a_2.a())
                    val progressLambda = ProgressLambda(tracker, 17)
                    // Every tick is mapped through ProgressLambda, so progress is re-read from the
                    // tracker on each interval.
                    observable = ticks.map(MapFunctionAdapter(7, progressLambda))
                }
                return observable
            }
            18 -> {
                val request = p1 as UserContentsPlayRequest
                val fragment = target as MainNavFragment
                val tabType = TabType.USER
                val bundle = Bundle()
                // Parcelable is checked first, so a Param class that is both Parcelable and
                // Serializable is stored as Parcelable under the key "param".
                val assignableFrom = Parcelable::class.java
                    .isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)
                val param = request.param
                if (assignableFrom) {
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                        val s = UserContentsPlayNavDestFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        // A Param class that is neither type fails here before any navigation
                        // happens.
                        throw UnsupportedOperationException(s)
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                // Navigates to the USER tab with the bundle carrying the request's param.
                fragment.navigateTo(TabNavigation(tabType, bundle))
                return Unit
            }
            19 -> {
                val state = p1 as VideoState?
                val handler = target as PipHandler
                // The state is stored before the non-null assertion, so a null state is recorded
                // and then state!! throws NullPointerException before any params are applied.
                handler.videoState = state
                val params: PictureInPictureParams = handler.buildPictureInPictureParams(state!!)
                PictureInPictureExtensions.applyParams(handler.activity, params)
                return Unit
            }
            20 -> {
                val type = p1 as SearchType
                val navController = V3.b_2.a(target as MainTabNavDestFragment)
                navController.p(SearchDirection(type))
                return Unit
            }
            21 -> {
                // true returns no suffix; false returns the registration text in parentheses after
                // a leading space.
                return if (p1 as Boolean) {
                    ""
                } else {
                    " (" + (target as Application).getString(R.string.complete_register_body) + ")"
                }
            }
            22 -> {
                val data = p1 as SendKakaoLinkWebCallbackData.Param
                val single = Jy.A_2.j(data)
                val viewModel = target as WebDialogViewModel
                // The callback is attached to the single before KakaoLinkLambda is chained on; the
                // result of Wy.k_2 is returned, and nothing in this branch subscribes to it.
                val scheduled = RxExtensions.withCallback(single, BoundActionLambda(viewModel, 23))
                val linkLambda = KakaoLinkLambda(viewModel, 25)
                val adapter = MaybeFunctionAdapter(21, linkLambda)
                return Wy.k_2(scheduled, adapter)
            }
            23 -> {
                val viewModel = target as AuctionResultViewModel
                val resultViewModel = viewModel.resultViewModel
                val auction = viewModel.auction
                // postValue hands the auction over to the main thread, so this branch can run on
                // any thread.
                resultViewModel.belteFen.postValue(auction)
                return Unit
            }
            24 -> {
                val error = p1 as Throwable
                (target as GripRtmpStreamerView).errorListener?.invoke(error)
                return Unit
            }
            25 -> {
                val param = p1 as ShowToastWebCallbackData.Param
                (target as ProductsViewModel).eventSink.send(ToastLambda(param, 28))
                return Unit
            }
            26 -> {
                val str = p1 as String
                val _this = target as HandsUpResultViewModel
                // true only while open and the user is not listed yet
                return if (!_this.isClosed) {
                    // none is true for an empty user list, so an open game with no users accepts
                    // any id.
                    _this.game.users.none { it.userId == str }
                } else {
                    false
                }
            }
            27 -> {
                (target as AuctionStartDialogFragment).n()
                return Unit
            }
            else -> {
                val entry = p1 as DateEntry
                val date = entry.date
                val viewModel: AndroidViewModel = target as OptionalInfoViewModel
                if (date != null) {
                    // The formatted branch needs at least 8 characters; for example a 7-character
                    // value, or a null date, falls through to the plain string and its color
                    // below.
                    if (date.length != 0 && 7 < date.length) {
                        // split into the first four, the next two and the remaining characters
                        val string = viewModel.getApplication<Application>().getString(
                            2132019147,
                            date.substring(0, 4),
                            date.substring(4, 6),
                            date.substring(6, date.length)
                        )
                        // The formatted text and the fallback text each use their own color
                        // resource.
                        return OptionalInfoViewModel.colorize(
                            T1.b_2.getColor(viewModel.getApplication<Application>(), 2131100437),
                            string
                        )
                    }
                }
                val string = viewModel.getApplication<Application>().getString(2132019150)
                return OptionalInfoViewModel.colorize(
                    T1.b_2.getColor(viewModel.getApplication<Application>(), 2131099699),
                    string
                )
            }
        }
    }
}
