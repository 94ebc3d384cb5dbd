// Stand-in for Cloud Firestore's snapshot listener (firebase-firestore is not served here, see README):
// called with each new snapshot, or with the error that ended the listen.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
