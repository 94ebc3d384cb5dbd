package testing

import android.app.Application
import app.dorrinor.GetInvitationShareMessage
import app.debug.UrlProvider
import app.main.navigation.UserActionViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUseCase3
import app.usecase.FollowUser
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushUseCase2
import app.usecase.UserBlockUseCase
import app.usecase.UserUnfollowUseCase
import app.user3.MyUserManager
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import share.ShareRepository
import show.grip.presentation.UserActionResultSharedViewModel

/**
 * An interface whose members answer by name from [answers] (a function of the call's arguments);
 * any other member throws, so a test fails loudly when the code under test calls something unexpected.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when {
            method.name in byName -> byName.getValue(method.name)(args ?: emptyArray())
            method.name == "toString" -> T::class.java.simpleName
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T
}

/**
 * As [fake], but a member not in [answers] that returns a reactive type answers one that never
 * signals (for the streams a view model only wires up); other members still throw.
 */
inline fun <reified T> quietFake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val loud = fake<T>(*answers)
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        if (method.name in byName) return@newProxyInstance method.invoke(loud, *(args ?: emptyArray()))
        when (method.returnType) {
            Flowable::class.java -> Flowable.never<Any>()
            Observable::class.java -> Observable.never<Any>()
            Single::class.java -> Single.never<Any>()
            Maybe::class.java -> Maybe.never<Any>()
            Completable::class.java -> Completable.never()
            else -> method.invoke(loud, *(args ?: emptyArray()))
        }
    } as T
}

/** A user action view model over repositories that answer nothing: for screens that only hold one. */
fun idleUserActionViewModel(application: Application) = UserActionViewModel(
    application,
    LoginStatusUseCase(fake()),
    FollowUseCase3(fake(), fake()),
    FollowUseCase(fake()),
    BlockAndReviewUseCase(fake(), fake()),
    UserBlockUseCase(fake()),
    GetInvitationShareMessage(MyUserManager(), ShareRepository(UrlProvider(), fake())),
    fake(),
    FollowUser(fake()),
    UserUnfollowUseCase(fake()),
    ReservationPush(fake()),
    ReservationPushUseCase2(fake()),
    SignInResultSharedViewModel(application),
    fake(),
    UserActionResultSharedViewModel(),
)
