package app.chat

import app.datastore.ElapsedTimeStore
import app.shopping.store.ShoppingDataStore
import kotlinx.coroutines.flow.Flow

class NoticeRepository(
    val noticeDao: ElapsedTimeStore,
    val shoppingDataStore: ShoppingDataStore,
) : ChatSource {

    override fun messages(): Flow<String?> {
        // Messages and sends go straight to the shopping data store; timeouts go to the
        // elapsed-time store instead.
        return shoppingDataStore.messages()
    }

    override suspend fun send(text: String) {
        shoppingDataStore.send(text)
    }

    override fun setTimeout(seconds: Long) {
        // Each call pushes a new seconds value into elapsed; nothing is clamped or checked here.
        noticeDao.elapsed.onNext(seconds)
    }
}
