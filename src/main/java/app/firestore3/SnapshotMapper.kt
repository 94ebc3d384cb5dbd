/*
 * Turns a snapshot into a QueryResult holding the first document's Long under the key; an empty
 * snapshot or non-Long field passes null to readLong.
 */
package app.firestore3

import app.convert.readLong
import com.google.firebase.firestore.QuerySnapshot

fun snapshotMapper(key: String): (QuerySnapshot) -> FirestoreRepository.QueryResult = {
  val entity = it.documents.firstOrNull()?.data?.get(key) as? Long
  val value = entity.readLong()

  FirestoreRepository.QueryResult(it, FirestoreRepository.Sorting(key, value))
}

fun equalsPredicate(value: String): (String) -> Boolean = {
  it == value
}
