/*
 * Maps a stream of user entities to a stream of sign-in-required flags, one flag per upstream
 * emission.
 */
package app.sign.usecase

import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 사용자의 로그인 상태로부터 로그인이 필요한지 여부를 방출한다.
 */
class SignRequiredFlow(
    private val upstream: Flow<MyUserEntity>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each user yields the negation of isLoggedIn, so a logged-in user emits false.
        upstream.collect { user: MyUserEntity ->
            collector.emit(!user.type.isLoggedIn)
        }
    }
}
