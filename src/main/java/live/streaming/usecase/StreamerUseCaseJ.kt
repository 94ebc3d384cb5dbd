/*
 * Exposes one public DataStoreGateway property and declares no methods.
 */
package live.streaming.usecase

import app.data.store.DataStoreGateway

class StreamerUseCaseJ(val streamerRepository: DataStoreGateway)
