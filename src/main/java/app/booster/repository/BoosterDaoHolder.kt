package app.booster.repository

import app.booster.dao.EntryListDao
import app.booster.dao.MoreListDao
import app.booster.dao.RankingEntryDao
import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase

/** Bundles the DAOs and the transaction runner used for ranking more-list caching. */
class BoosterDaoHolder(
    val boosterMoreListDao: MoreListDao,
    val boosterEntryDao: EntryListDao,
    val boosterRankingEntryDao: RankingEntryDao,
    val transactionRunner: BoosterInMemoryDatabase,
)
