package recommended.content.cache

import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase

/**
 * Holds the in-memory database, whose transactions the repository runs.
 */
internal class TransactionRunner(val database: RecommendedContentInMemoryDatabase)
