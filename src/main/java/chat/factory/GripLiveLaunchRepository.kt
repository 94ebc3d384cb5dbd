/*
 * Sends a launch request built from config, software and hardware info, and on success caches the
 * launch result, the auth token and the auth user; routeFlow exposes the cached launch result
 * mapped to the domain model.
 */
package chat.factory

import app.api.launch.LiveLaunchApi as GripLiveLaunchApi
import app.auth.sign.AuthUserPref
import app.auth.token.AuthTokenStore
import app.common2.toBufferedFlowable
import app.config.ConfigInfo
import app.data.DeviceIdentifier
import app.launch.state.LaunchResultHolder
import app.routing.RouteHandler
import app.software.SoftwareInfo
import app.state3.FirebaseProvider
import io.reactivex.Flowable
import io.reactivex.Single
import live.grip.data.launch.model.request.GripLiveLaunchRequest
import app.galnoto.launch.LaunchResult as GripLiveLaunchResultModel

class GripLiveLaunchRepository(
    val launchApi: GripLiveLaunchApi,
    val launchResultCacheDao: LaunchResultHolder,
    val firebaseProvider: FirebaseProvider,
    val authUserPref: AuthUserPref,
    val authTokenPref: AuthTokenStore
) : RouteHandler {

  /**
   * Each read of this property builds a new Flowable from the holder's launchResult.
   */
  override val routeFlow: Flowable<GripLiveLaunchResultModel>
    get() = launchResultCacheDao.launchResult.toBufferedFlowable().map(LaunchResultToModel)

  override fun handleRequest(configInfo: ConfigInfo, softwareInfo: SoftwareInfo, hardwareInfo: DeviceIdentifier): Single<Unit> {
    val appInfo = softwareInfo.appInfo
    val request = GripLiveLaunchRequest(
        hardwareInfo.deviceId,
        appInfo.name,
        configInfo.locale.toString(),
        configInfo.region,
        softwareInfo.osInfo.version,
        appInfo.version,
        hardwareInfo.model
    )
    // Both helpers take this repository and the same hardware info, so the cached result and the
    // user entity carry the same device id.
    val saveLaunchResult = MixedActionLambda(0, this, hardwareInfo)
    val saveAuthUser = AuthAndClickLambda(0, this, hardwareInfo)
    // The doOnSuccess steps run in order, so the launch result reaches the cache before the token
    // and user are saved; any error, including one thrown inside these steps, calls signOut and
    // still reaches the subscriber.
    return launchApi.launchLive(request)
        .doOnSuccess { saveLaunchResult(it) }
        .doOnSuccess { response -> authTokenPref.save(response.toAuthTokenEntity()) }
        .doOnSuccess { saveAuthUser(it) }
        .doOnError { firebaseProvider.signOut() }
        .map { Unit }
  }
}
