/*
 * Holds one SignRepository, exposed through a property named signRepository.
 */
package app.sign.usecase

import app.sign.repository.SignRepository

class SignRepositoryHolderM(
    val signRepository: SignRepository,
)
