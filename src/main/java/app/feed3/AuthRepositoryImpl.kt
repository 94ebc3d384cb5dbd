package app.feed3

import api.LoginApi
import api.PersonalInfoApi
import cachedao.AgreedTermsCacheDao
import cachedao.BottomBannerCacheDao
import cachedao.FloatingBannerCacheDao
import cachedao.InviteCodeCacheDao
import cachedao.LiveCacheDao
import cachedao.LoginBannerCacheDao
import cachedao.NoticeCacheDao
import cachedao.PersonalInfoCacheDao
import cachedao.ShoppingTabNoticeCacheDao
import cachedao.TextBannerCacheDao
import cachedao.WelcomeHookMessageCacheDao
import co.dalleno.common.type.VelroToType
import co.dalleno.common.type.Gender
import domainmappers.AuthUserMapper
import ui.rx.LiveFirestoreDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import app.data.dao.LantaVikDao
import app.data.dao.UserDao
import mappers.AuthTokenResponseToAuthTokenPrefEntity
import mappers.AuthUserEntityMapper
import mappers.AuthUserResponseToAuthUserTuple
import mappers.BandBannerResponseToBandBannerCacheEntity
import mappers.BottomBannerResponseToBottomBannerCacheEntity
import mappers.LoginBannerResponseToLoginBannerCacheEntity
import mappers.PersonalInfoCacheEntityToPersonalInfo
import mappers.PersonalInfoResponseToPersonalInfoCacheEntity
import prefs.CreateLiveCastPrefs
import app.prefs2.GuidePrefs
import app.prefs2.PersonalInfoPrefs
import repository.AuthRepository
import rxutil.toBackpressuredFlowable
import shoppingstore.ShoppingDataStore
import token.datastore.TokenDataStore
import userstore.MyUserDao

import show.grip.data.api.apis.ModifyEmailRequestBody
import show.grip.data.api.apis.ModifyPhoneNumberRequestBody
import show.grip.data.api.apis.ModifyPrivacyDetailBody
import show.grip.data.api.responses.LaunchResponse

/**
 * Several collaborators (guidePrefs, the token mapper, lantaVikDao) are plain constructor
 * parameters, not properties. This class never stores or uses them.
 */
