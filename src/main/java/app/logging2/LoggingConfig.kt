/*
 * Creates one header log creator, one body log creator and one LoginPaths checker for each config
 * instance.
 */
package app.logging2

import app.logging.header.HeaderLogCreator
import app.logging.body.BodyLogCreator
import app.user.LoginPaths

class LoggingConfig {
    val headerLogCreator = HeaderLogCreator()
    val bodyLogCreator = BodyLogCreator()
    val sensitiveApiRequestChecker = LoginPaths()
}
