package repository.holder2

import app.cache2.ProfileRepository

class ContentRepositoryHolder(
    val repository: ProfileRepository
)
