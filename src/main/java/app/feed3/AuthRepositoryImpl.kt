package app.feed3

import api.contentqna.BaseDialogBinding
import api.contentqna.MediaContent
import app.data.MemberRepository
import app.datastore.PersonalInfoStore
import app.datastore.StringEmitter
import app.datastore.StringStore
import app.datastore.VelroToHolder
import app.mapper.MyUserEntityMapper
import app.mapper2.MyUserEntityMapper.Companion.toMyUserEntity
import app.mapper2.PersonalInfoCacheMapper
import app.mapper2.PersonalInfoToCacheMapper
import app.model7.AuthUser
import app.model7.PersonalInfo
import co.dalleno.common.type.VelroToType
import co.dalleno.common.type.Gender
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import token.datastore.TokenDataStore
import userdata.UserEntityWriter

import show.grip.data.api.apis.ModifyEmailRequestBody
import show.grip.data.api.apis.ModifyPhoneNumberRequestBody
import show.grip.data.api.apis.ModifyPrivacyDetailBody
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.cache.entity.PersonalInfoCacheEntity

/**
 * The member repository: sign-in, sign-out, leave, phone and email verification, personal info and
 * the agreed terms. The launch response a sign-in, sign-out or leave returns is cached here.
 */
class AuthRepositoryImpl(
    private val loginApi: BaseDialogBinding,
    private val myUserDao: UserEntityWriter,
    private val tokenDataStore: TokenDataStore,
    private val personalInfoApi: MediaContent,
    val personalInfoCacheDao: PersonalInfoStore,
    private val inviteCodeCacheDao: StringStore,
    val velroToCacheDao: VelroToHolder,
) : MemberRepository {

    // Signing out returns the launch of a guest: the tokens are cleared first, then that launch
    // response is cached, its user replacing the stored one. If the call fails, nothing is cleared.
    override fun logoutMember(): Completable = signOutWith(loginApi.logout())

    // Like logoutMember, for the leave call: the account is gone once this completes.
    override fun updateMemberMarketing(): Completable = signOutWith(loginApi.leave())

    private fun signOutWith(call: Single<LaunchResponse>): Completable {
        return call
            .flatMap { response -> clearTokens().toSingleDefault(response) }
            .compose(saveLaunchResponse())
            .ignoreElement()
    }

    override fun observeMemberCode(invitationCode: String): Single<Any> {
        return loginApi.checkInvitationCode(invitationCode)
            .map { response -> response.result }
    }

    override fun fetchMemberSetting(code: String, phoneNumber: String): Completable {
        return loginApi.verifySms(code, phoneNumber)
    }

    // Emissions from the DAO that are null are dropped, so subscribers only ever see a mapped,
    // non-null user. Nothing is emitted while logged out.
    override fun fetchMemberToken(): Flowable<AuthUser> =
        myUserDao.getStateFlow()
            .filterNotNull()
            .asFlowable()
            .map { entity -> MyUserEntityMapper.toMyUser(entity) }

    // The local cache is only updated after the server call completes. If the call fails, the
    // cache keeps its old values.
    override fun signUpMember(birth: String, gender: Gender, isPrivacyDetailAgreed: Boolean): Completable {
        val requestBody = ModifyPrivacyDetailBody(birth, gender.code, isPrivacyDetailAgreed)
        return personalInfoApi.modifyPrivacyDetail(requestBody)
            .doOnComplete { personalInfoCacheDao.editPersonalInfo(PersonalInfoUpdater(birth, gender, isPrivacyDetailAgreed)) }
    }

    override fun verifyMember(email: String, code: String, force: Boolean): Completable {
        val requestBody = ModifyEmailRequestBody(email, code, force)
        return personalInfoApi.modifyEmail(requestBody)
            .doOnComplete { personalInfoCacheDao.editPersonalInfo { it.copy(email = email, emailAuth = true) } }
    }

    // A failed login leaves the caches untouched.
    override fun loginMember(email: String, code: String): Completable {
        return loginApi.loginWithEmail(email, code)
            .compose(saveLaunchResponse())
            .ignoreElement()
    }

    override fun getMemberProfile(inviteCode: String): Completable {
        return Completable.fromAction(StringEmitter(inviteCodeCacheDao, inviteCode))
    }

    override fun observeMemberTerms(): Flowable<List<VelroToType>> {
        return velroToCacheDao.velroTo.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun updateMemberAgreement(): Completable {
        return Completable.fromAction { inviteCodeCacheDao.value.accept("") }
    }

    // Marks the stored user as SMS-authorized; with no stored user nothing is written.
    override fun observeMemberAuth(): Completable {
        return rxCompletable {
            myUserDao.updateEntity { it.copy(isSmsAuthorized = true) }
        }
    }

    // A stored user with an empty id stands for nobody signed in. Repeated equal values are
    // suppressed, so subscribers only hear about real login-state transitions.
    override fun observeMemberSession(): Flowable<Boolean> {
        return myUserDao.getStateFlow()
            .map { entity -> entity != null && entity.userId.isNotEmpty() }
            .asFlowable()
            .distinctUntilChanged()
    }

    override fun observeMemberUserId(): Flowable<String> =
        myUserDao.observeMyUserId().map { it ?: "" }.asFlowable()

    // The mapped response replaces the cached personal info. Any mapping or save exception becomes
    // an error of the returned Completable.
    override fun deleteMember(): Completable {
        return personalInfoApi.getPersonalInfo()
            .flatMap { response ->
                Completable.fromAction {
                    personalInfoCacheDao.state.onNext(PersonalInfoToCacheMapper.toCacheEntity(response))
                }.toSingleDefault(response)
            }
            .ignoreElement()
    }

    override fun findMemberId(phoneNumber: String, code: String): Completable {
        val requestBody = ModifyPhoneNumberRequestBody(phoneNumber, code)
        return personalInfoApi.modifyPhoneNumber(requestBody)
            .doOnComplete { personalInfoCacheDao.editPersonalInfo { it.copy(phoneNumber = phoneNumber, phoneNumberAuth = true) } }
    }

    override fun observeMemberName(): Single<String> {
        // Takes the current invite code and completes.
        return inviteCodeCacheDao.value.firstOrError()
    }

    // Equal cache entities are filtered before mapping, so unchanged rows don't emit the same info
    // again.
    override fun fetchMemberInfo(): Flowable<PersonalInfo> =
        personalInfoCacheDao.state
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .map { entity -> PersonalInfoCacheMapper.toPersonalInfo(entity) }

    // A launch without tokens keeps none: saveLaunchResponse replaces the stored user and marks the
    // personal info INVALID itself.
    private fun clearTokens(): Completable {
        return rxCompletable {
            tokenDataStore.saveAccessToken("")
            tokenDataStore.saveRefreshToken("")
        }
    }

    // The API takes the phone number before the digit count, the reverse of this method's
    // parameter order.
    override fun observeMemberCount(digit: Int, phoneNumber: String): Single<Long> {
        return loginApi.sendSmsAuthCode(phoneNumber, digit)
            .map { response -> response.expiredAt }
    }

    override fun observeMemberGroup(userName: String): Single<Any> {
        return loginApi.getJoinPageInfo(userName)
            .map { response -> response.ret }
    }

    // Caches what the launch call returns before it is passed on downstream: the signed-in user,
    // its tokens and the agreed terms; the cached personal info is marked INVALID until it is
    // fetched again.
    private fun saveLaunchResponse(): SingleTransformer<LaunchResponse, LaunchResponse> =
        SingleTransformer { upstream ->
            upstream.flatMap { response ->
                rxCompletable {
                    myUserDao.saveEntity(response.user.toMyUserEntity())
                    response.authToken?.let { token ->
                        tokenDataStore.saveAccessToken(token.token)
                        tokenDataStore.saveRefreshToken(token.refreshToken)
                        tokenDataStore.saveExpiresIn(token.expireToken)
                    }
                    velroToCacheDao.velroTo.onNext(
                        response.velroToTypeList.map { code ->
                            VelroToType.entries.firstOrNull { it.code == code } ?: VelroToType.UNKNOWN
                        }
                    )
                    personalInfoCacheDao.state.onNext(PersonalInfoCacheEntity.INVALID)
                }.toSingleDefault(response)
            }
        }
}
