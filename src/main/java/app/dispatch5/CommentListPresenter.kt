/*
 * A dispatch table of single-argument callbacks. `invoke` picks one behaviour by `caseIndex`,
 * casts the captured `target` to the owner type that case expects, and casts `input` to that
 * case's argument type. Some cases only cause side effects and return `Unit`; others map `input`
 * to a value, such as an Optional, a String, a reactive stream or a list. Pairing an index with
 * the wrong `target` or `input` type fails with a ClassCastException inside that branch.
 */
package app.dispatch5

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.common2.EventUtils
import app.common2.getHideOnUserStayPauseFragmentManager
import app.coupon.ui.UsableCouponDialogFragmentArgs
import app.zalvofen.ZalvoFenDialogArgs
import app.feed.items.ProductItemViewModel
import app.feed3.ClassificationRepositoryImpl
import app.feed3.ContentQnARepositoryImpl
import app.feed3.ErrorConsumers
import app.feed3.FlatMapFunctions
import app.feed3.LiveRepositoryImpl
import app.feed3.MapFunctions
import app.image.callbacks.ContextColors
import app.mainnav.actions.MainNavViewModel
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.rentenix.viewmodel.RenteNixViewModel
import app.permission.types.Permissions
import app.presenter.tasks.RankingViewModel
import app.autoplay.AutoPlayOnData
import app.billing.BillingConnectionListener
import billingconnect.BillingConnector
import billinglambdas.ConnectedLambdas
import billinglambdas.ConnectionErrorLambdas
import billinglog.BillingLogEvents
import billingservice.BillingServiceConnection
import billingservice.PurchasesReceiver
import capturelambdas.SaveCaptureLambdas
import co.dalleno.common.flipper.peltevik.PelteVikFlipper
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.inapp.billing.InAppBilling
import co.dalleno.walk.through.ui.view.fragment.WalkThroughDialogFragment
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzff
import completableops.ErrorCompleteCompletable
import completableops.IgnoredElementsCompletable
import dialog.ConfirmDialogBuilder
import confirmdialog.ConfirmDialogs
import dialoglambdas.DialogSetupLambdas
import dialogtext.ConfirmTitleLambdas
import app.model7.ContentQnAEntry
import app.model7.ProductEntry
import errorlambdas.ErrorLogLambdas
import functions.FunctionDefaults
import gameinfo.GameInfoViewModel
import historylambdas.ItemToggleLambdas
import itemactions.ItemAction
import java.io.Serializable
import java.util.Optional
import logging.AppLog
import maindirections.ActionToMyHistory
import mainnavdest.MainNavDestination
import mainnavdest.MainNavRequest
import navutil.NavControllers
import observableops.MappedObservable
import optional.Optionals
import permissionrequest.PermissionRequester
import presentation.torvadex.ContentNotificationViewModel
import productlambdas.ItemClickLambdas
import productlambdas.ItemMenuLambdas
import reactive.AsyncSingle
import resultlambdas.ResultMapLambdas
import rxcoroutines.CoroutineStreams
import show.grip.R
import show.grip.data.database.entities.ProductTagEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.ThemeEntry
import show.grip.domain.model.UserEntry
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragmentArgs
import show.grip.presentation.beltefen.capture.BelteFenCaptureViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.InputChatAndGameViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.report.ContentReportViewModel
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.usablecoupon.UsableCouponDialogFragment
import singleops.SingleFlatMap
import androidx.lifecycle.MediatorLiveData as ObservableValue
import streamevents.StreamEvent
import app.streamer.RxStreamer