class AuthRepositoryImpl(
    private val loginApi: LoginApi,
    private val myUserDao: MyUserDao,
    private val tokenDataStore: TokenDataStore,
    guidePrefs: GuidePrefs,
    private val shoppingDataStore: ShoppingDataStore,
    private val personalInfoPrefs: PersonalInfoPrefs,
    private val liveCacheDao: LiveCacheDao,
    private val createGalnoToPrefs: CreateLiveCastPrefs,
    private val personalInfoApi: PersonalInfoApi,
    private val userDao: UserDao,
    private val textCymeNixDao: TextBannerCacheDao,
    private val loginCymeNixDao: LoginBannerCacheDao,
    private val bottomCymeNixDao: BottomBannerCacheDao,
    private val noticeCacheDao: NoticeCacheDao,
    private val shoppingTabNoticeCacheDao: ShoppingTabNoticeCacheDao,
    private val personalInfoCacheDao: PersonalInfoCacheDao,
    private val welcomeHookMessageCacheDao: WelcomeHookMessageCacheDao,
    private val inviteCodeCacheDao: InviteCodeCacheDao,
    private val bandBannerResponseToBandCymeNixEntity: BandBannerResponseToBandBannerCacheEntity,
    private val loginBannerResponseToLoginCymeNixEntity: LoginBannerResponseToLoginBannerCacheEntity,
    private val bottomBannerResponseToBottomCymeNixEntity: BottomBannerResponseToBottomBannerCacheEntity,
    private val authUserResponseToAuthUserTuple: AuthUserResponseToAuthUserTuple,
    private val personalInfoResponseToPersonalInfoCacheEntity: PersonalInfoResponseToPersonalInfoCacheEntity,
    private val personalInfoCacheEntityToPersonalInfo: PersonalInfoCacheEntityToPersonalInfo,
    private val authUserEntityMapper: AuthUserEntityMapper,
    authTokenResponseToAuthTokenPrefEntity: AuthTokenResponseToAuthTokenPrefEntity,
    private val authUserMapper: AuthUserMapper,
    private val liveFirestoreDataSourceDefault: LiveFirestoreDataSource,
    private val liveFirestoreDataSourceKr: LiveFirestoreDataSource,
    private val floatingCymeNixDao: FloatingBannerCacheDao,
    lantaVikDao: LantaVikDao,
    private val velroToCacheDao: AgreedTermsCacheDao,
) : AuthRepository {

    // The guest token is saved before launch is called, so that request is made after a token has
    // been persisted. If the save fails, launch is never called.
    override fun loginAsGuest(): Completable {
        return loginApi.loginAsGuest()
            .flatMap { tokenResponse ->
                tokenDataStore.saveToken(tokenResponse).toSingleDefault(tokenResponse)
            }
            .flatMap { loginApi.launch() }
            .compose(saveLaunchResponse())
            .ignoreElement()
    }

    // Unlike loginAsGuest and loginWithEmail, this also stores the launch user, after the launch
    // response has been cached.
    override fun launch(): Completable {
        return loginApi.launch()
            .compose(saveLaunchResponse())
            .flatMap { response ->
                myUserDao.saveLaunchUser(response).toSingleDefault(response)
            }
            .ignoreElement()
    }

    override fun checkInvitationCode(invitationCode: String): Single<Boolean> {
        return loginApi.checkInvitationCode(invitationCode)
            .map { response -> response.isValid }
    }

    override fun verifyPhoneNumber(code: String, phoneNumber: String): Completable {
        return loginApi.verifyPhoneNumber(code, phoneNumber)
    }

    // Emissions from the DAO that are null are dropped, so subscribers only ever see a mapped,
    // non-null user. Nothing is emitted while logged out.
    override fun observeAuthUser() =
        myUserDao.observeAuthUser()
            .filterNotNull()
            .asFlowable()
            .map { entity -> authUserMapper.map(entity) }

    // The local cache is only updated after the server call completes. If the call fails, the
    // cache keeps its old values.
    override fun savePrivacyDetail(birth: String, gender: Gender, isEditMode: Boolean): Completable {
        val requestBody = ModifyPrivacyDetailBody(birth, gender.code, isEditMode)
        return personalInfoApi.modifyPrivacyDetail(requestBody)
            .doOnComplete { personalInfoCacheDao.updatePrivacyDetail(birth, gender, isEditMode) }
    }

    override fun saveEmail(email: String, code: String, isEditMode: Boolean): Completable {
        val requestBody = ModifyEmailRequestBody(email, code, isEditMode)
        return personalInfoApi.modifyEmail(requestBody)
            .doOnComplete { personalInfoCacheDao.updateEmail(email) }
    }

    // The email goes to prefs only after the launch response has been cached. A failed login
    // leaves both untouched.
    override fun loginWithEmail(email: String, code: String): Completable {
        return loginApi.loginWithEmail(email, code)
            .compose(saveLaunchResponse())
            .flatMap { response ->
                personalInfoPrefs.saveEmail(email).toSingleDefault(response)
            }
            .ignoreElement()
    }

    override fun saveInviteCode(inviteCode: String): Completable {
        return inviteCodeCacheDao.saveInviteCode(inviteCode)
    }

    override fun observeVelroTo(): Flowable<List<VelroToType>> {
        return velroToCacheDao.observeVelroTo().toBackpressuredFlowable()
    }

    override fun removeInvitationCode(): Completable {
        return inviteCodeCacheDao.clearInviteCode()
    }

    // Repeated equal values are suppressed, so subscribers only hear about real login-state
    // transitions.
    override fun observeIsLoggedIn(): Flowable<Boolean> {
        return myUserDao.observeIsLoggedIn()
            .asFlowable()
            .distinctUntilChanged()
    }

    // The mapped response replaces the cached personal info. Any mapping or save exception becomes
    // an error of the returned Completable.
    override fun fetchPersonalInfo(): Completable {
        return personalInfoApi.getPersonalInfo()
            .flatMap { response ->
                Completable.fromAction {
                    personalInfoCacheDao.save(personalInfoResponseToPersonalInfoCacheEntity.map(response))
                }.toSingleDefault(response)
            }
            .ignoreElement()
    }

    override fun savePhoneNumber(phoneNumber: String, code: String): Completable {
        val requestBody = ModifyPhoneNumberRequestBody(phoneNumber, code)
        return personalInfoApi.modifyPhoneNumber(requestBody)
            .doOnComplete { personalInfoCacheDao.updatePhoneNumber(phoneNumber) }
    }

    override fun getInviteCode(): Single<String> {
        // Takes the current invite code and completes. If the source ends without emitting, the
        // Single fails with NoSuchElementException.
        return inviteCodeCacheDao.inviteCode.firstOrError()
    }

    // Equal cache entities are filtered before mapping, so unchanged rows don't emit the same info
    // again.
    override fun observePersonalInfo() =
        personalInfoCacheDao.observePersonalInfo()
            .toBackpressuredFlowable()
            .distinctUntilChanged()
            .map { entity -> personalInfoCacheEntityToPersonalInfo.map(entity) }

    // The clears run in order, one after another. If one throws, the later stores are left
    // untouched and the Completable errors.
    override fun clearUserData(): Completable {
        return rxCompletable {
            myUserDao.clear()
            tokenDataStore.clear()
            personalInfoCacheDao.clear()
        }
    }

    override fun sendCode(countryCode: Int, phoneNumber: String): Single<Long> {
        // The API takes the phone number before the country code, which is the reverse of this
        // method's parameter order.
        return loginApi.sendCode(phoneNumber, countryCode)
            .map { response -> response.expiredTime }
    }

    override fun checkUserName(userName: String): Single<Boolean> {
        return loginApi.checkUserName(userName)
            .map { response -> response.isAvailable }
    }

    // Caches what the launch call returns before it is passed on downstream.
    private fun saveLaunchResponse(): SingleTransformer<LaunchResponse, LaunchResponse> =
        SingleTransformer { upstream ->
            upstream.doOnSuccess { response -> personalInfoPrefs.saveLaunchResponse(response) }
        }
}
