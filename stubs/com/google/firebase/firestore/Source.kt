// Stand-in for Cloud Firestore's read source choice (firebase-firestore is not served here, see README).
// The in-memory stand-in has no server and no cache apart, so every source reads the same store.
package com.google.firebase.firestore

enum class Source { DEFAULT, SERVER, CACHE }
