/*
 * Exposes a DataStoreGateway and an SnsSignInProvider as public properties, with no methods.
 */
package live.streaming.usecase

import app.data.store.DataStoreGateway
import auth.sns.SnsSignInProvider

class StreamerSignUseCase(
        val streamerRepository: DataStoreGateway,
        val signRepository: SnsSignInProvider
)
