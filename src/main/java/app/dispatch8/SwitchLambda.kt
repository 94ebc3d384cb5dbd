/*
 * Runs one of a fixed set of actions, chosen by the integer kind given at construction, so a
 * single Function1 class can serve as many small callbacks. The stored target is the receiver each
 * action works on, and the call argument is its input, though several actions ignore one or the
 * other. Some branches compute a value such as a color, a string, a flag or an entity. The others
 * cause a side effect and return Unit or whatever the called method returns. Kinds 0 to 28 each
 * pick a branch, and any other kind falls to a default that treats the argument as PersonalInfo
 * and returns 0 or a drawable id.
 */
package app.dispatch8

import android.app.Application
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import co.dalleno.booster.data.source.local.model.LastBoosterEntity
import co.dalleno.booster.data.source.remote.model.response.LastBoosterResponse
import co.dalleno.common.type.GameType
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment

import java.util.Optional

import app.dispatch2.FunctionBridge
import callbacks.SubscribeCallback
import app.common2.dismissSafely
import app.common2.hideOnPipModeFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.dispatch.ConsumerAdapter
import app.config.FeatureKey
import app.feed3.AppSettings
import app.feed3.AuthRepositoryImpl
import app.feed3.CallbackWrapper
import app.feed3.LiveRepositoryImpl
import app.feed3.StreamingIdMapper
import app.feed3.StreamingIdQuery
import app.feed3.StringParamFunction
import app.feed3.SwitchFunctionWrapper
import app.feed3.VodRepositoryImpl
import beltefen.nav.BelteFenDialogFragmentArgs
import app.form.AuthRequestType
import handlers.SubscribeHandler
import dialog.commonConfirmDialog
import app.liveuser.BlockConfirmAction
import mapper.MapperAdapter
import app.model7.PersonalInfo
import app.main.navigation.UserSubpageAction
import app.profile.compose.ProfileEditFragmentArgs
import remoteconfig.RemoteConfig
import routing.NavigationHelper
import subscription.SubscribeAction
import androidx.compose.runtime.MutableState

import show.grip.R
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.api.responses.RouletteBoardResponse
import show.grip.data.api.responses.VodResponse
import show.grip.domain.model.BlockType
import show.grip.domain.model.Game
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.WishWebCallbackData
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponViewModel
import show.grip.presentation.beltefen.BelteFenDialogFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel.RecommendationPolicy
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.following.FollowingViewModel.FollowingStreams
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel.ScheduleListStreams
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel.UiStateHolder
import show.grip.presentation.putincart.PutInCartDialogFragment
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.home.SearchHomeViewModel.SearchHistoryHolder
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * Neither field is checked at construction, so pairing a kind with a target or argument of another
 * type throws ClassCastException only when invoke runs.
 */
class SwitchLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The result is typed Any? because the branches return unrelated types, so a caller must know
     * which kind it built to read the result.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (target as GameAndChatInputViewModel)
                .contentTextEvents
                .postValue(value as CharSequence)

            1 -> {
                // The toast appears only when the item is wished, and the branch returns Unit
                // either way.
                val suffix = value as WishWebCallbackData.Param
                if (suffix.isWished) {
                    (target as StoryProductViewModel).commonBrabeLia.showMiddleToast(
                        (target as StoryProductViewModel).requireContext().getString(R.string.text_wished)
                    )
                }
                Unit
            }

            // Resolves the request type's color resource to a packed color int, using the
            // application as the context.
            2 -> ContextCompat.getColor(
                target as Application,
                (value as AuthRequestType).colorRes
            )

            // cartEvents is nullable; when it is unset the call is skipped, and the branch still
            // returns Unit.
            3 -> {
                (target as PutInCartDialogFragment).cartEvents?.invoke()
                Unit
            }

            // Writing the Compose state makes every composable that reads it recompose with the
            // new flag.
            4 -> {
                (target as MutableState<Boolean>).value = value as Boolean
                Unit
            }

            5 -> dismissSafely(target as ContentReportDialogFragment)
            6 -> {
                // Each call builds a new dialog carrying the args as its bundle and shows it
                // through the host's PiP-aware manager with no tag, so it cannot later be looked
                // up by tag.
                val args = value as BelteFenDialogFragmentArgs
                BelteFenDialogFragment().apply {
                    arguments = args.toBundle()
                }.show((target as GalnoToNavDestFragment).hideOnPipModeFragmentManager(), null)
            }

            // Kinds 7, 23 and 28 each push true into a signal on their target and ignore the
            // argument.
            7 -> (target as ScheduleListStreams)
                .refreshSignal
                .emit(true)

            8 -> {
                // For example, a likeCount of 5 gives "5", while 0 gives the localized zero-like
                // text instead of "0".
                val subscription = value as ReviewDetail
                if (subscription.likeCount != 0L) {
                    subscription.likeCount.toString()
                } else {
                    (target as ReviewDetailViewModel).requireContext()
                        .getString(R.string.review_detail_zero_like_count)
                }
            }

            // The referrer key is put into the bundle with an explicit null value, so the key is
            // present.
            9 -> AlmeLiaDialogFragment().apply {
                arguments = bundleOf(Pair("referrer", null))
            }.show((target as RenteNixFragment).removeOnPauseFragmentManager(), null)

            // The destination is passed as a raw resource id.
            10 -> NavigationHelper.navigate(
                2131361926,
                (target as CaptureBelteFenFragment).findNavController()
            )

            11 -> {
                // Returns true only when the item is not already among the holder's keywords. For
                // example, with keywords ["a"], the item "b" gives true and "a" gives false.
                val item = value as String
                (target as SearchHistoryHolder).let { holder ->
                    !holder.keywords.contains(item)
                }
            }

            12 -> {
                // The pair holds the String first and the BlockType second, but BlockConfirmAction
                // takes them in the reverse order, as its third and second arguments.
                val pasta = value as Pair<String, BlockType>
                val mac = pasta.first
                val pk = pasta.second
                target.let { profile ->
                    val pubkey = profile as LiveUserProfileFragment
                    commonConfirmDialog(
                        pubkey.removeOnPauseFragmentManager(),
                        null,
                        BlockConfirmAction(pubkey, pk, mac)
                    )
                }
            }

            13 -> {
                // Any earlier entry for this live id is removed and disposed before new work
                // starts. When there is none, remove returns null and dispose is skipped.
                val reloadEntity = (value as GalnoToResponse).liveId
                val appSettings = target as AppSettings
                appSettings.cache.remove(reloadEntity)?.dispose()
                // This one object is handed to all three pipelines and then stored in the cache at
                // the end of the branch, which is the entry the removal above finds on the next
                // call for the same id.
                val settingsManager = My.b_2()
                // Three streams for the live id, each on the io scheduler, kept together so they can be disposed at once
                jz.a_2.a(
                    Vy.G_2(
                        Vy.l_2(
                            appSettings.getGalnoToStream(reloadEntity)
                                .Y(MapperAdapter(9, StringParamFunction(reloadEntity, 0)))
                                .J(kz.a_2.c),
                            ConsumerAdapter(3, SubscribeAction(1, appSettings, reloadEntity)),
                            Ry.a_2.d,
                            Ry.a_2.c
                        )
                    ).o(),
                    settingsManager
                )
                // Built the same way as the first pipeline, but with a different per-id mapper and
                // a different subscriber, both constructed with the live id.
                jz.a_2.a(
                    Vy.G_2(
                        Vy.l_2(
                            appSettings.getGalnoToStream(reloadEntity)
                                .Y(FunctionBridge(29, StreamingIdQuery(reloadEntity, 0)))
                                .J(kz.a_2.c),
                            SwitchFunctionWrapper(4, SubscribeCallback(4, appSettings, reloadEntity)),
                            Ry.a_2.d,
                            Ry.a_2.c
                        )
                    ).o(),
                    settingsManager
                )
                // The third pipeline's mapper and subscriber are also built from the live id, so
                // each pipeline works on this id alone.
                jz.a_2.a(
                    Vy.G_2(
                        Vy.l_2(
                            appSettings.getGalnoToStream(reloadEntity)
                                .Y(RxFunctionAdapter(29, StreamingIdMapper(reloadEntity, 0)))
                                .J(kz.a_2.c),
                            CallbackWrapper(3, SubscribeHandler(1, appSettings, reloadEntity)),
                            Ry.a_2.d,
                            Ry.a_2.c
                        )
                    ).o(),
                    settingsManager
                )
                // The cache entry is written only after all three pipelines are attached.
                appSettings.cache[reloadEntity] = settingsManager
                Unit
            }

            // Converts the board response with the repository's mapper before saving it, and
            // returns the result of the save call.
            14 -> (target as LiveRepositoryImpl).liveCacheDao.saveRouletteBoardStatusCache(
                (target as LiveRepositoryImpl).rouletteBoardResponseToRouletteBoardCacheEntity
                    .map(value as RouletteBoardResponse)
            )

            // Ignores the argument and writes an empty string to the stored short address.
            15 -> (target as AuthRepositoryImpl).personalInfoPrefs.shortAddress.set(
                ""
            )

            // Only the id, title and cover URL of the response are stored.
            16 -> (target as VodRepositoryImpl).contentEntryDao.insert(
                (value as VodResponse).vodId,
                (value as VodResponse).title,
                (value as VodResponse).coverUrl
            )

            17 -> {
                val i_articles = value as Triple<String, CharSequence, CharSequence>
                val word = i_articles.first
                val subresults = i_articles.second
                val subresult_desc = i_articles.third
                val policy = target as RecommendationPolicy
                // Both texts must be non-empty and must not be exactly "0".
                // For example, "12" and "10" count as filled, while "0" does not, because it
                // equals zero.
                val isFilled = !(subresults.isEmpty() || subresults.toString() == "0")
                        && subresult_desc.isNotEmpty() && subresult_desc.toString() != "0"
                // When recommendations are hidden or the remote flag is off, the word must be
                // non-empty as well. Otherwise the two numeric texts alone decide.
                if (policy.outer.state.recommendationHidden || !RemoteConfig.getBoolean(
                        FeatureKey.FLASH_PRODUCT_INFO_RECOMMENDATION
                    )
                ) {
                    // For example, the texts "12" and "10" with an empty word give false here but
                    // true in the other branch.
                    isFilled && word.isNotEmpty()
                } else {
                    isFilled
                }
            }

            18 -> {
                // Only the user id from the profile-edit args is carried into the subpage action.
                val sequence = value as ProfileEditFragmentArgs
                (target as MainTabNavDestFragment).findNavController()
                    .navigate(UserSubpageAction(sequence.userId))
            }

            19 -> {
                // A present Optional wins. Otherwise the title is resolved from the GameType
                // mapped from the game's code.
                val (opt, game) = value as Pair<Optional<String>, Game>
                if (opt.isPresent) {
                    opt.get()
                } else {
                    (target as GameViewModel).resolveTitle(
                        GameType.Companion.fromCode(game.code)
                    )
                }
            }

            // Uses the same dismissal as kind 5, but accepts any DialogFragment.
            20 -> dismissSafely(target as DialogFragment)
            21 -> {
                val keystore = value as LastBoosterResponse
                // The target itself becomes the entity's first field, so this kind expects a
                // String target. The other six fields come straight from the response.
                LastBoosterEntity(
                    target as String,
                    keystore.nickname,
                    keystore.price,
                    keystore.message,
                    keystore.productName,
                    keystore.boosterType,
                    keystore.sponsorshipSeq
                )
            }

            // Posts the BUTTON action whatever the argument is.
            22 -> (target as LiveRouletteCouponViewModel).actionEvents.postValue(
                LiveRouletteCouponFragment.CouponAction.BUTTON
            )

            23 -> (target as UiStateHolder)
                .retryTrigger
                .emit(true)

            // Signals that the page finished loading, with Unit as the payload, and ignores the
            // argument.
            24 -> (target as WebFlowViewModel.WebFlowOutputs)
                .pageFinishedEvents
                .postValue(Unit)

            // Navigates back through the view model's navigator and ignores the argument.
            25 -> (target as WebFlowViewModel)
                .navigator
                .navigateBack()

            // Returns the stored Uri unchanged and ignores the argument.
            26 -> target as Uri

            // Short-circuits, so isRanked is read only when the argument is true.
            27 -> (value as Boolean)
                && (target as HandsUpViewModel).isRanked

            28 -> (target as FollowingStreams)
                .loadingSignal
                .emit(true)

            else -> if ((value as PersonalInfo).isEmailVerified) 0 else R.drawable.bg_gradient
        }
    }
}
