package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

class LiveStatusSwitchUseCaseTest {

    @Test
    fun aSuccessfulConfigRequestCompletes() {
        val repository = Proxy.newProxyInstance(
            UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
        ) { _, method, _ ->
            if (method.name == "requestLiveConfig") Completable.complete()
            else throw UnsupportedOperationException(method.name)
        } as UserRepository
        val useCase = LiveStatusSwitchUseCase(repository)

        useCase.execute("live1").test().awaitDone(1, TimeUnit.SECONDS).assertComplete()
        useCase.execute("live1").test().awaitDone(1, TimeUnit.SECONDS).assertComplete()
    }
}
