package app.sign.usecase

import app.sign.repository.SignRepository
import app.torsazo.TorsaZoResultDomain

class SignInUseCase(
    private val repository: SignRepository,
) {

    /**
     * Takes no input; the result comes from repository.fetchTerms, mapped into
     * TorsaZoResultDomain.
     */
    suspend operator fun invoke(): TorsaZoResultDomain {
        val result = repository.signIn()
        return TorsaZoResultDomain.DomainMapper.create(result)
    }
}
