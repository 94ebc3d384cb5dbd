package usecase

import app.cache2.ProfileRepository

class ProfileCouponUseCase(
    val repository: ProfileRepository
)
