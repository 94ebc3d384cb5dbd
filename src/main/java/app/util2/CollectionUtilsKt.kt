/*
 * Merges collections into insertion-ordered sets and filters out placeholder member scopes.
 */
package app.util2

import app.model2.MemberScope
import collectionkit.CompactList

fun <T> mergeCollections(
    collection1: Collection<T>?,
    collection: Collection<T>
): Collection<T>? {
    when {
        // When the second collection is empty, the first is returned as it is, even if it is null.
        collection.isEmpty() -> return collection1
        collection1 == null -> return collection
        collection1 is LinkedHashSet<T> -> {
            // A LinkedHashSet first argument is changed in place; any other first argument is
            // copied into a new set.
            collection1.addAll(collection)
            return collection1
        }
        else -> return LinkedHashSet(collection1).also { it.addAll(collection) }
    }
}

fun filterActiveScopes(scopes: ArrayList<MemberScope>): CompactList<MemberScope> {
    return scopes.filterTo(CompactList()) {
        // EmptyMemberScope is compared by identity, not by equals.
        it != null && it !== MemberScope.EmptyMemberScope
    }
}
