package di

import app.usecase.LoginStatusUseCase

class LoggedInStateWrapper(
    val isLoggedIn: LoginStatusUseCase
)
