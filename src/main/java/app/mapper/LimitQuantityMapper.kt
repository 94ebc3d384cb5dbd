package app.mapper

import app.convert.Mapper
import app.model7.LimitQuantity
import show.grip.data.firestore.entity.LimitQuantityFirestoreEntity

class LimitQuantityMapper : Mapper<LimitQuantityFirestoreEntity, LimitQuantity> {

    /**
     * Only the stock count is carried over.
     */
    override fun map(from: LimitQuantityFirestoreEntity): LimitQuantity {
        val stockCount = from.stockCount
        return LimitQuantity(stockCount)
    }
}
