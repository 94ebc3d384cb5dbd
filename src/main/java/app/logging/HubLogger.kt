/*
 * Implements Logging.Logger by sending each message to HubLog.d.
 */
package app.logging

import logger.HubLog

class HubLogger : Logging.Logger {
    override fun log(message: String) {
        HubLog.d(message)
    }
}
