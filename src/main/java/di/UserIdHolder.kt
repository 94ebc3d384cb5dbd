package di

import app.usecase.ProfileByTagUseCase

class UserIdHolder(
    val getUserId: ProfileByTagUseCase
)
