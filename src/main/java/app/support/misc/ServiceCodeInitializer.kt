/*
 * Implements Initializable with an empty init; the stored ServiceCodeRepository is not used in
 * this class.
 */
package app.support.misc

import app.startup.Initializable
import app.channel.ServiceCodeRepository

class ServiceCodeInitializer(
    @JvmField val serviceCodeRepository: ServiceCodeRepository
) : Initializable {

    override fun init() {
        // Nothing to set up.
    }
}
