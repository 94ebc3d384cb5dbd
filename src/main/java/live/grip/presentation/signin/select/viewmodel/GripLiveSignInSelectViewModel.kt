/*
 * Turns the sign-in screen's button taps and the results of Google or Facebook authentication into
 * SignInSelectState actions. A successful provider result runs a chain that signs in, reads the
 * token info and then launches, showing loading while the chain runs. Switching the service code
 * reads the current code once and passes it to the change use case. Each Rx subscription is handed
 * to addDisposable, and its errors are logged.
 */
package live.grip.presentation.signin.select.viewmodel

import auth3.AuthProviderType
import auth.AuthResult
import app.viewmodel2.BaseViewModel
import callbacks.ServiceCodeCallbacks
import callbacks.SignInCallbacks
import callbacks.SnsAuthCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import live.grip.domain.auth.sign.model.GripLiveSnsSignInModel
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel
import timber.log.Timber as Logger
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCodeUseCase
import signin.SignOutUseCase
import signin.SnsSignInUseCase
import signinstate.SignInSelectState
import CC.LaunchUseCase
import CC.TokenInfoUseCase

public class GripLiveSignInSelectViewModel(
    private val snsSignIn: SnsSignInUseCase,
    private val launch: LaunchUseCase,
    private val getTokenInfo: TokenInfoUseCase,
    private val signOut: SignOutUseCase,
    private val getServiceCode: GetServiceCodeUseCase,
    private val changeServiceCode: ChangeServiceCodeUseCase,
) : BaseViewModel<SignInSelectState>(),
    SnsAuthCallbacks,
    ServiceCodeCallbacks,
    SignInCallbacks {

    override fun retrySnsAuthWeb(
        requestModel: GripLiveSnsAuthWebRequestModel,
    ) {
        // Unlike openSnsAuthWeb, a retry keeps the request model as given, including any auth code
        // it holds, and flags the action with retry = true.
        setState(
            SignInSelectState.Action.SnsAuthWeb(
                retry = true,
                requestModel = requestModel,
            ),
        )
    }

    override fun startGoogleSignIn() {
        postState(SignInSelectState.Action.GoogleSignIn(true))
    }

    override fun openSnsAuthWeb(
        requestModel: GripLiveSnsAuthWebRequestModel,
    ) {
        // a fresh web auth starts without the previous auth code
        val model = requestModel.copy(authCode = null)
        setState(
            SignInSelectState.Action.SnsAuthWeb(
                isLoading = true,
                requestModel = model,
            ),
        )
    }

    override fun switchServiceCode() {
        // firstOrError takes only the first emitted code, so the chain ends. If the source
        // completes without a value, the error is logged and ServiceCodeChanged is never posted.
        val disposable = getServiceCode()
            .firstOrError()
            .flatMapCompletable { serviceCode -> changeServiceCode(serviceCode) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = { postState(SignInSelectState.Action.ServiceCodeChanged) },
                onError = Logger.tag("SignInSelect")::e,
            )
        addDisposable(disposable)
    }

    override fun startFacebookSignIn() {
        postState(SignInSelectState.Action.FacebookSignIn(true))
    }

    override fun handleSnsSignInResult(result: AuthResult) {
        when (result) {
            is AuthResult.Success -> {
                // Both providers build their model from the same accessToken and email. Only the
                // model type differs.
                val model = when (result.type) {
                    AuthProviderType.GOOGLE -> {
                        GripLiveSnsSignInModel.GoogleSignInModel(
                            accessToken = result.accessToken,
                            email = result.email,
                        )
                    }

                    AuthProviderType.FACEBOOK -> {
                        GripLiveSnsSignInModel.FacebookSignInModel(
                            accessToken = result.accessToken,
                            email = result.email,
                        )
                    }
                }
                // doOnError sits directly after snsSignIn, so SnsSignInFailed is set only when the
                // sign-in call fails, not when getTokenInfo or launch fails. Loading(true) is
                // posted on subscribe, and Loading(false) is posted on either completion or error.
                // SignedIn is posted only when launch completes.
                val disposable = snsSignIn(model)
                    .doOnError { setState(SignInSelectState.Action.SnsSignInFailed(result.type)) }
                    .flatMap { getTokenInfo() }
                    .flatMapCompletable { tokenInfo -> launch(tokenInfo) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { postState(SignInSelectState.Action.Loading(true)) }
                    .doOnTerminate { postState(SignInSelectState.Action.Loading(false)) }
                    .subscribeBy(
                        onComplete = { postState(SignInSelectState.Action.SignedIn) },
                        onError = Logger.tag("SignInSelect")::e,
                    )
                addDisposable(disposable)
            }

            is AuthResult.Error -> {
                // A failed provider result is only logged. No state is set, so the screen gets no
                // failure action.
                Logger.tag("SignInSelect")
                    .e(result.exception, "onSnsSignInResult")
            }
        }
    }

}
