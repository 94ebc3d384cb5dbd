/*
 * Keeps a FeedRepository as feedRepository and declares no behaviour of its own.
 */
package app.feed.usecase

import feed.repository.FeedRepository

class FeedRepositoryHolderC(val feedRepository: FeedRepository)
