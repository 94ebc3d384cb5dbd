/*
 * Implements five unrelated callback interfaces in one class by casting the injected target to the
 * type each callback needs, so a target of another type fails with ClassCastException. Only call
 * reads kind, and the other callbacks ignore it. createPipeline chains a single source through
 * handlers bound to an AuthRepositoryImpl target. Target and kind are fixed at construction, and
 * the class keeps no other state.
 */
package app.callback

import android.net.Uri
import app.actions.ActionHandlerLambda
import app.adapter.ActionHandler
import app.analytics5.AppsFlyerInitializer
import app.auth.TokenCredentialsProvider
import app.auth.api.InternalAuth
import app.callback4.FunctionWrapper
import app.callback4.ResultFunctionWrapper
import app.common.OptionalValue
import app.concurrent.PendingFuture
import app.content.mapping.ContentMapper
import app.deferred.DeferredValue
import app.deferred.ValueProvider
import app.dispatch10.DispatchingCallback
import app.dispatch10.SwitchingFunction
import app.dispatch2.DispatchFunction2
import app.dispatch2.LambdaDispatcher3
import app.dispatch3.ActionDispatcher
import app.dispatch3.DispatchingFunction
import app.dispatch8.FragmentActionHandler
import app.dortatia.ActionLambda
import app.executors.ExecutorHolder
import app.ext.orFalse
import app.feed3.AuthRepositoryImpl
import app.feed3.FunctionAdapter2
import app.feed3.MultiKindFunctionAdapter
import app.feed3.PredicateFunctionAdapter
import app.feed3.PredicateFunctionAdapter2
import app.feed3.SwitchFunctionWrapper
import app.futures.FutureCallbackAdapter
import app.inject.apppush.SwitchLambda
import app.logging.AppLog
import app.mapping.SwitchingCallback
import app.rentenix.viewmodel.ActionHandler2
import app.rentenix.viewmodel.MappingDispatcher
import app.rentenix.viewmodel.ResultDispatcher
import app.rentenix.viewmodel.ValueDispatcher
import app.single.SingleChainOperator
import app.single.SingleMapOperator
import app.userinfo.CancelClickListener
import app.userinfo.ConfigModel
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dordavel.channel.plugin.android.model.repo.UserChatBundleRepo
import com.dordavel.channel.plugin.android.network.ApiCaller
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter

/**
 * 여러 콜백 인터페이스를 하나의 클래스로 구현하고, 주입받은 [target]과 [kind]에 따라 호출을 위임합니다.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int
) : FutureCallbackAdapter.Resolver, DeferredValue.Handler, ApiCaller.SuccessFunction, Action1<Any?>, DeepLinkListener {
    /**
     * Propagates from the pending future held in target to cause on the executor from
     * ExecutorHolder.direct(), passing false as the first flag. It returns a label built from the
     * future's string form.
     */
    override fun describe(cause: FutureCallbackAdapter.Completer): String {
        val executor = ExecutorHolder.direct()
        val future = target as PendingFuture
        FutureUtils.propagate(false, future, cause, executor)
        return "nonCancellationPropagating[$future]"
    }

    /**
     * Locks the provider so that swapping the auth object, calling onAuthChanged and registering
     * the listener run as one step for other code synchronized on it. A null userInfo throws from
     * the !!, and a value that is not InternalAuth throws ClassCastException.
     */
    override fun onLoaded(userInfo: ValueProvider?) {
        with(target as TokenCredentialsProvider) {
            synchronized(this) {
                this.internalAuth = userInfo!!.get() as InternalAuth
                onAuthChanged()
                this.internalAuth.addTokenListener(this.tokenListener)
                Unit
            }
        }
    }

    /**
     * Builds eleven stages in order: one map stage over single, then ten chain stages, each
     * wrapping the previous stage and a handler bound to this repository. The outermost stage is
     * returned.
     */
    fun createPipeline(single: CancelClickListener): ConfigModel {
        with(target as AuthRepositoryImpl) {
            // 각 단계를 [AuthRepositoryImpl]의 처리기로 감싸 순서대로 연결
            val mapped = SingleMapOperator(single, FunctionAdapter2(5, ActionHandlerLambda(this, 17)))
            val step1 = SingleChainOperator(mapped, ActionHandler2(9, LambdaDispatcher3(this, 21)))
            val step2 = SingleChainOperator(step1, FunctionWrapper(8, DispatchFunction2(this, 22)))
            val step3 = SingleChainOperator(step2, MappingDispatcher(12, ActionHandler(this, 21)))
            val step4 = SingleChainOperator(step3, MultiKindFunctionAdapter(4, DispatchingCallback(this, 15)))
            val step5 = SingleChainOperator(step4, PredicateFunctionAdapter(3, SwitchingCallback(this, 24)))
            val step6 = SingleChainOperator(step5, PredicateFunctionAdapter2(0, DispatchingFunction(this, 13)))
            val step7 = SingleChainOperator(step6, SwitchFunctionWrapper(6, ActionLambda(this, 15)))
            val step8 = SingleChainOperator(step7, SwitchLambda(11, ActionDispatcher(this, 14)))
            val step9 = SingleChainOperator(step8, ValueDispatcher(10, FragmentActionHandler(this, 11)))
            val step10 = SingleChainOperator(step9, ResultDispatcher(6, SwitchingFunction(this, 16)))
            return SingleChainOperator(step10, ResultFunctionWrapper(10, ContentMapper(this, 14)))
        }
    }

    /**
     * Kind 3 hands the value to ChatPresenter.A as a UserChatBundleRepo. Every other kind,
     * including 0 or negative values, hands it to HomeScreenPresenter.b as a String, so the
     * value's type must match the branch chosen.
     */
    override fun call(value: Any?) {
        when (kind) {
            3 -> {
                ChatPresenter.A(target as ChatPresenter, value as UserChatBundleRepo)
            }
            else -> {
                HomeScreenPresenter.b(target as HomeScreenPresenter, value as String)
            }
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        with(target as AppsFlyerInitializer) {
            when (result.status) {
                DeepLinkResult.Status.FOUND -> {
                    val deepLink = result.deepLink
                    // Only deferred deep links are forwarded. A found link for which
                    // isDeferred.orFalse() is false is dropped.
                    if (deepLink.isDeferred.orFalse()) {
                        // A missing value is replaced by an empty string before parsing, so the
                        // relay still receives an event.
                        val deepLinkValue = deepLink.deepLinkValue ?: ""
                        deepLinkRepository.uriRelay.accept(OptionalValue(Uri.parse(deepLinkValue)))
                    }
                }
                DeepLinkResult.Status.ERROR -> {
                    AppLog.tree.tag("AppsFlyerInitializer")
                    // Errors are logged as a new Throwable that carries only the error's name, and
                    // the NOT_FOUND branch below does nothing.
                    AppLog.tree.logException(Throwable("AppsFlyer DeepLink Error : ${result.error.name}"))
                }
                DeepLinkResult.Status.NOT_FOUND -> {
                }
            }
        }
    }
}
