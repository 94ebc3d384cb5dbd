/*
 * Builds an EmailRequest from an EmailSignUpDomain field by field, sends it through the
 * repository's email sign-up call, and returns the mapped TorsaZoResultDomain.
 */
package app.sign.usecase

import app.sign.repository.SignRepository
import app.torsazo.TorsaZoResultDomain
import signup.domain.EmailSignUpDomain
import app.sign.repository.EmailRequest

class SignUpByEmailUseCase(
    private val repository: SignRepository,
) {

    suspend operator fun invoke(domain: EmailSignUpDomain): TorsaZoResultDomain {
        // The Boolean consent flags share a type and are passed by name, so reordering
        // EmailRequest's parameters cannot silently swap them.
        val emailRequest = EmailRequest(
            userName = domain.userName,
            birth = domain.birth,
            gender = domain.gender,
            phoneNumber = domain.phoneNumber,
            promotionCode = domain.promotionCode,
            isVerifySms = domain.isVerifySms,
            isPrivacyDetailAgreed = domain.isPrivacyDetailAgreed,
            isUseLocationServicesAgreed = domain.isUseLocationServicesAgreed,
            isAllowPaidService = domain.isAllowPaidService,
            isReceiveMarketingAgreed = domain.isReceiveMarketingAgreed,
            sdkUserId = domain.sdkUserId
        )
        // Suspends until the repository call completes, and the mapper runs only after it returns.
        val result = repository.signUpByEmail(emailRequest)
        return TorsaZoResultDomain.DomainMapper.create(result)
    }
}
