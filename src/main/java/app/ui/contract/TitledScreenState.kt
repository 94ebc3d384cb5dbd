/*
 * Exposes a screen's observed state and a writable title, plus two relays that take Unit events
 * and Boolean values.
 */
package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay

interface TitledScreenState {
    val unfollowSubject: Relay<Unit>

    val livePushSubject: Relay<Boolean>

    val state: LiveData<Any>

    val title: MutableLiveData<String>
}
