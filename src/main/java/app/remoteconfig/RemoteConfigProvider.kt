package app.remoteconfig

import remoteconfigclient.FirebaseConfigClient
import remoteconfigfactory.FirebaseConfigFactory

/**
 * The client comes from the same factory call as in RemoteConfigHolder.
 */
class RemoteConfigProvider {
    val remoteConfig: FirebaseConfigClient = FirebaseConfigFactory.getInstance()
}
