// Stand-in for Cloud Firestore's @PropertyName (firebase-firestore is not served here, see README):
// the document key a field is stored under; DocumentSnapshot.toObject reads it.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PropertyName(val value: String)
