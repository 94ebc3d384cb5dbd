package repositories

import app.cache2.ProfileRepository

class RepositoryBox(val repository: ProfileRepository)
