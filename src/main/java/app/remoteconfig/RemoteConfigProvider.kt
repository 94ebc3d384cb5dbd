/*
 * Reads boolean and long flags from the Firebase Remote Config singleton, looking each up by the
 * key string its FeatureKey carries.
 */
package app.remoteconfig

import app.config.FeatureKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getBoolean(key: FeatureKey): Boolean = remoteConfig.getBoolean(key.key)

    fun getLong(key: FeatureKey): Long = remoteConfig.getLong(key.key)
}
