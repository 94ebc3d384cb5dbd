/*
 * An RxJava Action that packs the owner id, code, count, limit and timestamp into one
 * RouletteTicketTuple and writes it through the repository's rouletteDao.
 */
package app.feed3;

import io.reactivex.functions.Action;
import show.grip.data.database.entities.RouletteTicketTuple;

public final class RouletteTicketRunnable implements Action {
    public final String ticketOwnerId;
    public final String ticketCode;
    public final int ticketCount;
    public final int ticketLimit;
    public final Long ticketTimestamp;
    public final LiveRepositoryImpl repository;

    public RouletteTicketRunnable(String ticketOwnerId, String ticketCode, int ticketCount, int ticketLimit,
            Long ticketTimestamp, LiveRepositoryImpl repository) {
        this.ticketOwnerId = ticketOwnerId;
        this.ticketCode = ticketCode;
        this.ticketCount = ticketCount;
        this.ticketLimit = ticketLimit;
        this.ticketTimestamp = ticketTimestamp;
        this.repository = repository;
    }

    @Override
    public final void run() {
        String ownerId = this.ticketOwnerId;
        String code = this.ticketCode;
        int count = this.ticketCount;
        int limit = this.ticketLimit;
        Long timestamp = this.ticketTimestamp;
        // One tuple serves both DAO calls, so they see identical values.
        RouletteTicketTuple rouletteTicketTuple = new RouletteTicketTuple(ownerId, code, count, limit, timestamp);
        LiveRepositoryImpl repository = this.repository;
        // A null timestamp skips updateTicketTime; saveTicket below runs on both paths, after the
        // time update when there is one.
        if (timestamp != null) {
            repository.rouletteDao.updateTicketTime(rouletteTicketTuple);
        }
        repository.rouletteDao.saveTicket(rouletteTicketTuple);
    }
}
