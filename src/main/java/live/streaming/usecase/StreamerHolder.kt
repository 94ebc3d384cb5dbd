/*
 * Exposes a DataStoreGateway as a public property and defines nothing else.
 */
package live.streaming.usecase

import app.data.store.DataStoreGateway

class StreamerHolder(val streamerRepository: DataStoreGateway)
