/*
 * Holds one SignRepository, exposed unchanged through a read-only property.
 */
package app.sign.usecase

import app.sign.repository.SignRepository

class SignRepositoryHolderA(
    val repository: SignRepository,
)
