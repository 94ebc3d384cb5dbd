package recommended.content.cache

import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase

/**
 * Holds the in-memory database and declares no members of its own.
 */
internal class TransactionRunner(val database: RecommendedContentInMemoryDatabase)
