/*
 * Declares a single write, inserting one BoosterRankingEntryEntity; RankingEntryDaoImpl performs
 * it inside a transaction.
 */
package app.booster.dao;

import co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface RankingEntryDao {

      void insertRankingEntry(@NotNull final BoosterRankingEntryEntity rankingEntry);
}
