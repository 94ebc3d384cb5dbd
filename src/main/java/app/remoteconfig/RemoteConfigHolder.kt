package app.remoteconfig

import remoteconfigclient.FirebaseConfigClient
import remoteconfigfactory.FirebaseConfigFactory

/**
 * Each instance reads the client from FirebaseConfigFactory.getInstance() when it is constructed.
 */
class RemoteConfigHolder {
    val remoteConfig: FirebaseConfigClient = FirebaseConfigFactory.getInstance()
}
