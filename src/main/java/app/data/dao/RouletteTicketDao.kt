package app.data.dao

import app.convert.readLong
import show.grip.data.database.entities.RouletteEntity
import show.grip.data.database.entities.RouletteTicketTuple
import kotlinx.coroutines.flow.Flow

abstract class RouletteTicketDao {
  public abstract fun updateTickets(remainTicket: Int, usedTicket: Int, eventId: String, liveId: String): Int

  public abstract fun updateRemainDuration(remainDuration: Long, eventId: String, liveId: String): Int

  public abstract fun insertRoulette(rouletteTicketTuple: RouletteEntity)

  public abstract fun findRouletteTicket(liveId: String): Flow<RouletteEntity?>

  // Inserts a new row when no existing row was updated.
  public open fun upsertTickets(rouletteTicketTuple: RouletteTicketTuple) {
    val _tmpEventId: String = rouletteTicketTuple.eventId
    val _tmpLiveId: String = rouletteTicketTuple.liveId
    // The update returns the number of rows it changed; zero means no row exists yet for this
    // eventId and liveId.
    val _result: Int = updateTickets(rouletteTicketTuple.remainTicket, rouletteTicketTuple.usedTicket, _tmpEventId, _tmpLiveId)
    if (_result == 0) {
      // A new row keeps the ticket counts and fills the other fields with zero.
      insertRoulette(RouletteEntity(rouletteTicketTuple.eventId, rouletteTicketTuple.liveId,
          0L, 0, 0, 0L, rouletteTicketTuple.remainTicket, rouletteTicketTuple.usedTicket))
    }
  }

  // Inserts a new row when no existing row was updated.
  public open fun upsertRemainDuration(rouletteTicketTuple: RouletteTicketTuple) {
    val _tmpEventId: String = rouletteTicketTuple.eventId
    val _tmpLiveId: String = rouletteTicketTuple.liveId
    // The update returns the number of rows changed, and zero leads to an insert.
    val _result: Int = updateRemainDuration(rouletteTicketTuple.remainDuration.readLong(), _tmpEventId, _tmpLiveId)
    if (_result == 0) {
      // The inserted row keeps the remaining duration passed in here and sets every other number
      // to zero.
      insertRoulette(RouletteEntity(rouletteTicketTuple.eventId, rouletteTicketTuple.liveId,
          0L, 0, 0, rouletteTicketTuple.remainDuration.readLong(), 0, 0))
    }
  }
}
