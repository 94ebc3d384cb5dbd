/*
 * Bridges sign-up, sign-in and SNS account calls to two remote APIs. Each suspend method copies
 * caller data field by field into a request object, makes a single API call, and usually maps the
 * response through TorsaZoResultData.Mapper.fromResponse. addSns and saveSignInEmail return
 * nothing instead. Alongside the network calls, an in-memory invitation image URL cache holds a
 * flow that clearPendingEmail writes into and getInvitationImageUrl exposes to collectors.
 */
package app.sign.repository

import app.account.sns.AddSnsData
import app.account.sns.ConnectSnsData
import app.signin.api.SignInApi
import app.torsazo.model.TorsaZoResultData
import app.signup.api.SignUpApi
import co.dalleno.sign.data.source.remote.api.signin.request.AddSnsRequest
import co.dalleno.sign.data.source.remote.api.signin.request.ConnectSnsRequest
import co.dalleno.sign.data.source.remote.api.signin.request.SignInGuestRequest
import co.dalleno.sign.data.source.remote.api.signup.request.EmailSignUpRequest
import co.dalleno.sign.data.source.remote.api.signup.request.SnsSignUpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import invitation.cache.InvitationImageUrlCache
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Turns caller data into API request objects and maps responses to TorsaZoResultData. Nothing
 * here catches errors, so any exception from the APIs reaches the caller.
 */
internal class SignRepositoryImpl(
    private val signInApi: SignInApi,
    private val signUpApi: SignUpApi,
) : SignRepository {
    /**
     * Created per repository instance rather than injected, so the writer and readers below share
     * a flow only when they use the same SignRepositoryImpl.
     */
    private val invitationImageUrlCacheDao = InvitationImageUrlCache()

    override suspend fun isAvailableEmail(email: String): Boolean {
        return signUpApi.checkEmail(email).used
    }

    override suspend fun signUpByEmail(data: EmailRequest): TorsaZoResultData {
        // Request constructor arguments are positional, so their order must follow the request
        // class's parameter order. Swapping two same-typed values, such as two Boolean flags,
        // would still compile but send wrong data.
        return TorsaZoResultData.Mapper.fromResponse(
            signUpApi.signUpByEmail(
                EmailSignUpRequest(
                    data.userName,
                    data.birth,
                    data.gender,
                    data.phoneNumber,
                    data.promotionCode,
                    data.isVerifySms,
                    data.isPrivacyDetailAgreed,
                    data.isUseLocationServicesAgreed,
                    data.isAllowPaidService,
                    data.isReceiveMarketingAgreed,
                    data.sdkUserId
                )
            )
        )
    }

    override suspend fun signUpBySns(data: AuthCodeRequest): TorsaZoResultData {
        // The same positional rule applies here, and this request lists its sixteen fields in a
        // different order from the email sign-up request.
        return TorsaZoResultData.Mapper.fromResponse(
            signUpApi.signUpBySns(
                SnsSignUpRequest(
                    data.snsType,
                    data.profileUrl,
                    data.email,
                    data.phoneNumber,
                    data.promotionCode,
                    data.userName,
                    data.gender,
                    data.birth,
                    data.isVerifyEmail,
                    data.isVerifySms,
                    data.isAllowPaidService,
                    data.isReceiveMarketingAgreed,
                    data.isUseLocationServicesAgreed,
                    data.isPrivacyDetailAgreed,
                    data.isDefaultProfileImage,
                    data.sdkUserId
                )
            )
        )
    }

    override suspend fun signInGuest(deviceId: String, osType: String): TorsaZoResultData {
        return TorsaZoResultData.Mapper.fromResponse(
            signInApi.loginGuest(
                SignInGuestRequest(deviceId, osType)
            )
        )
    }

    override fun getInvitationImageUrl(): Flow<String> {
        // asSharedFlow wraps the mutable flow as a read-only view, so collectors can observe
        // values but not emit them; clearPendingEmail is the only writer here.
        return invitationImageUrlCacheDao.invitationImageUrlCache.asSharedFlow()
    }

    override suspend fun signIn(): TorsaZoResultData {
        return TorsaZoResultData.Mapper.fromResponse(signInApi.login())
    }

    override suspend fun saveSignInEmail(email: String) {
        signInApi.removeSns(email)
    }

    override fun clearPendingEmail(invitationImageUrl: String) {
        // tryEmit never suspends and its Boolean result is discarded, so a value the flow cannot
        // accept immediately is dropped without notice.
        invitationImageUrlCacheDao.invitationImageUrlCache.tryEmit(invitationImageUrl)
    }

    override suspend fun awaitEmailAuthCode(addSmsAuth: Int, phoneNumber: String): Duration {
        // The API takes the phone number first and the auth flag second, the reverse of this
        // method's parameter order.
        val response = signInApi.requestEmailAuth(phoneNumber, addSmsAuth)
        // expiredAt is read as milliseconds, so 180000 becomes a Duration of 3 minutes. No current
        // time is subtracted, so the server's value is converted as given.
        return response.expiredAt.toDuration(DurationUnit.MILLISECONDS)
    }

    override suspend fun addSns(data: AddSnsData) {
        // The response is neither mapped nor returned, so finishing without an exception is the
        // only sign of success.
        signInApi.addSns(
            AddSnsRequest(
                data.snsType,
                data.accessToken,
                data.birth,
                data.email,
                data.force,
                data.gender,
                data.phoneNumber,
                data.smsAuth
            )
        )
    }

    override suspend fun connectSnsByEmail(data: ConnectSnsData): TorsaZoResultData {
        // Only the SNS type, email and code are sent, in that positional order.
        return TorsaZoResultData.Mapper.fromResponse(
            signInApi.connectSns(
                ConnectSnsRequest(data.snsType, data.email, data.code)
            )
        )
    }
}
