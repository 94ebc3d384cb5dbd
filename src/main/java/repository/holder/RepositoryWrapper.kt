package repository.holder

import app.cache2.ProfileRepository

public class RepositoryWrapper(
    public val repository: ProfileRepository,
)
