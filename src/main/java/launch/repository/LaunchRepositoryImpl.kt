/*
 * Implements LaunchRepository on top of two collaborators: a remote LaunchApi and a
 * LaunchCountStore that exposes a preferences DataStore. The settings methods work on
 * dataStore.prefDataStore, and the network methods forward calls to api. fetchLaunchResult sends
 * the device and app details in one request, waits for the response, then copies each part of it
 * into LaunchResultData field by field. The class keeps no state of its own beyond its two
 * constructor dependencies.
 */
package launch.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.launch.LaunchAppUpdateData
import app.launch.LaunchAuthTokenData
import app.launch.LaunchAuthUserData
import app.launch.LaunchBandBannerData
import app.launch.LaunchBottomBannerData
import app.launch.LaunchFloatingBannerData
import app.launch.LaunchLantaVikData
import app.launch.LaunchLikeIconData
import app.launch.LaunchLiveFirebaseTokenData
import app.launch.LaunchResultData
import app.launch.LaunchShoppingTabData
import app.launch.LaunchSignBannerData
import app.launch.LaunchSplashData
import app.launch2.LaunchCountFlow
import app.launch2.LaunchCountStore
import app.launch2.LaunchCounterIncrementLambda
import app.launch3.LaunchApi
import co.dalleno.common.type.VelroToType
import co.dalleno.launch.data.source.remote.model.request.LaunchRequest
import co.dalleno.launch.data.source.remote.model.request.NotificationStatisticsRequest

/**
 * Internal, so only code in the same module can create it; callers reach it through
 * LaunchRepository.
 */
