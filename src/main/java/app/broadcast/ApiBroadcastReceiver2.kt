/*
 * Handles one broadcast action: when the intent's action equals the guest sign-in constant, it
 * fetches a guest sign-in result once and passes its fields to the injected collaborators one
 * after another in a fixed order. The steps run in a suspend block handed to goAsync together with
 * a MainScope. The lantaVik update and the shopping tab writes are moved to Dispatchers.IO, and
 * each of those calls suspends until it returns, so the order holds. Any other action does
 * nothing.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.coroutines.goAsync
import app.shopping.ShoppingTabController
import app.splash2.SplashUpdater
import app.user3.MyUserManager
import auth.signin.domain.SignInUseCase
import agreement.terms.TermsAgreementController
import feed.like.ui.LikeIconUpdater
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import notification.domain.NotificationSettings
import notice.NoticeTimestampUpdater
import registry.FeatureRegistry
import welcome.WelcomeHandler
import welreza.LantaVikUpdater

/**
 * Keeps no state of its own. Each broadcast reads only the intent action and writes through the
 * collaborators passed to the constructor.
 */
class ApiBroadcastReceiver2(
    private val sign: FeatureRegistry,
    private val live: SignInUseCase,
    private val token: TokenManager,
    private val user: MyUserManager,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    private val shopping: ShoppingTabController,
    private val splash: SplashUpdater,
    private val notificationDialog: NotificationSettings,
) : BroadcastReceiver() {

    /**
     * The block can call suspend functions such as withContext because goAsync takes a suspend
     * lambda.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The handler logs any exception, so a failure at one step skips every later step, and
        // earlier writes are kept.
        goAsync(
            context = ApiBroadcastReceiver(CoroutineExceptionHandler),
            scope = MainScope(),
        ) {
            // The when has no else branch, so an unmatched or null action finishes without any
            // writes.
            when (intent.action) {
                // Signs in as a guest and stores every part of the response locally
                RESULT_IN_GUEST_SIGN_IN -> {
                    // Every later step reads from this single result, so all stores get values
                    // from the same response.
                    val result = sign.signInGuest()
                    // This is the first write, so if it throws, none of the response is stored.
                    token.updateToken(
                        accessToken = result.authToken.accessToken,
                        accessTokenExpiresAt = result.authToken.accessTokenExpireTimestamp,
                        refreshToken = result.authToken.refreshToken,
                        inGuestAccessToken = result.authToken.tokenType,
                    )
                    // Calls the use case through its invoke operator with the primary and
                    // secondary tokens.
                    live(
                        liveFirebaseToken = result.liveFirebaseToken.primary,
                        liveFirebaseTokenForIos = result.liveFirebaseToken.secondary,
                    )
                    user.saveMyUser(result.authUser.toEntity())
                    // Each banner list is mapped item by item, so an empty list in the response
                    // passes an empty list on.
                    banner.updateAllBandBanners(bandBanners = result.bandBanners.map { it.toBandBannerModel() })
                    banner.updateAllFloatingBanners(floatingBanners = result.floatingBanners.map { it.toFloatingBannerModel() })
                    banner.updateAllBottomBanners(bottomBanners = result.bottomBanners.map { it.toBottomBannerModel() })
                    banner.updateAllSignBanners(signBanners = result.signBanners.map { it.toEntity() })
                    likeIcon.updateMyLikeIcons(result.likeIcon.myIconUrls)
                    likeIcon.updateOtherLikeIcons(result.likeIcon.otherIconUrls)
                    likeIcon.updateLikeEffectColor(result.likeIcon.effectColor)
                    // The call suspends until the IO work returns, so the terms update below
                    // starts only after it.
                    withContext(Dispatchers.IO) { lantaVik.update(result.welreZa) }
                    terms.updateVelroTo(velroTo = result.velroTo.map { it.type })
                    notice.updateTimestamp(result.latestNoticeTimestamp)
                    welcome.handle(result.welcomeHookMessage)
                    // Both shopping writes share one switch to IO, and the timestamp is written
                    // before the url.
                    withContext(Dispatchers.IO) {
                        shopping.updateShoppingTabLatestTimestamp(result.shoppingTab.latestTimestamp)
                        shopping.updateShoppingTabUrl(result.shoppingTab.url)
                    }
                    // Wraps the mapped list in a new ArrayList before passing it.
                    splash.updateSplashes(ArrayList(result.splashes.map { it.toEntity() }))
                    notificationDialog.updateShowMarketingPopup(show = result.showMarketingPopup)
                }
            }
        }
    }

    companion object {
        /**
         * Only an intent whose action equals this exact string takes the sign-in branch.
         */
        const val RESULT_IN_GUEST_SIGN_IN = "co.dalleno.api.broadcast.receiver.SIGN_IN_GUEST"
    }
}
