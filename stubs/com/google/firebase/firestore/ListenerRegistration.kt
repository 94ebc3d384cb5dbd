// Stand-in for Cloud Firestore's listener handle (firebase-firestore is not served here, see README):
// remove() stops the snapshot listener it was returned for.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