// Shared single-argument callback; [caseIndex] selects the behaviour, [target] is the captured owner.
class CommentListPresenter(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Returns the value of the selected `when` branch. Any `caseIndex` outside 0..28 falls to the
     * final boolean-gated branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            // Fills the confirm dialog builder in a fixed order: title, message, positive button,
            // negative button, then the confirm action. Only the confirm action captures `target`,
            // which must be a BoosterRankingLauncher.
            0 -> {
                val builder = input as ConfirmDialogBuilder
                builder.title(ConfirmTitleLambdas(1))
                builder.message(ConfirmMessageLambdas(0))
                builder.positiveButton(ConfirmPositiveLambdas(0))
                builder.negativeButton(ConfirmNegativeLambdas(0), false)
                builder.onConfirm(ConfirmClickLambdas(target as BoosterRankingLauncher, 0))
                Unit
            }
            1 -> {
                (target as InputChatAndGameViewModel.EventHandler).handle()
                Unit
            }
            // Shows the loading message only when the callback reports a follow; an unfollow
            // (`follow == false`) does nothing. The message is the `follow_get_x` string formatted
            // with the followed user's name.
            2 -> {
                val param = input as SetFollowingWebCallbackData.Param
                if (param.follow) {
                    val viewModel = target as StoryProductViewModel
                    val messenger = viewModel.messenger
                    val text = viewModel.getApplication<Application>().getString(R.string.follow_get_x, param.userName)
                    messenger.loading(text)
                }
                Unit
            }
            // Maps a Q&A change to an optional flipper item. A REMOVED change gives an empty
            // Optional, so downstream code can drop it instead of showing a stale item.
            3 -> {
                val entry = input as ContentQnAEntry
                if (entry.changeType == ContentQnAEntry.ChangeType.REMOVED) {
                    Optional.empty<Any>()
                } else {
                    val streams = target as ContentNotificationViewModel.ContentNotificationStreams
                    val kind = PelteVikFlipper.Item.Kind.QnA(entry.id)
                    val viewModel = streams.`this$0`
                    // The `!!` turns a missing `ic_notice_qn` drawable into a NullPointerException
                    // instead of a null icon.
                    val icon = ContextColors.getDrawable(viewModel.getApplication<Application>(), R.drawable.ic_notice_qn)!!
                    val color = ContextColors.getColor(viewModel.getApplication<Application>(), R.color.colorYellow)
                    Optionals.wrap(PelteVikFlipper.Item(kind, icon, "Q&A", color, entry.content.text))
                }
            }
            // Emits the view model's refresh event; `input` is ignored.
            4 -> {
                EventUtils.emit((target as GameInfoViewModel).refreshEvent)
                Unit
            }
            // Pushes the chosen theme into the selection relay wrapped in `Optional.of`, so a null
            // `input` throws here instead of clearing the selection.
            5 -> {
                val theme = input as ThemeEntry
                (target as EditProfileViewModel).themeSelection.accept(Optional.of(theme))
                Unit
            }
            // Formats a count of seconds as "MM : SS", with each part zero-padded below 10. For
            // example, 125 gives 2 minutes and 5 seconds, so "02 : 05". 3700 gives "61 : 40"
            // because minutes are not wrapped into hours. The value -1 yields an empty string.
            6 -> {
                val longValue = input as Long
                if (longValue == -1L) "" else {
                    val minutes = longValue / 60
                    val seconds = longValue % 60
                    "${if (minutes >= 10) "$minutes" else "0$minutes"} : ${if (seconds >= 10) "$seconds" else "0$seconds"}"
                }
            }
            // Sets the ranking view model's `received` flag; `input` is unused.
            7 -> {
                (target as RankingViewModel).received = true
                Unit
            }
            // Mirrors the incoming Boolean into the MediatorLiveData, using `value`, which assigns
            // it synchronously.
            8 -> {
                (target as ObservableValue<Boolean>).value = input as Boolean
                Unit
            }
            // Handles the selected report reason. The `ll_inappropriate` id marks the
            // inappropriate flag true and fires the inappropriate event. Any other id, including
            // null, marks it false and fires the other-reason event.
            9 -> {
                val id = input as Int?
                val viewModel = target as ContentReportViewModel
                if (id != null && id == R.id.ll_inappropriate) {
                    viewModel.inappropriateSelected.onNext(true)
                    EventUtils.emit(viewModel.inappropriateEvent)
                } else {
                    viewModel.inappropriateSelected.onNext(false)
                    EventUtils.emit(viewModel.otherReasonEvent)
                }
                // Runs after either branch, so the selected id, possibly null, is always
                // published, via `postValue`, which delivers it asynchronously.
                viewModel.selectedReasonId.postValue(id)
                Unit
            }
            // Builds the walk-through dialog's arguments by hand and shows it through the live
            // fragment's hide-on-pause fragment manager.
            10 -> {
                val args = input as WalkThroughArgs
                val dialog = WalkThroughDialogFragment()
                val bundle = Bundle()
                bundle.putString("contentId", args.contentId)
                val contentType = args.contentType
                // Picks `putParcelable` when ContentType is Parcelable, otherwise
                // `putSerializable`. Enum types implement Serializable, so an enum ContentType
                // takes the Serializable path. A type that is neither is rejected with
                // UnsupportedOperationException before the dialog is shown.
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                    bundle.putParcelable("contentType", contentType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                        throw UnsupportedOperationException(
                            ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("contentType", contentType as Serializable)
                }
                val gameType = args.gameType
                // Applies the same Parcelable-then-Serializable rule to GameType under the
                // "gameType" key.
                if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
                    bundle.putParcelable("gameType", gameType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(GameType::class.java)) {
                        throw UnsupportedOperationException(
                            GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("gameType", gameType as Serializable)
                }
                bundle.putBoolean("isGripper", args.isGripper)
                dialog.arguments = bundle
                dialog.show((target as LiveFragment).getHideOnUserStayPauseFragmentManager(), null)
                Unit
            }
            // Shows the dialog on the fragment's child fragment manager, with only `liveId` in its
            // arguments.
            11 -> {
                val args = input as ZalvoFenDialogArgs
                val dialog = ZalvoFenDialogFragment()
                val bundle = Bundle()
                bundle.putString("liveId", args.liveId)
                dialog.arguments = bundle
                dialog.show((target as GalnoToNavDestFragment).childFragmentManager, null)
                Unit
            }
            // Connects in-app billing and reports the outcome through the two callbacks. The state
            // relay is set to CONNECTING before anything else, so observers see the attempt even
            // when the result comes back synchronously.
            12 -> {
                val billing = target as InAppBilling
                billing.connectionState.accept(InAppBilling.State.CONNECTING)
                val connector = billing.connector
                val onConnected = ConnectedLambdas(billing, 2)
                val onError = ConnectionErrorLambdas(billing, 2)
                val log = AppLog.logger
                log.tag("InAppBilling")
                log.debug("Start connection...")
                // An already-ready client skips reconnection entirely; `onConnected` is called at
                // once with the connected result.
                if (connector.client.isReady()) {
                    onConnected.invoke(BillingConnector.connectedResult(connector.client))
                } else {
                    // Replace the old client with a fresh one and connect it
                    connector.client.endConnection()
                    // The new client comes from the connector's `clientSource` and replaces
                    // `connector.client` before setup, so later calls see the new instance.
                    val client = connector.createClient(connector.clientSource)
                    connector.client = client
                    // Every outcome below reaches one of the two callbacks through this listener,
                    // either synchronously via `onBillingSetupFinished` or from the service
                    // connection built around it.
                    val listener = BillingConnectionListener(connector, onError, onConnected)
                    // Of the four branches, only the last attempts a bind. The first three report
                    // `f_2.g`, `f_2.c` or `f_2.h` to the listener immediately, according to
                    // `client.isReady()` and the value of `client.c`.
                    if (client.isReady()) {
                        zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
                        val logger = client.h
                        val builder = zzff.zzv()
                        builder.zzj(6)
                        logger.logSuccess(builder.zzc() as zzff)
                        listener.onBillingSetupFinished(f_2.g)
                    } else if (client.c == 1) {
                        zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                        val logger = client.h
                        val result = f_2.c
                        logger.logFailure(BillingLogEvents.failure(37, 6, result))
                        listener.onBillingSetupFinished(result)
                    } else if (client.c == 3) {
                        zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                        val logger = client.h
                        val result = f_2.h
                        logger.logFailure(BillingLogEvents.failure(38, 6, result))
                        listener.onBillingSetupFinished(result)
                    } else {
                        // `client.c` is set to 1 before binding. It is reset to 0 further down
                        // only when the bind does not go through.
                        client.c = 1
                        val broadcastManager = client.f
                        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                        val receiver = broadcastManager.receiver as PurchasesReceiver
                        // The `registered` flag keeps the purchases receiver from being registered
                        // twice when a client is reconnected.
                        if (!receiver.registered) {
                            val context = broadcastManager.context
                            val owner = receiver.manager
                            // On API 33 and later the three-argument `registerReceiver` is used,
                            // with the receiver marked exported.
                            if (Build.VERSION.SDK_INT >= 33) {
                                context.registerReceiver(owner.receiver as PurchasesReceiver, filter, Context.RECEIVER_EXPORTED)
                            } else {
                                context.registerReceiver(owner.receiver as PurchasesReceiver, filter)
                            }
                            receiver.registered = true
                        }
                        zzb.zzi("BillingClient", "Starting in-app billing setup.")
                        // The connection object wraps the listener and is stored on the client
                        // before the bind, because `bindService` below receives it from
                        // `client.j`.
                        client.j = BillingServiceConnection(client, listener)
                        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                        intent.setPackage("com.android.vending")
                        // The query is limited to the Play Store package. Only the first matching
                        // service is tried.
                        val services = client.g.packageManager.queryIntentServices(intent, 0)
                        // Reported reason when the service cannot be bound
                        var errorCode = 1
                        // The reported error code depends on the path. It is 41 when no service
                        // matches, and stays 1 when the first match has no `serviceInfo`. It is 40
                        // when the package differs or the name is null, and 39 when `bindService`
                        // returns false.
                        if (services != null && !services.isEmpty()) {
                            val serviceInfo = services[0].serviceInfo
                            if (serviceInfo != null) {
                                val packageName = serviceInfo.packageName
                                val name = serviceInfo.name
                                if ("com.android.vending" == packageName && name != null) {
                                    val component = ComponentName(packageName, name)
                                    val bindIntent = Intent(intent)
                                    bindIntent.component = component
                                    bindIntent.putExtra("playBillingLibraryVersion", client.d)
                                    // The bind is requested with `BIND_AUTO_CREATE`, and the
                                    // library version from `client.d` travels as an extra on a
                                    // copy of the intent.
                                    if (client.g.bindService(bindIntent, client.j, Context.BIND_AUTO_CREATE)) {
                                        zzb.zzi("BillingClient", "Service was bonded successfully.")
                                        // A successful bind returns straight away without calling
                                        // the listener. The result is left to the connection
                                        // object passed to `bindService`.
                                        return Unit
                                    }
                                    zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                                    errorCode = 39
                                } else {
                                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                                    errorCode = 40
                                }
                            }
                        } else {
                            errorCode = 41
                        }
                        // Reached on every failed bind path. It resets `client.c` to 0 so a later
                        // attempt can start again, then reports `f_2.b` with the chosen error
                        // code.
                        client.c = 0
                        zzb.zzi("BillingClient", "Billing service unavailable on device.")
                        val logger = client.h
                        val result = f_2.b
                        logger.logFailure(BillingLogEvents.failure(errorCode, 6, result))
                        listener.onBillingSetupFinished(result)
                    }
                }
                Unit
            }
            // Shows the usable-coupon dialog with only `contentId` as its argument, through the
            // RenteNix fragment's hide-on-pause fragment manager.
            13 -> {
                val args = input as UsableCouponDialogFragmentArgs
                val dialog = UsableCouponDialogFragment()
                val bundle = Bundle()
                bundle.putString("contentId", args.contentId)
                dialog.arguments = bundle
                dialog.show((target as RenteNixFragment).getHideOnUserStayPauseFragmentManager(), null)
                Unit
            }
            // Returns a Single that saves the captured bitmap once storage permission is settled.
            14 -> {
                val image = input as Bitmap
                val application = (target as BelteFenCaptureViewModel).getApplication<Application>()
                val permission = Permissions.STORAGE
                // An already-granted permission short-circuits to `just(true)`; otherwise the
                // permission is requested through the application context.
                val granted = if (permission.isGranted()) AsyncSingle.just(true) else PermissionRequester(application).request(permission)
                val save = SaveCaptureLambdas(5, application, image)
                val mapper = FlatMapFunctions(28, save)
                // The save step is flat-mapped onto the permission result, so it runs only after
                // `granted` emits.
                SingleFlatMap(granted, mapper)
            }
            // Forwards each player event unchanged into the view model's subject.
            15 -> {
                val event = input as VideoPlayerView.PlayerEvent
                (target as RenteNixViewModel).playerEvents.onNext(event)
                Unit
            }
            // Maps a database tag entity with the repository's product tag mapper and returns the
            // mapper's result.
            16 -> {
                val entity = input as ProductTagEntity
                (target as ClassificationRepositoryImpl).productTagMapper.map(entity)
            }
            // Unwraps the Optional to a nullable String before fetching, so an empty Optional
            // fetches with a null key.
            17 -> {
                val optional = input as Optional<*>
                (target as ContentQnARepositoryImpl).dataSource.fetch(Optionals.unwrap(optional) as String?)
            }
            // Maps a Firestore message entity with the live repository's message mapper and
            // returns the result.
            18 -> {
                val entity = input as MessageFirestoreEntity
                (target as LiveRepositoryImpl).messageMapper.map(entity)
            }
            // Switches the cover image by player state.
            19 -> {
                val state = input as VideoPlayerView.PlayerState?
                val view = target as CoveredVideoPlayerView
                // LOADED makes the cover visible and ERROR makes it INVISIBLE, which keeps its
                // layout space. The other three states leave it as it is, and a null state ends in
                // NoWhenBranchMatchedException.
                when (state) {
                    VideoPlayerView.PlayerState.LOADED -> {
                        view.binding.cover.visibility = View.VISIBLE
                    }
                    VideoPlayerView.PlayerState.ERROR -> {
                        view.binding.cover.visibility = View.INVISIBLE
                    }
                    VideoPlayerView.PlayerState.LOADING -> Unit
                    VideoPlayerView.PlayerState.REPAIRING -> Unit
                    VideoPlayerView.PlayerState.RELEASED -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Opens the exhibition destination in the main navigation, with `param` packed under
            // the "param" key.
            20 -> {
                val args = input as ExhibitionContentsPlayNavDestFragmentArgs
                val fragment = target as MainNavFragment
                val destination = MainNavDestination.EXHIBITION
                val bundle = Bundle()
                val param = args.param
                // Uses the same Parcelable-then-Serializable check as the dialog arguments, so an
                // unsupported Param type throws before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(ExhibitionContentsPlayNavDestFragment.Param::class.java)) {
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ExhibitionContentsPlayNavDestFragment.Param::class.java)) {
                        throw UnsupportedOperationException(
                            ExhibitionContentsPlayNavDestFragment.Param::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                fragment.openDestination(MainNavRequest(destination, bundle))
                Unit
            }
            // Builds and returns a Completable around the repository refresh.
            21 -> {
                val useCase = (target as MainNavViewModel).useCase
                val completable = useCase.repository.refresh()
                // The steps are applied in order: the refresh is turned into an Observable,
                // mapped, its elements ignored, and errors passed to the logging consumer. The
                // result is finally wrapped with the default predicate.
                val mapLambda = ResultMapLambdas(22)
                val mapFunction = MapFunctions(6, mapLambda)
                val observable = completable.asObservable()
                val mapped = MappedObservable(observable, mapFunction)
                val ignored = IgnoredElementsCompletable(mapped)
                val errorLog = ErrorLogLambdas(13)
                val peeked = ignored.peekError(ErrorConsumers(4, errorLog))
                ErrorCompleteCompletable(peeked, FunctionDefaults.DEFAULT_PREDICATE)
            }
            // Shows a confirm dialog through the login fragment's hide-on-pause fragment manager;
            // the dialog content comes from the setup lambdas bound to the fragment.
            22 -> {
                val fragment = target as LoginManageFragment
                ConfirmDialogs.show(fragment.getHideOnUserStayPauseFragmentManager(), null, DialogSetupLambdas(fragment, 15))
                Unit
            }
            // Looks up the NavController from the main tab fragment and navigates to My History,
            // carrying only the requested tab type.
            23 -> {
                val args = input as MyHistoryNavDestFragmentArgs
                val navController = NavControllers.find(target as MainTabNavDestFragment)
                navController.navigate(ActionToMyHistory(args.tabType))
                Unit
            }
            // Opens the tapped user's profile, passing the card list's screen name along with the
            // user's id and name.
            24 -> {
                val user = input as UserEntry
                val viewModel = target as CardListViewModel
                viewModel.profileNavigator.openProfile(user.userId, user.userName, viewModel.screenName)
                Unit
            }
            // Returns a stream that runs the auto-play toggle coroutine for the captured data; the
            // coroutine is constructed with a null continuation.
            25 -> {
                val data = target as AutoPlayOnData
                CoroutineStreams.fromSuspend(SettingsViewModel.AutoPlayToggleCoroutine(data, null))
            }
            // Reacts to a (previous, current) game pair.
            26 -> {
                val pair = input as Pair<*, *>
                val prev = pair.first as Game
                val curr = pair.second as Game
                val streams = target as GameViewModel.Streams

                // The auction tracker exists only while the current game is an Auction. It is
                // created on the first auction, kept while auctions continue, and dropped for any
                // other game type.
                if (curr is Game.Auction) {
                    if (streams.auctionTracker == null) {
                        streams.auctionTracker = streams.AuctionTracker()
                    }
                } else {
                    streams.auctionTracker = null
                }

                val tracker = streams.auctionTracker
                if (tracker != null) {
                    val owner = tracker.`this$1`
                    // A change of game id emits `true` on `gameChangedRelay`.
                    if (prev.gameId != curr.gameId) {
                        owner.gameChangedRelay.accept(true)
                    }

                    // The status is replaced when there was no previous game, or when the current
                    // id differs from the one in `gameState`. For example, going from None to an
                    // auction always replaces the status. Two pairs with the same id already held
                    // in `gameState` replace nothing.
                    if (prev == Game.None) {
                        tracker.replaceGameStatus(curr)
                    } else if (curr.gameId != owner.`this$0`.gameState.gameId.get()) {
                        tracker.replaceGameStatus(curr)
                    }
                }
                Unit
            }
            // Passes the stream event to the streamer's listener when one is set; with no listener
            // the event is dropped.
            27 -> {
                val event = input as StreamEvent?
                val listener = (target as RxStreamer).listener
                if (listener != null) {
                    listener.invoke(event!!)
                }
                Unit
            }
            // Maps each ProductEntry to a ProductItemViewModel, whose click, toggle and menu
            // actions all call back into the history view model. An empty list yields an empty
            // list.
            28 -> {
                (input as List<*>).map { element ->
                    val productEntry = element as ProductEntry
                    val viewModel = target as HistoryOfProductListViewModel
                    val clickAction = ItemAction(ItemClickLambdas(viewModel, 28))
                    val toggleAction = ItemAction(ItemToggleLambdas(viewModel, 23))
                    val menuAction = ItemAction(ItemMenuLambdas(viewModel, 20))
                    ProductItemViewModel(productEntry, null, true, clickAction, toggleAction, menuAction)
                }
            }
            else -> {
                // Runs the captured no-argument function only when `input` is true; false does
                // nothing.
                if (input as Boolean) {
                    (target as Function0<*>).invoke()
                }
                Unit
            }
        }
    }
}
