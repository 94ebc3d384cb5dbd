/*
 * Runs one of thirty lambda bodies chosen by kind: cases 0 to 28 and a fallback. The value bound
 * when the lambda was created is captured, and each call's argument is v. Most bodies act on
 * captured, for example by pushing to a subject, posting to LiveData, showing a dialog or
 * navigating, and return Unit. Others return a value built from v and captured, such as a stream,
 * a Pair, a list, a copied entity or an async result. Each body casts captured and v to the types
 * it expects, so a kind paired with the wrong objects fails with ClassCastException.
 */
package app.auth.sign

import app.dialog6.AlertDialogBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import billing.BillingError
import app.priority.InAppBillingThrowable
import bitmapsave.BitmapSaveTask
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.profile.data.source.remote.model.ProfileV2Response
import co.dalleno.user.data.local.source.model.MyUserEntity
import contentnav.ContentPlayRequest
import contentplayer.ContentPlayerViewModel
import dialogcancel.CancelAction
import dialogconfirm.ConfirmAction
import app.billing.RetryAction
import dialogstate.ErrorDialog
import app.model7.BannerEntry
import app.model7.ChatMessage
import app.model7.GiveableCouponInfoList
import app.model7.PersonalInfo
import app.model7.Profile2
import domainmodel.SearchResultItem
import eventreceiver.EventReceiverHolder
import extensions.FragmentExt
import extensions.LiveDataExt
import java.util.Optional
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import liveauth.LiveRefHolder
import navdirections.ContentPlayDirection
import navext.NavControllerExt
import optionalmapper.OptionalMapper
import permission.StoragePermissions
import permission.PermissionChecker
import profileedit.PermissionLauncherHolder
import permissionlauncher.PermissionUpdate
import playinfo.PlayInfo
import qnainput.QnAInputArgs
import app.feed3.AppSettings
import app.feed3.LiveRepositoryImpl
import repository.MapperAdapter
import rxcore.AsyncResult
import rxcore.EventStream
import rxcore.ResultEmitter
import rxflowable.EmptyEventStream
import rxsingle.FlatMapResult
import show.grip.R
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.RouletteResultResponse
import show.grip.data.api.responses.SearchRelatedGripperResponse
import show.grip.domain.model.Game
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.domain.model.SearchType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.filtercontrol.FilterControlDialogFragment
import show.grip.presentation.beltefen.capture.BelteFenCaptureViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.leave.LeaveViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.loginmanage.LoginManageViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayEvent
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.story.product.ProductStoryViewModel
import app.usecase.ContentLoginFunction
import app.dortadex.DortaDexContext
import app.rx.adapter.WebFragmentNavArgs

