package app.booster.repository

import app.booster.dao.EntryListDao
import app.booster.dao.MoreListDao
import app.booster.dao.RankingEntryDao
import app.booster.db.TransactionRunner

/** Bundles the DAOs and the transaction runner used for ranking more-list caching. */
internal class BoosterDaoHolder(
    val boosterMoreListDao: MoreListDao,
    val boosterEntryDao: EntryListDao,
    val boosterRankingEntryDao: RankingEntryDao,
    val transactionRunner: TransactionRunner,
)
