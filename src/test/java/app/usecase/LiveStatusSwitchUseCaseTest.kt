/*
 * Checks that LiveStatusSwitchUseCase.execute completes whenever the repository's
 * requestLiveConfig completes, on the first call and on a repeat.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable
import org.junit.Test
import java.util.concurrent.TimeUnit
import testing.fake

class LiveStatusSwitchUseCaseTest {

    @Test
    fun aSuccessfulConfigRequestCompletes() {
        // The repository built by fake answers requestLiveConfig with an already completed
        // Completable.
        val repository = fake<UserRepository>("requestLiveConfig" to { Completable.complete() })
        val useCase = LiveStatusSwitchUseCase(repository)

        useCase.execute("live1").test().awaitDone(1, TimeUnit.SECONDS).assertComplete()
        // The second call with the same id must also complete within a second, so one call leaves
        // nothing that blocks the next.
        useCase.execute("live1").test().awaitDone(1, TimeUnit.SECONDS).assertComplete()
    }
}
