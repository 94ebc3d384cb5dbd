// Stand-in for Firebase Auth's sign-in result (firebase-auth is not served here, see README):
// carries the user that the stand-in FirebaseAuth signed in.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
