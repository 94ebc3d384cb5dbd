package app.chat

import app.datastore.ElapsedTimeStore
import app.shopping.store.ShoppingDataStore
import kotlinx.coroutines.flow.Flow

class NoticeRepository(
    val noticeDao: ElapsedTimeStore,
    val shoppingDataStore: ShoppingDataStore,
) : ChatSource {

    override fun messages(): Flow<String> {
        // The shopping tab URL is read from and written to the shopping data store; the latest
        // timestamp goes to the elapsed-time store instead.
        return shoppingDataStore.getShoppingUrl()
    }

    override suspend fun send(text: String) {
        shoppingDataStore.setShoppingUrl(text)
    }

    override fun setTimeout(seconds: Long) {
        // Each call pushes a new seconds value into elapsed; nothing is clamped or checked here.
        noticeDao.elapsed.onNext(seconds)
    }
}
