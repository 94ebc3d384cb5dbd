/*
 * Wraps one SnsAuthRepository so it can be passed around as one value.
 */
package facebookauth

import sns.auth.SnsAuthRepository

class FacebookAuthRepositoryHolder(
    val repository: SnsAuthRepository,
)
