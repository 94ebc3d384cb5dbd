/*
 * Holds one LoginSessionPrefs instance as the read-only property authPref.
 */
package app.factory.holder

import app.prefs2.LoginSessionPrefs

class AuthPrefHolder(val authPref: LoginSessionPrefs)
