// Stand-in for Firebase Auth's signed-in user (firebase-auth is not served here, see README):
// holds the uid the stand-in FirebaseAuth signed in with.
package com.google.firebase.auth

class FirebaseUser(val uid: String)
