/*
 * Wraps one SnsAuthRepository so it can be passed around as a single value.
 */
package auth4

import sns.auth.SnsAuthRepository

class KakaoAuthRepositoryWrapper(
    val repository: SnsAuthRepository,
)
