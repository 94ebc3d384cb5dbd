/*
 * Shares a Boolean sign-in result through a PublishRelay, which stores nothing, so late
 * subscribers miss earlier results.
 */
package co.dalleno.sign.ui.signin.view.shared

import app.viewmodel2.BaseViewModel

import com.jakewharton.rxrelay3.PublishRelay

import android.app.Application

class SignInResultSharedViewModel(application: Application) : BaseViewModel(application) {
    val signInResult: PublishRelay<Boolean> = PublishRelay.create()
}
