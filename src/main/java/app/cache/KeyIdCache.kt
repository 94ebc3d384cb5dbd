/*
 * Gives each string key a stable random negative Long, kept in an insertion-ordered map so that
 * repeat lookups return the same id. The typed helpers put a distinct tag in front of their
 * argument before the lookup.
 */
package app.cache

import kotlin.random.Random
import show.grip.domain.model.PlayType

class KeyIdCache {
	val idMap: LinkedHashMap<String, Long> = LinkedHashMap<String, Long>()

	fun idFor(entriesListKey: String): Long {
		var l = idMap[entriesListKey]
		if (l != null) {
			return l
		}
		// Draw random negative ids until one is found that no other key uses yet.
		while ((l == null) || idMap.containsValue(l)) {
			// The upper bound 0 is exclusive, so every id falls in Long.MIN_VALUE..-1.
			l = Random.nextLong(Long.MIN_VALUE, 0L)
		}
		return l.also { idMap[entriesListKey] = it }
	}

	fun commentId(playType: PlayType): Long {
		return idFor("Comment$playType")
	}

	fun quickId(quickId: String): Long {
		return idFor("Quick$quickId")
	}

	fun notiId(key: String): Long {
		return idFor("Noti$key")
	}

	fun reviewProducerId(userId: String): Long {
		return idFor("ReviewProducer$userId")
	}

	fun reviewCommentId(id: Long): Long {
		return idFor("ReviewComment$id")
	}

	fun reviewDetailCommentId(id: Long): Long {
		return idFor("ReviewDetailComment$id")
	}

	fun reviewUserId(userId: String): Long {
		return idFor("ReviewUser$userId")
	}

}
