package co.dalleno.sign.ui.signin.view.shared

import app.viewmodel2.BaseViewModel

import com.jakewharton.rxrelay3.PublishRelay as Consumer2

import android.app.Application

class SignInResultSharedViewModel(application: Application) : BaseViewModel(application) {
    val signInResult: Consumer2<Boolean> = Consumer2.create()
}
