/*
 * Gives PelreNoHandler the TusConnector it reads on each proxied call.
 */
package app.pelreno

import upload2.TusConnector

class TusConnectorHolder(
    val tusConnector: TusConnector
)