/**
 * Runs one of several lambda bodies, selected by [kind], against the [captured] value.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The casts run before any side effect, so a type mismatch throws without changing state,
     * except where a branch casts part-way through.
     */
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = v as GripLiveLaunchResponse
                val repository = captured as SignRepositoryImpl
                // The launch response is turned into an auth user entity stamped with the id of
                // the current device, and that entity is saved to the auth user preference store.
                val entity = response.toAuthUserEntity(repository.device.current().id)
                repository.authUserPref.store.save(entity)
                Unit
            }
            1 -> {
                val uri = Uri.parse((v as OutLinkWebCallbackData.Param).url)
                // FLAG_ACTIVITY_NEW_TASK is what lets Android start this VIEW intent from a
                // context that is not an activity.
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (captured as ProductStoryViewModel).webFlowNavigator.open(intent)
                Unit
            }
            2 -> {
                (captured as EventReceiverHolder).eventReceiver.handleClick()
                Unit
            }
            3 -> {
                (captured as LiveRefHolder).subject.onNext(true)
                Unit
            }
            4 -> {
                val messages = v as List<*>
                // A message that is already present yields an empty list instead of an empty stream.
                if (messages.any { (it as ChatMessage).hash == (captured as ChatMessage).hash }) {
                    // The hash of each incoming message is compared with the hash of the captured
                    // message, so two different objects with equal hashes count as already
                    // present.
                    EventStream.fromIterable(emptyList<Any>())
                } else {
                    EmptyEventStream.INSTANCE
                }
            }
            5 -> {
                val play = v as Boolean
                val view = captured as LiveCouponView
                if (play) {
                    // A player left from an earlier true value is stopped and released before
                    // it is replaced.
                    view.mediaPlayer?.stop()
                    view.mediaPlayer?.release()
                    // On Android, MediaPlayer.create returns null when the resource cannot be
                    // prepared, which leaves the field null just as the false branch does.
                    view.mediaPlayer = MediaPlayer.create(view.context, R.raw.live_coupon_countdown)
                } else {
                    view.mediaPlayer?.stop()
                    view.mediaPlayer?.release()
                    // Clearing the field means a later true value finds nothing to stop or
                    // release; the safe calls skip a player that is already null.
                    view.mediaPlayer = null
                }
                Unit
            }
            6 -> {
                val leave = captured as LeaveViewModel
                // postValue hands the profile value, which may be null, to the main thread
                // asynchronously, so observers do not see it during this call.
                leave.errorMessage.postValue(leave.myProfile.value)
                Unit
            }
            7 -> {
                val builder = v as AlertDialogBuilder
                val type = captured as ErrorDialog.Type
                // A Confirm type gets a positive action and a Retry type gets a negative action.
                // Any other type throws before the cancel action is set, so the builder is left
                // without one.
                if (type is ErrorDialog.Type.Confirm) {
                    builder.setPositiveAction(ConfirmAction(type, 3))
                } else {
                    if (type !is ErrorDialog.Type.Retry) {
                        throw NoWhenBranchMatchedException()
                    }
                    builder.setNegativeAction(RetryAction(type, 4))
                }
                builder.setCancelAction(CancelAction(5), false)
                Unit
            }
            8 -> {
                val args = v as QnAInputArgs
                QnAInputDialogFragment.Factory.newInstance(args)
                    .show(FragmentExt.safeFragmentManager(captured as LiveFragment), null)
                Unit
            }
            9 -> {
                val param = v as FilterControlDialogFragment.Param
                FilterControlDialogFragment.Factory.newInstance(param)
                    .show(FragmentExt.safeFragmentManager(captured as GalnoToNavDestFragment), null)
                Unit
            }
            10 -> {
                (captured as GalnoToViewModel).reload()
                Unit
            }
            11 -> {
                val lastCursor = v as Long
                // Keys the cursor by the captured string; for example, captured "feed" and v 42L
                // give Pair("feed", 42L).
                Pair(captured as String, lastCursor)
            }
            12 -> {
                val cause = v as BillingError
                val throwable = InAppBillingThrowable(cause)
                (captured as ResultEmitter).onError(throwable)
                Unit
            }
            13 -> {
                val bitmap = v as Bitmap
                val application = (captured as BelteFenCaptureViewModel).requireApplication()
                val permission = StoragePermissions.write
                // Ask for the permission only when it is not granted yet, then save the bitmap.
                val granted = if (permission.isGranted()) {
                    AsyncResult.just(true)
                } else {
                    PermissionChecker(application).check(permission)
                }
                // The save is chained after the permission result, and this branch returns that
                // chained result rather than Unit, so nothing is saved unless the caller consumes
                // it.
                FlatMapResult(granted, MapperAdapter(28, BitmapSaveTask(5, application, bitmap)))
            }
            14 -> {
                val granted = v as Boolean
                val holder = captured as PermissionLauncherHolder
                // The launcher receives an update that pairs the holder with the grant flag from
                // v.
                holder.permissionLauncher.execute(PermissionUpdate(holder, granted))
                Unit
            }
            15 -> {
                val state = v as VideoPlayerView.PlayerState
                val viewModel = captured as ContentPlayerViewModel
                // The raw state is emitted first, then a PlayInfo summary. For example, BUFFERING
                // gives playing true and finished false, PAUSED gives both false, and FINISHED
                // gives playing false and finished true.
                viewModel.playerStateSubject.onNext(state)
                val playing = state == VideoPlayerView.PlayerState.PLAYING ||
                    state == VideoPlayerView.PlayerState.BUFFERING
                val finished = state == VideoPlayerView.PlayerState.FINISHED
                val playInfo = PlayInfo(viewModel.contentId, viewModel.contentType, playing, finished)
                viewModel.sharedViewModel.playInfoSubject.onNext(playInfo)
                Unit
            }
            16 -> {
                val pair = v as Pair<*, *>
                val userName = (pair.second as Profile2).userName
                val couponList = pair.first as GiveableCouponInfoList
                // Ordinal 0 does nothing, 1 posts a coupon and the user name, 2 emits the captured
                // fragment's user id and nickname, and any other ordinal throws.
                val ordinal = LiveUserProfileFragment.GiveState.from(couponList).ordinal
                // The first state needs no action.
                if (ordinal != 0) {
                    val profile = captured as LiveUserProfileFragment
                    when (ordinal) {
                        1 -> {
                            val coupon = couponList.coupons.firstOrNull { !it.disabled }
                            // The first coupon that is not disabled is chosen. For example,
                            // coupons [A disabled, B enabled] post Pair("B", userName), and a list
                            // with no enabled coupon posts an empty id.
                            profile.giveCouponEvent.postValue(Pair(coupon?.id ?: "", userName))
                        }
                        2 -> profile.profileRelay.emit(Pair(profile.userId, profile.nickname))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            17 -> {
                val optional = v as Optional<*>
                // A mapper is built from the settings mapping on each call and applied to the
                // Optional; its result is returned unchanged.
                OptionalMapper.create((captured as AppSettings).mapping).map(optional)
            }
            18 -> {
                val response = v as RouletteResultResponse
                (captured as LiveRepositoryImpl).rouletteResultMapper.map(response)
            }
            19 -> {
                val response = v as ListResponse<*>
                @Suppress("UNCHECKED_CAST")
                (response.list as Iterable<SearchRelatedGripperResponse>).map {
                    // Each related user becomes a USER search item in list order, with the last
                    // field null. Because the element cast is unchecked, a wrong element type
                    // fails only when it is read inside map.
                    SearchResultItem(it.userName, SearchType.USER, it.profileUrl, it.userId, null)
                }
            }
            20 -> {
                (captured as DortaDexContext).fragment.childFragmentManager.popBackStack()
                Unit
            }
            21 -> {
                val pair = v as Pair<*, *>
                (captured as VideoPlayerView).mediaItemSubject.onNext(pair.second)
                Unit
            }
            22 -> {
                val navEvent = v as QuickContentsPlayEvent
                (captured as MainNavFragment).onQuickContentsPlay(navEvent)
                Unit
            }
            23 -> {
                val triple = v as Triple<*, *, *>
                val loggedIn = triple.first as Boolean
                val hasEmail = triple.second as Boolean
                val personalInfo = triple.third as PersonalInfo?
                val state = captured as LoginManageViewModel
                // The triple is (logged in, has email, personal info). Personal info must be
                // non-null when both flags are true. A logged-in user without an email triggers
                // email registration, and a user who is not logged in triggers login whatever the
                // email flag says.
                if (loggedIn && hasEmail) {
                    state.email.postValue(personalInfo!!.email)
                } else if (loggedIn) {
                    LiveDataExt.call(state.emailRegistrationEvent)
                } else {
                    LiveDataExt.call(state.loginEvent)
                }
                Unit
            }
            24 -> {
                val args = v as ContentPlayRequest
                val navController = NavControllerExt.findNavController(captured as MainTabNavDestFragment)
                // The request's four fields are copied into the direction in the same order.
                navController.navigate(
                    ContentPlayDirection(args.contentId, args.contentType, args.autoPlay, args.muted)
                )
                Unit
            }
            25 -> {
                val entity = v as MyUserEntity
                val response = captured as ProfileV2Response
                // The response values are passed to copy by position, so they replace the entity's
                // first five constructor parameters in this order, and all other fields are kept.
                entity.copy(
                    response.userId,
                    response.userTag,
                    response.userName,
                    response.userType,
                    response.profileUrl
                )
            }
            26 -> {
                val skipContentsLogin = v as Boolean
                val function = captured as ContentLoginFunction
                // Returns the repository result: every item when the contents login is skipped,
                // otherwise only the items for the function's user id.
                if (skipContentsLogin) {
                    function.repository.fetchAll()
                } else {
                    function.repository.fetchByUser(function.userId)
                }
            }
            27 -> {
                val showVideo = v as Boolean
                // Gives a one-element list with the captured banner's video URL, or an empty list.
                if (showVideo) {
                    listOf((captured as BannerEntry).videoUrl)
                } else {
                    emptyList<Any>()
                }
            }
            28 -> {
                val game = (v as Pair<*, *>).second as Game
                (captured as GameViewModel.GameStateViewModel).onGameChanged(game)
                Unit
            }
            else -> {
                val navOptions = v as NavOptionsBuilder
                // The fallback covers every kind not listed above. launchSingleTop is true only
                // for a FromUrl destination whose URL contains "/order/"; for example,
                // "/shop/order/7" gives true, and any other destination type gives false.
                val fromUrl = (captured as WebFragmentNavArgs).webDestType as? WebDestinationType.FromUrl
                navOptions.launchSingleTop = (fromUrl?.url ?: "").contains("/order/")
                Unit
            }
        }
    }
}
