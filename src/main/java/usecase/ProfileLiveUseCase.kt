package usecase

import app.cache2.ProfileRepository

class ProfileLiveUseCase(
    val repository: ProfileRepository
)
