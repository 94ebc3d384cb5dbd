// Stand-in for Cloud Firestore's @IgnoreExtraProperties (firebase-firestore is not served here, see
// README): keys without a field are skipped when a document is read into the class, which is what
// toObject's Gson mapping does for every class.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
