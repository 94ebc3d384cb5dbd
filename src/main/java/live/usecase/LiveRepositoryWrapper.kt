/*
 * Holds an AuthRepository reference and adds no behaviour of its own.
 */
package live.usecase

import app.verification.repository.AuthRepository

class LiveRepositoryWrapper(val repository: AuthRepository)
