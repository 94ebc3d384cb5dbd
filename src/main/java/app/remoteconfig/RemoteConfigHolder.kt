package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Each instance reads the client from FirebaseRemoteConfig.getInstance() when it is constructed.
 */
class RemoteConfigHolder {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
