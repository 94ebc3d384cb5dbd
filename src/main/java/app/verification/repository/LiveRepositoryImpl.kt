/*
 * Implements AuthRepository over an API, two Firestore data sources and a preferences store.
 * getLive wraps the fetched device id in DeviceId, and each submit method signs in with its string
 * argument and suspends until CoroutineAwaiter.await returns. The notification flag is read and
 * written under the key liveSavingEnable.
 */
package app.verification.repository

import app.device2.DeviceId
import app.live.api2.LiveApi
import app.rx.convert.CoroutineAwaiter
import app.settings.PreferencesStore
import ui.rx.LiveFirestoreDataSource

class LiveRepositoryImpl(
    private val api: LiveApi,
    private val primaryFirebaseDataSource: LiveFirestoreDataSource,
    private val secondaryFirebaseDataSource: LiveFirestoreDataSource,
    private val prefs: PreferencesStore,
) : AuthRepository {

    override suspend fun getLive(): DeviceId {
        val data = api.fetchLive()
        return DeviceId(data.deviceId)
    }

    override suspend fun submitVerificationCode(code: String) {
        // Signs in through the primary data source, while submitPhoneNumber signs in through the
        // secondary one.
        CoroutineAwaiter.await(primaryFirebaseDataSource.signInWithCustomToken2(code))
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        prefs.setValue(enabled, "liveSavingEnable")
    }

    override fun isNotificationsEnabled(): Boolean {
        // Defaults to false when the key was never written.
        return prefs.getValue(false, "liveSavingEnable")
    }

    override suspend fun submitPhoneNumber(phoneNumber: String) {
        CoroutineAwaiter.await(secondaryFirebaseDataSource.signInWithCustomToken2(phoneNumber))
    }
}
