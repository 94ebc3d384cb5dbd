/*
 * Only holds one FirebaseFirestore instance as a public read-only property.
 */
package app.firestore2

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreHolder(val firestore: FirebaseFirestore)
