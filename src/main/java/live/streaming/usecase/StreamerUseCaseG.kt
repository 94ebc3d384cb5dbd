/*
 * Exposes one public DataStoreGateway property and declares no methods.
 */
package live.streaming.usecase

import app.data.store.DataStoreGateway

class StreamerUseCaseG(val streamerRepository: DataStoreGateway)
