/*
 * Runs the app's launch request and turns the answer into domain objects. It gathers app version,
 * device model, OS version, device id, locale, country code and time zone from DeviceInfo, makes
 * one suspending repository fetch with them, and maps the response field by field into a
 * LaunchResultDomain. invoke is the only entry point and keeps no state, so each call repeats the
 * fetch. Exceptions from the device lookups or the fetch are not caught here and reach the caller.
 */
package launch.usecase

import app.torsazo.AgreedTermDomain
import app.launch4.LaunchAppUpdateDomain
import app.launch4.LaunchAuthTokenDomain
import app.launch4.LaunchAuthUserDomain
import app.launch4.LaunchBandBannerDomain
import app.launch4.LaunchBottomBannerDomain
import app.launch4.LaunchFloatingBannerDomain
import app.launch4.LaunchLikeIconDomain
import app.launch4.LaunchLiveFirebaseTokenDomain
import app.launch4.LaunchResultDomain
import app.launch4.LaunchLantaVikDomain
import app.launch4.LaunchShoppingTabDomain
import app.launch4.LaunchSignBannerDomain
import app.launch4.LaunchSplashDomain
import launch.repository.LaunchRepository
import device.DeviceInfo

/**
 * Needs the repository for the fetch and the device info source for every request parameter.
 */
class StartLaunchUseCase(
    val repository : LaunchRepository,
    val device : DeviceInfo
) {
    /**
     * Builds a fresh LaunchResultDomain from a single fetchLaunchResult call; the arguments are
     * passed by position, so any change to their order must follow the repository's parameter
     * order exactly.
     */
    suspend operator fun invoke(): LaunchResultDomain {
        // Read once and reused for both the model and the OS version arguments.
        val deviceContext = device.deviceContext()
        // Only its deviceId is sent with the request.
        val deviceIdentifier = device.deviceIdentifier()
        // Locale, country code and time zone come from the config info, model and OS version from
        // the device context, the app version from the software info.
        val info = device.getConfigInfo()

        //api 호출
        val launchData = repository.fetchLaunchResult(device.softwareInfo().appInfo.version,deviceContext.deviceInfo.deviceModel,deviceIdentifier.deviceId,info.locale,device.info().inner.value,deviceContext.deviceInfo.osVersion,info.countryCode,info.timeZone)

        // Nested response objects are rebuilt as domain types: appUpdate stays null when the
        // response has none, lists keep their order and are mapped element by element, and velroTo
        // keeps only terms equal to the type of some entry in AgreedTermDomain.all, taking the
        // first match and dropping the rest, so three terms with one unrecognized yield two. Plain
        // fields such as hasOnGoingLive, latestNoticeTimestamp and invitationImageUrl pass through
        // unchanged.
        return LaunchResultDomain(
            appUpdate = launchData.appUpdate?.let { LaunchAppUpdateDomain(title = it.title, description = it.description, downloadUrl = it.downloadUrl, requiredMinVersion = it.requiredMinVersion, isCompulsory = it.isCompulsory) },
            hasOnGoingLive = launchData.hasOnGoingLive,
            liveFirebaseToken = LaunchLiveFirebaseTokenDomain(primary = launchData.liveFirebaseToken.primary, secondary = launchData.liveFirebaseToken.secondary),
            authToken = LaunchAuthTokenDomain(accessToken = launchData.authToken.accessToken, accessTokenExpireTimestamp = launchData.authToken.accessTokenExpireTimestamp, refreshToken = launchData.authToken.refreshToken, tokenType = launchData.authToken.tokenType),
            authUser = LaunchAuthUserDomain(id = launchData.authUser.id, tag = launchData.authUser.tag, name = launchData.authUser.name, type = launchData.authUser.type, profileUrl = launchData.authUser.profileUrl, isActivated = launchData.authUser.isActivated, birthYear = launchData.authUser.birthYear, gender = launchData.authUser.gender, isSmsAuthorized = launchData.authUser.isSmsAuthorized, apiLevel = launchData.authUser.apiLevel),
            bandBanners = launchData.bandBanners.map { LaunchBandBannerDomain(id=it.id, scheme=it.scheme, title=it.title, bannerType=it.bannerType, firstBackgroundColor=it.firstBackgroundColor, secondBackgroundColor=it.secondBackgroundColor, textColor=it.textColor, imageUrl=it.imageUrl, displayDayTerm=it.displayDayTerm) },
            floatingBanners = launchData.floatingBanners.map { LaunchFloatingBannerDomain(id=it.id, scheme=it.scheme, title=it.title, bannerType=it.bannerType, firstBackgroundColor=it.firstBackgroundColor, secondBackgroundColor=it.secondBackgroundColor, textColor=it.textColor, imageUrl=it.imageUrl, displayDayTerm=it.displayDayTerm) },
            bottomBanners = launchData.bottomBanners.map { LaunchBottomBannerDomain(id=it.id, scheme=it.scheme, imageUrl=it.imageUrl, widthPx=it.widthPx, heightPx=it.heightPx) },
            signBanners = launchData.signBanners.map { LaunchSignBannerDomain(id=it.id, scheme=it.scheme, imageUrl=it.imageUrl, widthPx=it.widthPx, heightPx=it.heightPx, firstBackgroundColor=it.firstBackgroundColor, secondBackgroundColor=it.secondBackgroundColor) },
            likeIcon = LaunchLikeIconDomain(effectColor = launchData.likeIcon.effectColor, myIconUrls = launchData.likeIcon.myIconUrls, otherIconUrls = launchData.likeIcon.otherIconUrls),
            welreZa = launchData.welreZa.map { LaunchLantaVikDomain(sequence=it.sequence, url=it.url, startTimestamp=it.startTimestamp, endTimestamp=it.endTimestamp) },
            velroTo = launchData.velroTo.mapNotNull { term ->  AgreedTermDomain.all.firstOrNull { it.type == term} },
            latestNoticeTimestamp = launchData.latestNoticeTimestamp,
            welcomeHookMessage = launchData.welcomeHookMessage,
            shoppingTab = LaunchShoppingTabDomain(latestTimestamp = launchData.shoppingTab.latestTimestamp, url = launchData.shoppingTab.url),
            splashes = launchData.splashes.map { LaunchSplashDomain(sequence=it.sequence, imageUrl=it.imageUrl, isSlideAnimationRequired=it.isSlideAnimationRequired, activatedTimestamp=it.activatedTimestamp, deactivatedTimestamp=it.deactivatedTimestamp) },
            showMarketingPopup = launchData.showMarketingPopup,
            invitationImageUrl = launchData.invitationImageUrl
        )

    }

}
