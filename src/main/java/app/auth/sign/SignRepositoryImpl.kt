/*
 * Implements SnsSignInProvider by composing reactive pipelines around UserAuthApi calls, with
 * follow-up work handed to adapters bound to this repository or its preference stores. The
 * leave-user and logout requests are each chained with CompletableFlatMap and passed to
 * ContinuationFunction.wrap. Sign-in sends the server response to SignStateCallback so that
 * AuthUserPref records the user. The result stream is read from AuthUserPref's store and makes no
 * API call.
 */
package app.auth.sign

import app.auth.api.UserAuthApi
import app.auth.pref.AuthUserPref
import app.auth.token.AuthTokenStore
import app.channel.ChannelPluginCallbacks
import app.device.DeviceInfo
import app.dispatch2.ConsumerAdapter
import app.dispatch2.ConsumerFunctionAdapter
import app.dispatch2.ConsumerFunctionAdapter2
import app.dispatch2.FunctionAdapter2
import app.dispatch2.LambdaDispatcher
import app.dispatch2.MultiFunctionAdapter
import app.dispatch2.ScreenMapper
import app.dispatch2.SelectorFunction
import app.launch.state.LaunchResultHolder
import auth.sns.SnsSignInProvider
import live.grip.data.auth.sign.model.request.GripLiveSnsSignInRequest
import live.grip.domain.auth.sign.model.GripLiveSnsSignInModel
import reactive.completable.CompletableSource2
import app.common2.FlowToObservable
import reactive.observable.MappedObservable
import reactive.operators.CompletableFlatMap
import reactive.operators.Cursor2

class SignRepositoryImpl(
    val signApi: UserAuthApi,
    val launchResultCacheDao: LaunchResultHolder,
    val authUserPref: AuthUserPref,
    val authTokenPref: AuthTokenStore,
    val device: DeviceInfo
) : SnsSignInProvider {

    /**
     * Nests three CompletableFlatMap stages around signApi.leaveUser(), innermost first. Each
     * stage pairs with an adapter holding this repository and a numeric selector, and the
     * outermost stage is wrapped with the label "ignoreElement(...)".
     */
    override fun signInLauncher(): CompletableSource2 = ContinuationFunction.wrap(CompletableFlatMap(
        CompletableFlatMap(
        CompletableFlatMap(
        signApi.leaveUser(),
        CallbackAdapter(
            0,
            LambdaDispatcher(
                this,
                1
            )
        )
        ),
        FunctionAdapter(
            0,
            ActionDispatcher(
                this,
                0
            )
        )
        ),
        ConsumerFunctionAdapter2(
            1,
            DispatchLambda(
                this,
                0
            )
        )
    ), "ignoreElement(...)")

    /**
     * Observes authUserPref.key in authUserPref.store and converts it through
     * ChannelPluginCallbacks.toFlow with a "distinctUntilChanged(...)" label. Each value is then
     * mapped by ScreenMapper(1).
     */
    override fun signInResultParser(): MappedObservable = MappedObservable(
        ChannelPluginCallbacks.toFlow(FlowToObservable.of(authUserPref.store).observe(authUserPref.key), "distinctUntilChanged(...)"),
        MultiFunctionAdapter(
            1,
            ScreenMapper(1)
        )
    )

    /**
     * Has the same shape as signInLauncher but with a single stage: logout() is flat-mapped with a
     * CallbackDispatcher bound to this repository.
     */
    override fun signOutHandler(): CompletableSource2 = ContinuationFunction.wrap(CompletableFlatMap(
        signApi.logout(),
        ConsumerFunctionAdapter(
            1,
            CallbackDispatcher(
                this,
                0
            )
        )
    ), "ignoreElement(...)")

    override fun signIn(model: GripLiveSnsSignInModel): Cursor2 {
        val request = GripLiveSnsSignInRequest.Companion.toRequest(
            model
        )
        // Selector 0 makes SignStateCallback cast the response to GripLiveSignInResponse and pass
        // it to authUserPref.setAuthUser. Cursor2 pairs that stage with SelectorFunction(1).
        return Cursor2(
            CompletableFlatMap(
                signApi.signInWithSns(request),
                ConsumerAdapter(
                    1,
                    SignStateCallback(
                        authUserPref,
                        0
                    )
                )
            ),
            FunctionAdapter2(
                1,
                SelectorFunction(1)
            )
        )
    }

}
