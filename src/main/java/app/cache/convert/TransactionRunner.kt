package app.cache.convert

import show.grip.data.database.InMemoryDatabase

/**
 * InMemoryDatabase 의 트랜잭션 안에서 작업을 실행하는 [Executor2] 구현체.
 */
class TransactionRunner(val database: InMemoryDatabase) : Executor2 {
    /**
     * Kind 0 makes TaskCallable invoke run; the result comes back from runInTransaction and is
     * cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> execute(run: () -> T): T =
        database.runInTransaction(TaskCallable(run, 0)) as T
}