internal class LaunchRepositoryImpl(
    private val api: LaunchApi,
    private val dataStore : LaunchCountStore,
) : LaunchRepository {

    override fun observeSettings(): LaunchCountFlow {
        // Each call builds a new LaunchCountFlow wrapper, but the wrapper reads the store's single
        // data flow and also gets the store itself.
        return LaunchCountFlow(dataStore.prefDataStore.data, dataStore)
    }

    override suspend fun clearLocalData() {
        // The cast lets the LaunchCounterIncrementLambda instance, built here with null, serve as
        // the edit transform; if that object does not implement this function type, the cast
        // throws ClassCastException at run time. edit suspends until the transform has been
        // applied and written.
        dataStore.prefDataStore.edit(LaunchCounterIncrementLambda(dataStore, null) as suspend (MutablePreferences) -> Unit)
    }

    override suspend fun sendNotificationStatistics(agreeNotification: Boolean) {
        // The flag is sent as osNoti, and the call's result is discarded; nothing here catches an
        // exception from api, so any failure reaches the caller.
        api.updateNotificationStatus(NotificationStatisticsRequest(osNoti = agreeNotification))
    }

    override suspend fun recordLaunch() {
        // Takes no arguments and ignores any result, so it serves only as a signal to the server.
        api.recordLaunch()
    }

    /**
     * Every parameter goes into LaunchRequest unchanged, with no checks, so an empty string is
     * sent as it is.
     */
    override suspend fun fetchLaunchResult(
        appVersion: String,
        device: String,
        deviceId: String,
        locale: String,
        osType: String,
        osVersion: String,
        regionCode: String,
        timezone: String,
    ): LaunchResultData {
        // Mapping begins only after updateLaunch returns, so a thrown error means no partial
        // LaunchResultData is built.
        val response = api.updateLaunch(LaunchRequest(
            appVersion = appVersion,
            device = device,
            deviceId = deviceId,
            locale = locale,
            osType = osType,
            osVersion = osVersion,
            regionCode = regionCode,
            timezone = timezone
        ))
        // The update block is optional: when the response carries no update, androidUpdate stays
        // null and LaunchResultData reports no pending update.
        val androidUpdate = response.update?.run {
            // Inside run, title, message, enforce and minimumVersion come from the update object.
            // message becomes description and enforce becomes isCompulsory.
            val finalUrl = url
            // 업데이트 엔티티 생성
            LaunchAppUpdateData(
                title = title,
                description = message,
                downloadUrl = finalUrl,
                isCompulsory = enforce,
                requiredMinVersion = minimumVersion
            )
        }
        // hasOnGoingLive comes from the user block's live flag, and the two database tokens are
        // passed in the order rtdbToken, rtdbTokenKr.
        return LaunchResultData(
            appUpdate = androidUpdate,
            hasOnGoingLive = response.user.live,
            liveFirebaseToken = LaunchLiveFirebaseTokenData(response.rtdbToken, response.rtdbTokenKr),
            authToken = with(response.authToken) {
                // expiresIn is passed through without conversion, so the timestamp keeps whatever
                // unit the server uses.
                LaunchAuthTokenData(
                    accessToken = accessToken,
                    accessTokenExpireTimestamp = expiresIn,
                    refreshToken = refreshToken,
                    tokenType = tokenType,
                )
            },
            authUser = with(response.user) {
                // Apart from the renames, active becomes isActivated and smsAuth becomes
                // isSmsAuthorized.
                LaunchAuthUserData(
                    id = userId,
                    tag = userTag,
                    name = userName,
                    type = userType,
                    profileUrl = profileUrl,
                    isActivated = active,
                    birthYear = birthYear,
                    gender = gender,
                    isSmsAuthorized = smsAuth,
                    apiLevel = apiLevel
                )
            },
            bandBanners = response.bannerList.map {
                // The band and floating banner mappings copy the same nine source fields into
                // different types; if a field is added, keep both in step. An empty list maps to
                // an empty list.
                LaunchBandBannerData(
                    id = it.bannerId,
                    scheme = it.scheme,
                    title = it.title,
                    bannerType = it.bannerType,
                    firstBackgroundColor = it.bgColor1,
                    secondBackgroundColor = it.bgColor2,
                    textColor = it.textColor,
                    imageUrl = it.imageUrl,
                    displayDayTerm = it.displayDayTerm,
                )
            },
            floatingBanners = response.floatingBannerList.map {
                LaunchFloatingBannerData(
                    id = it.bannerId,
                    scheme = it.scheme,
                    title = it.title,
                    bannerType = it.bannerType,
                    firstBackgroundColor = it.bgColor1,
                    secondBackgroundColor = it.bgColor2,
                    textColor = it.textColor,
                    imageUrl = it.imageUrl,
                    displayDayTerm = it.displayDayTerm,
                )
            },
            bottomBanners = response.bottomBannerList.map {
                // widthPx and heightPx take width and height as they are, with no unit conversion.
                LaunchBottomBannerData(
                    id = it.bannerId,
                    scheme = it.scheme,
                    imageUrl = it.imageUrl,
                    widthPx = it.width,
                    heightPx = it.height,
                )
            },
            signBanners = response.loginBannerList.map {
                // loginBannerList feeds signBanners and adds the two background colours to the
                // fields a bottom banner has.
                LaunchSignBannerData(
                    id = it.bannerId,
                    scheme = it.scheme,
                    imageUrl = it.imageUrl,
                    widthPx = it.width,
                    heightPx = it.height,
                    firstBackgroundColor = it.bgColor1,
                    secondBackgroundColor = it.bgColor2,
                )
            },
            likeIcon = with(response.likeIcon) {
                // this may be null, so each field has its own fallback. With no likeIcon, the
                // result is two empty lists and "#FF0082", and the colour fallback also applies
                // when only buttonEffectColor is null.
                LaunchLikeIconData(
                    myIconUrls = this?.myImageUrlList ?: emptyList(),
                    otherIconUrls = this?.yourImageUrlList ?: emptyList(),
                    effectColor = this?.buttonEffectColor ?: "#FF0082",
                )
            },
            welreZa = response.lantaVikList.map {
                // After this, velroTo keeps the order of velroToTypeList and repeats an entry when
                // a code repeats, because firstOrNull picks the first VelroToType whose code
                // matches.
                LaunchLantaVikData(
                    sequence = it.logoSeq,
                    url = it.imageUrl,
                    startTimestamp = it.startAt,
                    endTimestamp = it.endAt,
                )
            },
            velroTo = response.velroToTypeList.mapNotNull { code ->
                // 코드가 일치하지 않는 항목은 제외
                VelroToType.entries.firstOrNull { it.code == code }
            },
            latestNoticeTimestamp = response.latestNoticeAt,
            welcomeHookMessage = response.welcomeHookMessage,
            shoppingTab = with(response.run { shoppingTabUpdatedAt to shoppingTabUrl }) {
                // The pair built by run makes first the update timestamp and second the url.
                LaunchShoppingTabData(
                    latestTimestamp = first,
                    url = second,
                )
            },
            splashes = response.splashList.map {
                // startAt and endAt become the activation and deactivation timestamps, and slide
                // becomes isSlideAnimationRequired; the scalar fields after this list are copied
                // directly.
                LaunchSplashData(
                    sequence = it.splashSeq,
                    imageUrl = it.imageUrl,
                    isSlideAnimationRequired = it.slide,
                    activatedTimestamp = it.startAt,
                    deactivatedTimestamp = it.endAt,
                )
            },
            showMarketingPopup = response.showMarketingPopup,
            invitationImageUrl = response.invitationImageUrl
        )
    }
}
