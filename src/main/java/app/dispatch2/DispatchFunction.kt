/*
 * Implements one function object that acts as many different callbacks: the instance's fixed kind
 * number picks which branch of invoke runs against the held target and the incoming input. Each
 * branch casts target, and often input, to the one type it expects, then either acts on it
 * (navigation, showing dialogs, pushing values into relays and subjects, sound, analytics) and
 * returns Unit, or computes and returns a value such as a list, a Single, a Boolean or a copied
 * state. Nothing is shared between instances beyond what the targets themselves hold, so the
 * caller must pair each kind with the matching target and input types.
 */
package app.dispatch2

import app.feed3.ObserverWrapper
import app.feed3.ProductRepositoryImpl
import app.feed3.ShoppingInfoRepositoryImpl
import app.model7.AuthUser
import app.model7.RenteNix
import app.model7.Profile2
import app.rentenix.viewmodel.RenteNixViewModel
import remoteconfig.RemoteConfig
import app.config.FeatureKey
import media.transform.MediaTransformDependencies
import booster.ArgsHolder
import cache2.AdditionalProductCache
import cache2.ShoppingInfoCache
import cache2.UserGradeCache
import app.zalvofen.ActionToSettingMapDirections
import app.shorts.navigation.Destination
import app.nav.args.InquiryByUserFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.shorts.model.ShortsProductState
import app.shorts.domain.ShortsActivatedProductDomain
import app.main.navigation.ActionToInquiryByUserFragment
import shared.TimeFormatter
import app.booster.dao.HistoryState
import app.booster.dao.MappingFunction
import app.ui.tabs.TabItem
import app.ui.tabs.MyPageTabItem
import analytics.AnalyticsEvent
import app.storydetail.callbacks.SortBannerRouter
import app.profile.callbacks.ProfileScreenDependencies
import ui.widget.KeyboardUtils
import app.common2.EventUtils
import extensions.appendText
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import extensions.toPixels

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import io.reactivex.rxjava3.core.Single

import co.dalleno.booster.ui.guide.BoosterGuideDialogFragment
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.profile.ui.product.dialog.ProductSortDialogFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment

import show.grip.data.api.responses.CreateBelteFenResponse
import show.grip.data.api.responses.shopping.ShoppingInfoResponse
import show.grip.domain.model.CreateBelteFenResult
import show.grip.domain.model.Game
import show.grip.domain.model.MainTabType
import show.grip.domain.model.MapParam
import show.grip.domain.model.PrepareBelteFen
import show.grip.presentation.contentplay.ServiceQualityDialogFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gameresult.auction.AuctionViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment
import show.grip.presentation.main.review.ReviewFiltersViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment

