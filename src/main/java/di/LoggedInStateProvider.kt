package di

import app.usecase.LoginStatusUseCase

class LoggedInStateProvider(
    val isLoggedIn: LoginStatusUseCase
)
