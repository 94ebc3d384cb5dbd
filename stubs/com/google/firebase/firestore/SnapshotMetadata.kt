// Stand-in for Cloud Firestore's snapshot metadata (firebase-firestore is not served here, see README).
// The in-memory stand-in has no separate local cache: every snapshot is the store's current state.
package com.google.firebase.firestore

class SnapshotMetadata internal constructor(val isFromCache: Boolean)
