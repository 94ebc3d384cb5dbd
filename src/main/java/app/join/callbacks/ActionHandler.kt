/*
 * Implements a single Function1 whose tag, fixed at construction, picks one of eleven branches:
 * tags 0 to 9, plus an else for every other value. Each branch casts the captured first and second
 * values and the runtime argument p1 to the types it needs. A caller must therefore pair each tag
 * with matching arguments, or the cast throws ClassCastException. Some branches fill dialog
 * builders and attach further callbacks to their buttons; others forward clicks, selections or
 * server results to view models, a repository or a view holder. Most branches return Unit, but
 * tags 5 and 6 return whatever their last call returns.
 */
package app.join.callbacks

import alertdialog.AlertDialogScope

import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel

import confirmaction.ConfirmActionHandler

import dialog.ConfirmDialogBuilder

import contentdata.ContentDetail

import contentplay.ContentPlayItem

import app.compose.DispatchingCallback

import dialogparts.ConfirmTextSupplier
import dialogparts.MessageTextSupplier
import dialogparts.TitleTextSupplier

import app.dispatch5.ActionRunner
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import app.dispatch5.ThemeIdSupplier

import dialogtext.FormattedMessageText

import app.common2.EventUtils

import feed.FeedDomain

import feedshorts.FeedShortsViewHolder

import java.util.Optional

import app.feed3.ProductRepositoryImpl

import app.image.callbacks.ProfileDependencies

import share.ContentShareHelper

import shopping.ShoppingItem

import show.grip.data.api.responses.ProductsResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Game
import show.grip.domain.model.Location
import show.grip.domain.model.OpenWebCallbackData
import show.grip.domain.model.SetLocationCallbackData
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.web.dialog.DialogScaleType

import app.resources.StringResourceSupplier

import usecase.GetContentsShareData
import app.usecase.LiveGroupPurchaseUseCase

import web.dialog.args.WebNodeDialogFragmentArgs

