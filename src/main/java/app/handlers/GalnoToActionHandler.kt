/*
 * Dispatches on type to one of five callbacks, each casting viewModelRef and extraRef to its own
 * objects. The branches do the following: store stream info only while the view model has none;
 * fold an uploaded cover image into the streaming-create state; observe settings for a user;
 * decide how a bid is handled; and chain product classification with load-state actions. Types 2
 * and 4 return the object they build, and the others return Unit.
 */
package app.handlers

import android.net.Uri
import app.common.Vibrations
import app.common2.EventHelper
import app.common2.PriceHelper
import app.discover.handlers.ChatMessagesHandler
import app.feed3.AppSettings
import app.producttag.actions.ProductTagActions
import app.producttag.finish.LoadFinishActions
import app.producttag.state.LoadStateActions
import app.rtmp.RtmpStreamInfo
import stream.model.UploadCoverImageResultModel
import app.streaming.create.StreamingCreateState
import app.usecase.ClassificationUseCase3
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import java.util.Optional

// One callback class shared by several call sites; [type] selects the behaviour.
class GalnoToActionHandler(
    @JvmField val type: Int,
    @JvmField val viewModelRef: Any?,
    @JvmField val extraRef: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            val streamInfo = value as RtmpStreamInfo?
            val vm = viewModelRef as GalnoToViewModel
            // The value is written to the holder in extraRef only while vm.streamInfo is null;
            // once it holds a value, later calls change nothing.
            if (vm.streamInfo.value == null) {
                @Suppress("UNCHECKED_CAST")
                (extraRef as androidx.lifecycle.N_2<RtmpStreamInfo?>).setValue(streamInfo)
            }
            Unit
        }
        1 -> {
            val result = value as UploadCoverImageResultModel
            // A null message gives a null title, so the copied state carries no alert text title.
            val title = result.message?.let { StreamingCreateState.AlertDialogTitle.TextTitle(it) }
            val vm = viewModelRef as GripLiveCreateStreamingViewModel
            // The current outputs are copied, so only the alert title and cover image change; the
            // cover image pairs the local Uri from extraRef with the uploaded path.
            val defaultOutputs = vm.outputs as StreamingCreateState

            vm.showMediaPicker(
                defaultOutputs.copy(
                    alertDialogTitle = title,
                    coverImageState = StreamingCreateState.CoverImage(
                        extraRef as Uri,
                        result.path
                    )
                )
            )
            Unit
        }
        2 -> {
            val loginUserId = value as String
            val settings = viewModelRef as AppSettings
            val userId = extraRef as String
            // The emitted login user id is combined with the target user id from extraRef and the
            // settings into a ChatMessagesHandler, which is applied through Y to each observed
            // settings value.
            val handler = ChatMessagesHandler(userId, loginUserId, settings)
            settings.observe(userId)
                .Y { handler(it) }
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val (game, isHighestBid, currentBidWithRaw) = value as Triple<Game, Boolean, Optional<*>>
            val vm = viewModelRef as GameViewModel
            // The checks run in order. A present message vibrates with 300L and shows that
            // message. Otherwise, a bid that is not the highest emits notHighestBidEvent.
            // Otherwise, a bid proceeds only in the Ongoing or Closing auction state, and any
            // other state does nothing.
            if (currentBidWithRaw.isPresent) {
                Vibrations.vibrate(vm.appContext(), 300L, null)
                vm.messenger.showMessage(currentBidWithRaw.get() as String)
            } else if (!isHighestBid) {
                EventHelper.emit(vm.notHighestBidEvent)
            } else if (game.state is Game.Auction.State.Ongoing ||
                game.state is Game.Auction.State.Closing) {
                val bidderPrice =
                    PriceHelper.toPrice((extraRef as GameViewModel.BidInput).price).value

                // Bids of 1000000 or more are posted with the game for confirmation instead of
                // being placed; e.g. 999999 is placed at once, while 1000000 waits for
                // confirmation.
                if (bidderPrice >= 1000000L) {
                    vm.bigBidConfirmEvent.postValue(Pair(game, bidderPrice))
                } else {
                    vm.placeBid(game, bidderPrice)
                }
            }
            Unit
        }
        else -> {
            val vm = viewModelRef as ProductTagNavViewModel
            // Classification runs for the view model's productId. The result is then passed
            // through j with ProductTagActions(vm, 8), then Uy.r_2 with Ry.a_2.g, then Uy.s_2 with
            // the load-state actions and Ry.a_2 callbacks, and finally Uy.e_2 with
            // LoadFinishActions. The last call's result is returned.
            val completable = vm.classificationUseCase.execute(ClassificationUseCase3.ClassificationParam(vm.productId))
            val actions = ProductTagActions(vm, 8)
            val withActions = completable.j { actions(it) }
            val errorPredicate = Ry.a_2.g
            val errorHandled = Uy.r_2(withActions, errorPredicate)
            val loadState = extraRef as ProductTagNavViewModel.LoadState
            // LoadStateActions and LoadFinishActions share the same LoadState from extraRef, with
            // codes 3 and 4.
            val stateActions = LoadStateActions(loadState, 3)
            val emptyConsumer = Ry.a_2.d
            val emptyAction = Ry.a_2.c
            val peeked = Uy.s_2(errorHandled, { stateActions(it) }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            val finishActions = LoadFinishActions(loadState, 4)
            Uy.e_2(peeked, finishActions)
        }
    }
}
