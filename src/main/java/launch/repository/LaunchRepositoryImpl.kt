package launch.repository

import androidx.datastore.preferences.core.edit
import app.launch.CommentListItemTypes
import app.launch.LaunchAppUpdateData
import app.launch.LaunchAuthTokenData
import app.launch.LaunchAuthUserData
import app.launch.LaunchBandBannerData
import app.launch.LaunchBottomBannerData
import app.launch.LaunchFloatingBannerData
import app.launch.LaunchLikeIconData
import app.launch.LaunchLiveFirebaseToken
import app.launch.LaunchResult
import app.launch.LaunchLantaVik
import app.launch.LaunchShoppingTab
import app.launch.LaunchSignBanner
import app.launch.LaunchSplash
import app.launch2.LaunchCountFlow
import app.launch2.LaunchCountStore
import app.launch2.LaunchCounterIncrementLambda
import app.launch3.LaunchApi
import co.dalleno.launch.data.source.remote.model.request.LaunchRequest
import co.dalleno.launch.data.source.remote.model.request.NotificationStatisticsRequest
import java.util.Locale

internal class LaunchRepositoryImpl(
    private val api: LaunchApi,
    private val dataStore : LaunchCountStore,
) : LaunchRepository {

    override fun observeSettings(): LaunchCountFlow {
        // The flow reads the preferences held by the same store that clearLocalData edits, so a
        // clear is seen by collectors of this flow.
        return LaunchCountFlow(dataStore.dataStore.data, dataStore)
    }

    override suspend fun clearLocalData() {
        // The edit is applied through LaunchCounterIncrementLambda with null as its second
        // argument; the whole change runs as one DataStore transaction.
        dataStore.dataStore.edit(LaunchCounterIncrementLambda(dataStore, null))
    }

    override suspend fun sendNotificationStatistics(agreeNotification: Boolean) {
        api.updateNotificationStatus(NotificationStatisticsRequest(agreeNotification = agreeNotification))
    }

    override suspend fun clearRemoteData() {
        // Despite the name, this only calls recordLaunch on the API; nothing is cleared locally
        // here.
        api.recordLaunch()
    }

    override suspend fun start(
        versionName: String,
        osVer: String,
        deviceId: String,
        locale: Locale,
        mobileCarrier: String,
        timezone: String,
        adId: String,
        pushToken: String
    ): LaunchResult {
        // The locale is sent through Locale.toString(), so the language value looks like "ko_KR"
        // rather than a language tag such as "ko-KR".
        val response = api.updateLaunch(LaunchRequest(
            versionName = versionName,
            osVer = osVer,
            deviceId = deviceId,
            language = locale.toString(),
            mobileCarrier = mobileCarrier,
            timezone = timezone,
            adId = adId,
            pushToken = pushToken
        ))
        // The update block is optional: when the response carries no update, androidUpdate stays
        // null and LaunchResult reports no pending update.
        val androidUpdate = response.update?.run {
            val finalUrl = url
            // 업데이트 엔티티 생성
            LaunchAppUpdateData(
                title = title,
                description = message,
                marketUrl = finalUrl,
                enforce = enforce,
                minVersion = minimumVersion
            )
        }
        // Everything the app needs at launch is built from this single response; each server list
        // is mapped one to one, so an empty list gives an empty list in the result.
        return LaunchResult(
            update = androidUpdate,
            isLive = response.user.live,
            rtdbToken = LaunchLiveFirebaseToken(response.rtdbToken, response.rtdbTokenKr),
            authToken = with(response.authToken) {
                // The token is copied field by field with no checks, so an expiry or type value is
                // passed on exactly as the server sent it.
                LaunchAuthTokenData(
                    accessToken = accessToken,
                    expiresIn = expiresIn,
                    refreshToken = refreshToken,
                    tokenType = tokenType,
                )
            },
            authUser = with(response.user) {
                LaunchAuthUserData(
                    userId = userId,
                    userTag = userTag,
                    userName = userName,
                    userType = userType,
                    profileUrl = profileUrl,
                    active = active,
                    birthYear = birthYear,
                    gender = gender,
                    smsAuth = smsAuth,
                    apiLevel = apiLevel
                )
            },
            bandBanner = response.bannerList.map {
                // Band and floating banners take the same fields but are kept as separate types,
                // so the two can diverge without touching each other.
                LaunchBandBannerData(
                    bannerId = it.bannerId,
                    scheme = it.scheme,
                    title = it.title,
                    bannerType = it.bannerType,
                    bgColor1 = it.bgColor1,
                    bgColor2 = it.bgColor2,
                    textColor = it.textColor,
                    imageUrl = it.imageUrl,
                    displayDayTerm = it.displayDayTerm,
                )
            },
            floatingBanner = response.floatingBannerList.map {
                LaunchFloatingBannerData(
                    bannerId = it.bannerId,
                    scheme = it.scheme,
                    title = it.title,
                    bannerType = it.bannerType,
                    bgColor1 = it.bgColor1,
                    bgColor2 = it.bgColor2,
                    textColor = it.textColor,
                    imageUrl = it.imageUrl,
                    displayDayTerm = it.displayDayTerm,
                )
            },
            bottomBanner = response.bottomBannerList.map {
                LaunchBottomBannerData(
                    bannerId = it.bannerId,
                    scheme = it.scheme,
                    imageUrl = it.imageUrl,
                    width = it.width,
                    height = it.height,
                )
            },
            signBanner = response.loginBannerList.map {
                LaunchSignBanner(
                    bannerId = it.bannerId,
                    scheme = it.scheme,
                    imageUrl = it.imageUrl,
                    width = it.width,
                    height = it.height,
                    bgColor1 = it.bgColor1,
                    bgColor2 = it.bgColor2,
                )
            },
            likeIcon = with(response.likeIcon) {
                // When the response has no like icon, both image lists fall back to empty and the
                // effect color to "#FF0082", so callers always receive a non-null
                // LaunchLikeIconData.
                LaunchLikeIconData(
                    myImageUrlList = this?.myImageUrlList ?: emptyList(),
                    yourImageUrlList = this?.yourImageUrlList ?: emptyList(),
                    buttonEffectColor = this?.buttonEffectColor ?: "#FF0082",
                )
            },
            lantaVik = response.lantaVikList.map {
                LaunchLantaVik(
                    logoSeq = it.logoSeq,
                    imageUrl = it.imageUrl,
                    startAt = it.startAt,
                    endAt = it.endAt,
                )
            },
            velroToType = response.velroToTypeList.mapNotNull { code ->
                // 코드가 일치하지 않는 항목은 제외
                CommentListItemTypes.searchByCodeOrNull(code)
            },
            latestNoticeAt = response.latestNoticeAt,
            welcomeHookMessage = response.welcomeHookMessage,
            shoppingTab = with(response.run { shoppingTabUpdatedAt to shoppingTabUrl }) {
                // The shopping tab time and URL are paired and then unpacked, with updatedAt taken
                // from first and url from second; swapping the pair order would swap the two
                // fields.
                LaunchShoppingTab(
                    updatedAt = first,
                    url = second,
                )
            },
            splash = response.splashList.map {
                LaunchSplash(
                    splashSeq = it.splashSeq,
                    imageUrl = it.imageUrl,
                    slide = it.slide,
                    startAt = it.startAt,
                    endAt = it.endAt,
                )
            },
            isShowMarketingPopup = response.showMarketingPopup,
            invitationImageUrl = response.invitationImageUrl
        )
    }
}