/** Runs one of several callbacks, selected by [tag], on [first] and [second]. */
class ActionHandler(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Lets callers pass the String first and reorders the arguments for the primary constructor,
     * so ActionHandler("x", 3, vm) builds the same object as ActionHandler(3, "x", vm).
     */
    constructor(first: String, tag: Int, second: Any?) : this(tag, first, second)

    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            val builder = p1 as AlertDialogScope

            builder.message(FormattedMessageText(first as String, 4))
            builder.positiveButton(ColorIdSupplier(0), false)

            val fragment = second as JoinNavDestFragment
            // The first value supplies the message text, and second is the fragment handed to the
            // JoinFragmentAction that runs on the positive click.
            builder.onPositiveClick(JoinFragmentAction(fragment, 0))

            Unit
        }

        1 -> {
            val addressInfo = p1 as SetLocationCallbackData.Param


            // Copies the ten address fields in constructor order. The one Location instance is
            // then published twice, to the relay and to the shared selection value, so both view
            // models receive the same object.
            val address = Location(
                addressInfo.latitude,
                addressInfo.longitude,
                addressInfo.address,
                addressInfo.longAddress,
                addressInfo.shortAddress,
                addressInfo.roadAddress,
                addressInfo.addressDetail,
                addressInfo.address1Depth,
                addressInfo.address2Depth,
                addressInfo.address3Depth,
            )

            (first as SettingMapSharedViewModel).locationRelay.accept(Optional.ofNullable(address))

            (second as ProfileSettingMapSharedViewModel).makeSelction.value = address

            Unit
        }

        2 -> {
            val builder = p1 as ConfirmDialogBuilder
            builder.title(TitleTextSupplier(0))

            builder.message(MessageTextSupplier(0))

            builder.negativeButton(ThemeIdSupplier(0))

            builder.positiveButton(ConfirmTextSupplier(0), false)

            val handler = second as ConfirmActionHandler
            val string = first as String
            // Confirming runs a DispatchingCallback with tag 2 that carries the handler from
            // second and the string from first.
            builder.onConfirm(DispatchingCallback(2, handler, string))

            Unit
        }

        3 -> {
            val creator = p1 as ShoppingItem

            val recommendedRelatedProducts = creator.recommendedRelatedProducts

            val viewId = recommendedRelatedProducts?.viewId

            // A missing related-products object and a null viewId both give an empty id, so the
            // log id becomes just "viewId."; with viewId "42" it is "viewId.42".
            val contentProductId = viewId ?: ""

            val viewId2 = "viewId.".plus(contentProductId)

            val contentProductType = first as String
            val viewModel = second as MyShoppingViewModel

            // The click is logged before navigation, and even when no scheme follows.
            viewModel.sendClickLog(viewId2, contentProductType, null)

            var scheme: String? = null

            val related = creator.recommendedRelatedProducts

            if (related != null) {
                scheme = related.scheme
            }

            // Navigation happens only when related products exist and carry a non-null scheme.
            if (scheme != null) {
                viewModel.schemeNavigator.openScheme(scheme)
            }

            Unit
        }

        4 -> {
            val response = p1 as ProductsResponse?
            val repository = second as ProductRepositoryImpl
            val contentId = first as String

            val idStore = repository.observableIds
            // The key joins the prefix and id without a separator: contentId "c1" gives
            // "ProductsByContentc1", so each content id has its own key string.
            val observableId = idStore.idFor("ProductsByContent".plus(contentId))

            // Expects a non-null response; the !! throws NullPointerException otherwise.
            val products = response!!.products

            repository.productEntryDao.insertProducts(observableId, true, products)

            Unit
        }

        5 -> {
            val content = p1 as ContentDetail
            val cover = second as ContentKeyWithCover
            val contentKeyWithCover = cover.contentKey

            val title = content.title

            val owner = content.owner

            val profileUrl = owner.profileUrl

            val userName = owner.userName

            val accUserCount = content.accUserCount
            // The accumulated count is narrowed with toInt before it goes into the share
            // parameters.
            val userCount = accUserCount.toInt()

            val shareHelper = first as ContentShareHelper

            val coverUrl = content.coverUrl

            val param = GetContentsShareData.Param(contentKeyWithCover, title, coverUrl, profileUrl, userName, userCount)

            val contentsShareData = shareHelper.contentsShareData

            // No Unit follows, so this branch returns the result of execute to the caller.
            contentsShareData.execute(param)
        }

        6 -> {
            val isLive = p1 as Boolean

            // When true, the id in first is observed through the use case's repository and the
            // result is passed to Vy.j_2; when false, an empty Optional goes to Jy.h_2.E instead.
            // Whichever call runs supplies this branch's return value.
            if (isLive) {
                val galnoToRepository = (second as LiveGroupPurchaseUseCase).galnoToRepository
                val galnoTo = galnoToRepository.observeGalnoTo(first as String)
                Vy.j_2(galnoTo)
            } else {
                Jy.h_2.E(Optional.empty<Any>())
            }
        }

        7 -> {
            val holder = first as FeedShortsViewHolder

            // This branch ignores p1. The player gets a source with null media and position 0
            // before the click is reported.
            holder.binding.playerView.playback.load(VideoPlayerView.Source(null, 0L))

            val shortsEntry = second as FeedDomain.FeedShortsEntryDomain

            val shortsId = shortsEntry.viewId

            val feed = shortsEntry.feed

            val snsAppKey = feed.appKey

            // The position is read from the holder at click time, not captured when the callback
            // was built.
            val position = holder.absoluteAdapterPosition

            holder.viewEventReceiver.onShortsClick(position, shortsId, snsAppKey)

            Unit
        }

        8 -> {
            val pair = p1 as Pair<*, *>

            val game = pair.first as Game

            val shouldPlay = pair.second as Boolean

            val viewModel = first as GameViewModel

            // A false flag only emits the login-required event; nothing is selected, switched or
            // loaded.
            if (!shouldPlay) {
                EventUtils.emit(viewModel.loginRequiredEvent)

            } else {
                // The game is posted to selectedGame before the tab switches to DETAIL and before
                // the load starts with a Manual source.
                viewModel.selectedGame.postValue(game)

                val args = second as GameViewModel.Args
                val tabRelay = args.tabRelay

                tabRelay.accept(Optional.of(GameViewModel.Screen.DETAIL))

                viewModel.loadGame(
                    game.gameId,

                    null,

                    Game.PlayOption.Source.Manual(false)
                )
            }

            Unit
        }

        9 -> {
            val data = p1 as OpenWebCallbackData.Param

            val webEvents = (first as ContentPlayProductsViewModel).webCallbackEvents

            val postId = (second as ContentPlayItem.Group).groupId

            val url = data.url

            val scaleType = DialogScaleType.from(data)

            val useTopPadding = data.useTopPadding

            val shouldShowCloseButton = data.shouldShowCloseButton

            val args = WebNodeDialogFragmentArgs(postId, url, scaleType, useTopPadding, shouldShowCloseButton)

            // postValue delivers on the main thread; if several args are posted before it runs,
            // observers receive only the last one.
            webEvents.postValue(args)

            Unit
        }

        else -> {
            // Builds the same dialog shape as tag 2, but with other text suppliers, true as the
            // positive button's second argument, and an ActionRunner with tag 5 over second and
            // first as the confirm action.
            val builder = p1 as ConfirmDialogBuilder
            builder.title(DimenIdSupplier(7))

            builder.message(StringResourceSupplier(6))

            builder.negativeButton(ThemeIdSupplier(0))

            builder.positiveButton(ConfirmTextSupplier(0), true)

            builder.onConfirm(ActionRunner(5, second as ProfileDependencies, first as String))

            Unit
        }
    }
}
