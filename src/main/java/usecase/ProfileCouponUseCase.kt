/*
 * Keeps a ProfileRepository for coupon use; the class declares no methods of its own.
 */
package usecase

import app.profile.repository.ProfileRepository

class ProfileCouponUseCase(
    val repository: ProfileRepository
)
