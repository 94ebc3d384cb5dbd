// Stand-in for Cloud Firestore's error type (firebase-firestore is not served here, see README):
// an exception with the status code of what went wrong.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, PERMISSION_DENIED, UNAVAILABLE }
}
