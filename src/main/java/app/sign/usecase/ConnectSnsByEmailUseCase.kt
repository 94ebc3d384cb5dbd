/*
 * Converts a ConnectSnsDomain into ConnectSnsData, sends it through the repository's email-based
 * SNS connect call, and returns the mapped result.
 */
package app.sign.usecase

import app.account.sns.ConnectSnsData
import app.sign.repository.SignRepository
import app.torsazo.TorsaZoResultDomain
import sns.domain.ConnectSnsDomain

class ConnectSnsByEmailUseCase(
    private val repository: SignRepository,
) {

    suspend operator fun invoke(domain: ConnectSnsDomain): TorsaZoResultDomain {
        // Copies snsType, email and code unchanged, with no validation or defaults here.
        val data = ConnectSnsData(
            snsType = domain.snsType,
            email = domain.email,
            code = domain.code
        )
        val result = repository.connectSnsByEmail(data)
        // Every outcome of the repository call is mapped into TorsaZoResultDomain here.
        return TorsaZoResultDomain.DomainMapper.create(result)
    }
}