// Shared callback implementation; [kind] selects the behaviour applied to [target].
class DispatchFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts unchecked, so pairing a kind with the wrong target or input type throws
     * ClassCastException at call time rather than at construction; any kind outside 0 to 28,
     * negatives included, falls to the last branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            (target as CustomerServiceNavDestFragment).findNavController().navigateUp()
            Unit
        }
        // Ignores input and returns the state's current value, so each call reads the latest
        // offset rather than one captured at construction.
        1 -> (target as State<*>).value as IntOffset
        2 -> (target as StoryProductViewModel).webCallbackParser.parse((input as String))
        3 -> {
            // The map parameter is passed straight into the generated directions object, so the
            // settings map screen receives exactly what the caller supplied.
            val mapParam = input as MapParam
            (target as ZalvoFenDialogFragment).findNavController().navigate(
                ActionToSettingMapDirections(mapParam)
            )
            Unit
        }
        4 -> {
            val length = input as Int
            (target as QnAInputViewModel).sharedViewModel.countRelay.accept(length)
            Unit
        }
        5 -> {
            // Pops the current destination first, then asks the provider for the controller again
            // before navigating, so the upload screen is pushed onto the stack left after the pop.
            val videoUrl = input as String
            val deps = target as MediaTransformDependencies
            deps.navControllerProvider().popBackStack()
            val navController = deps.navControllerProvider()
            // The video URL is percent-encoded so characters such as slashes or question marks
            // cannot break the built destination URI.
            Destination.ShortsUpload.buildUriRequest(
                deps.contextProvider(),
                Uri.encode(videoUrl),
                null,
                false,
            ).let { uri ->
                navController.safeNavigate(uri, Destination.createSlideOptions())
            }
            Unit
        }
        6 -> {
            (target as ServiceQualityDialogFragment).dismissSafely()
            Unit
        }
        7 -> {
            // The float state is overwritten with each input, so the last value wins and Compose
            // readers recompose from it.
            val value = input as Float
            (target as MutableFloatState).floatValue = value
            Unit
        }
        8 -> {
            val state = input as ShortsProductState
            val product = target as ShortsActivatedProductDomain
            // The copy arguments are positional, so they fill the first five parameters of
            // ShortsProductState in declaration order; reordering them or that class's parameters
            // silently swaps fields.
            state.copy(
                product.imageUrl,
                product.name,
                product.discountRate,
                product.price,
                product.count,
            )
        }
        9 -> {
            val args = target as ArgsHolder
            val state = args.state
            // The callback runs right after the dialog is asked to show, not in response to
            // anything done inside the dialog.
            BoosterGuideDialogFragment().show(state.fragmentManager, null)
            args.callback.onAgreed()
            Unit
        }
        10 -> {
            // The cast only checks that input is Unit; the log entry is written before the refresh
            // is emitted, so the analytics event comes first even if refresh subscribers fail.
            input as Unit
            val target2 = target as ScheduleListViewModel
            ScheduleListViewModel.logScheduleAction(target2, "more", null)
            val consumer = target2.scheduleListSharedViewModel.refreshRelay
            consumer.accept(Unit)
            Unit
        }
        11 -> {
            // The dialog gets an explicit null referrer argument and a null tag, and is shown on
            // the fragment manager returned by that extension on the review fragment.
            AlmeLiaDialogFragment().also { dialog ->
                dialog.arguments = bundleOf("referrer" to null)
            }.show(
                (target as ReviewDetailNavDestFragment).hideOnUserStayPauseFragmentManager(),
                null as String?,
            )
            Unit
        }
        12 -> {
            val belteFen = input as PrepareBelteFen
            val target2 = target as BelteFenViewModel
            val consumer = target2.titleSubject
            var productName = belteFen.productName
            // The title is blanked only when the view model was not opened with showOnStart and
            // the remote flag is on; a null product name also becomes an empty string, so the
            // title subject never receives null.
            if (!target2.showOnStart && RemoteConfig.getBoolean(FeatureKey.FLASH_PRODUCT_INFO_RECOMMENDATION)) {
                productName = null
            }
            consumer.accept(productName ?: "")
            target2.keywordSubject.accept(belteFen.endAtType)
            // Category, price and stock are pushed only when present, so for a null field the
            // matching subject keeps whatever it last held.
            val category = belteFen.categoryName
            if (category != null) {
                target2.infoSubject.accept(category)
            }
            val price = belteFen.price
            if (price != null) {
                target2.timeSubject.accept(price)
            }
            val stock = belteFen.stockCount
            if (stock != null) {
                target2.indexSubject.accept(stock)
            }
            // An image object is always emitted, even when the URL is null, while the error state
            // below is updated only for a non-null URL.
            val belteFenImage = BelteFenImage(
                imageUrl = belteFen.imageUrl,
            )
            target2.imageSubject.accept(belteFenImage)
            val image = belteFen.imageUrl
            if (image != null) {
                target2.errorState.update(
                    null as Uri?,
                    image,
                )
            }
            // A missing detail list is emitted as an empty list so the detail subject is always
            // cleared or replaced.
            val detailImages = belteFen.detailImageUrlList?.map { url ->
                BelteFenImage(imageUrl = url)
            } ?: emptyList()
            target2.detailImagesSubject.accept(detailImages)
            Unit
        }
        13 -> {
            val profile = input as Profile2
            val viewModel = target as MyPageViewModel
            // Both titles are built on every call, but the shopping title is reused in either
            // branch and the profile title only for influencers; each is appended at 16 scaled to
            // pixels.
            val profileTitle = SpannableStringBuilder()
            profileTitle.appendText(
                viewModel.getApplication<Application>().getString(2132018901),
                fontSize = 16.0f.toPixels(),
            )
            val shoppingTitle = SpannableStringBuilder()
            shoppingTitle.appendText(
                viewModel.getApplication<Application>().getString(2132018899),
                fontSize = 16.0f.toPixels(),
            )
            // Influencers get two tabs with ids 2 and 3, profile first with the user id and a
            // from-my-page flag; everyone else gets a single shopping tab with id 1.
            if (profile.influencer) {
                listOf(
                    FragmentInfo(
                        2L,
                        profileTitle,
                        ProfileFragment::class.java,
                        bundleOf(
                            "userId" to profile.userId,
                            "isFromMyPage" to true,
                        ),
                    ),
                    FragmentInfo(3L, shoppingTitle, MyShoppingFragment::class.java),
                )
            } else {
                listOf(FragmentInfo(1L, shoppingTitle, MyShoppingFragment::class.java))
            }
        }
        14 -> {
            val item = input as RenteNix
            val target2 = target as RenteNixViewModel
            val delegator = target2.contentActionViewModel
            // The content key comes from the view model's own content source, not from the item,
            // while title, cover, owner details and view count come from the item.
            val id = target2.contentSource.contentKey
            val title = item.title
            val card = item.owner
            delegator.shareContent(
                id,
                title,
                item.coverUrl,
                card.profileUrl,
                card.userName,
                item.viewCount,
            )
            Unit
        }
        // Input is ignored; the result is whatever the review repository returns for the current
        // category's sequence value.
        15 -> (target as ReviewFiltersViewModel).run {
            run {
                loadReviewFilters.reviewRepository.getReviewsByCategory(
                    reviewCategory.categorySeq,
                )
            }
        }
        16 -> {
            val dto = input as CreateBelteFenResponse
            with((target as ProductRepositoryImpl).belteFenMapper) {
                // Only the product id and legal message from the response are carried into the
                // result.
                CreateBelteFenResult(
                    dto.productId,
                    dto.legalMessage,
                )
            }
        }
        17 -> {
            // Builds a fresh cache from the whole response and emits it, so subscribers to the
            // filter subject receive every field at once; a missing grade info becomes a null
            // grade cache, and both banner lists are converted item by item.
            val dto = input as ShoppingInfoResponse
            (target as ShoppingInfoRepositoryImpl).filterStateHolder.filterSubject.onNext(
                ShoppingInfoCache(
                    dto.cartCount,
                    dto.couponCount,
                    dto.friendInvitationEventPageScheme,
                    dto.friendInvitationDescription,
                    dto.wishProductCount,
                    dto.bannerList.map { it.toModel() },
                    dto.topBannerList.map { it.toModel() },
                    AdditionalProductCache.Factory.fromResponse(dto.additionalProduct),
                    AdditionalProductCache.Factory.fromResponse(dto.recommendedRelatedProducts),
                    dto.gradeInfo?.run {
                        UserGradeCache(
                            imageUrl, imageWidth, imageHeight,
                        )
                    },
                    dto.progressOrderCount,
                    dto.progressInquiryCount,
                    dto.writableReviewCount,
                    dto.userKeywordCount,
                    dto.pointAmount,
                ),
            )
            Unit
        }
        18 -> {
            val args = input as InquiryByUserFragmentArgs
            (target as MainNavFragment).navController().navigate(
                ActionToInquiryByUserFragment(
                    args.userId,
                ),
            )
            Unit
        }
        19 -> {
            val step = input as Int
            val target2 = target as MakeHighlightViewModel
            // Step 1 returns a fixed localized string; any other step appends the remaining time
            // formatted by TimeFormatter.
            if (step == 1) {
                target2.getLocalizedString(2132019779)
            } else {
                // Both values are truncated to whole seconds before subtracting: a duration of
                // 65400 ms and a position of 12800 ms give 65 minus 12, which is 53 seconds,
                // formatted as 53000 ms.
                val seconds = (target2.videoDurationLiveData.value as Number).toInt() / 1000 -
                    (target2.currentPositionLiveData.value as Number).toInt() / 1000
                target2.getLocalizedString(2132019772) + " " +
                    TimeFormatter.format(seconds * 1000L, true)
            }
        }
        20 -> {
            (target as MainTabNavDestFragment).openUserPage((input as UserPageNavDestFragmentArgs))
            Unit
        }
        21 -> {
            val user = input as AuthUser
            // The tabs keep this fixed order, and listOfNotNull drops the optional one, so the
            // list has four tabs, or five when the account can live-cast and the feature is
            // enabled for the user.
            val discoverTab = TabItem(MainTabType.DISCOVER.ordinal, 2132018533, 2131232416)
            val storeTab = TabItem(MainTabType.STORE.ordinal, 2132018538, 2131232419)
            val galnoToTab = if (user.account.liveCastable && user.isGalnoToEnabled) {
                TabItem(MainTabType.GALNOTO.ordinal, 2132018083, 2131232414)
            } else {
                null
            }
            val feedTab = TabItem(MainTabType.FEED.ordinal, 2132018532, 2131232415)
            // Influencers get a My Page tab built from their profile image, or from an empty
            // string when it is null; others get the standard My Page tab.
            val myPageTab = if (user.account.isInfluencer) {
                MyPageTabItem(user.profileImageUrl ?: "")
            } else {
                TabItem(MainTabType.MY_PAGE.ordinal, 2132018536, 2131232417)
            }
            listOfNotNull(discoverTab, storeTab, galnoToTab, feedTab, myPageTab)
        }
        22 -> {
            (target as UserPageNavDestFragment).activity?.apply {
                currentFocus?.run { KeyboardUtils.hide(this) }
            }
            Unit
        }
        23 -> {
            val current = input as String
            val viewModel = target as ProfileScreenDependencies
            // The sort-title event is tracked before the dialog is shown, using the product tab's
            // search query and user id.
            viewModel.productTabViewModel.trackEvent(
                "middle",
                "sort.title",
                AnalyticsEvent(
                    contentType = "product",
                    query = viewModel.productTabViewModel.searchQuery,
                    userId = viewModel.productTabViewModel.userId,
                ),
            )

            ProductSortDialogFragment().apply {
                onSortSelected = SortBannerRouter(viewModel.productTabViewModel, 6)
                // The dialog receives the screen's user id and the currently selected sort type
                // passed in as input.
                arguments = Bundle().apply {
                    putString("userId", viewModel.userId)
                    putString("selectedSortType", current)
                }
            }.show(viewModel.fragmentManagerProvider.invoke(), null)
            Unit
        }
        24 -> {
            val game = input as Game
            val fragment = target as GameFragment

            if (game is Game.HandsUp) {
                fragment.playSoundEffect()
            } else if (game is Game.Draw) {
                fragment.playSoundEffect()
            } else if (game is Game.Auction) {
                fragment.playSoundEffect()
            } else if (game is Game.Dice) {
                // Dice is the only game type handled differently: it stops and replays the end
                // sound at full left and right volume, priority 0, no loop and normal rate;
                // nothing happens when endSoundId or the sound pool is null.
                val soundId = fragment.endSoundId
                if (soundId != null) {
                    fragment.soundPool?.stop(soundId.toInt())
                    fragment.soundPool?.play(soundId.toInt(), 1.0f, 1.0f, 0, 0, 1.0f)
                }
            } else if (game is Game.Other) {
                fragment.playSoundEffect()
            } else if (game is Game.InitialQuiz) {
                fragment.playSoundEffect()
            }
            Unit
        }
        25 -> {
            val userId = input as String
            val target2 = target as AuctionViewModel
            ((target2.finished).not() && target2.auction.user?.id != userId)
        }
        26 -> {
            val success = input as Boolean
            // On success, the first entity value is taken, or an error if the stream is empty, and
            // then mapped; on failure the result is an already completed Single of 0.
            if (success) {
                val wait = (target as HistoryState)
                    .entity
                    .firstOrError()
                wait.map(ObserverWrapper(23, MappingFunction(0)))
            } else {
                Single.just(0L)
            }
        }
        // Ignores input and returns the held URI unchanged.
        27 -> target as Uri
        28 -> {
            // The input must be Unit; the view model's refresh LiveData is posted through
            // EventUtils.
            input as Unit
            val target2 = target as ContentPlayProductsViewModel2
            EventUtils.post(target2.refreshLiveData)
            Unit
        }
        else -> {
            // Returns true only for an initial call while audio is enabled and the game result has
            // no user; a non-initial call always returns false.
            val is_initial = input as Boolean
            with(target as InitialQuizViewModel) {
                if (is_initial) {
                    this@with.isAudioEnabled && this@with.gameResult.user == null
                } else {
                    false
                }
            }
        }
    }
}
