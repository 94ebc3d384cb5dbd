package app.sign.usecase

import app.sign.repository.SignRepository
import app.torsazo.TorsaZoResultDomain
import signup.domain.SnsSignUpDomain
import app.sign.repository.AuthCodeRequest

class SignUpBySnsUseCase(
    private val repository: SignRepository,
) {

    /**
     * Copies every SnsSignUpDomain field one to one into AuthCodeRequest without validation or
     * defaults. Several Boolean flags share a type, so a swapped argument would still compile;
     * named arguments guard against that. The request is sent through verifyAuthCode and the
     * result mapped into TorsaZoResultDomain.
     */
    suspend operator fun invoke(domain: SnsSignUpDomain): TorsaZoResultDomain {
        val request = AuthCodeRequest(
            snsType = domain.snsType,
            profileUrl = domain.profileUrl,
            email = domain.email,
            phoneNumber = domain.phoneNumber,
            promotionCode = domain.promotionCode,
            userName = domain.userName,
            gender = domain.gender,
            birth = domain.birth,
            isVerifyEmail = domain.isVerifyEmail,
            isVerifySms = domain.isVerifySms,
            isAllowPaidService = domain.isAllowPaidService,
            isReceiveMarketingAgreed = domain.isReceiveMarketingAgreed,
            isUseLocationServicesAgreed = domain.isUseLocationServicesAgreed,
            isPrivacyDetailAgreed = domain.isPrivacyDetailAgreed,
            isDefaultProfileImage = domain.isDefaultProfileImage,
            sdkUserId = domain.sdkUserId
        )
        val result = repository.signUpBySns(request)
        return TorsaZoResultDomain.DomainMapper.create(result)
    }
}
