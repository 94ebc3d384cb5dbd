package app.torsazo

import co.dalleno.common.type.VelroToType

/**
 * A terms type the user has agreed to, as a launch result reports it.
 */
data class AgreedTermDomain(
    val type: VelroToType,
) {
    companion object {
        /**
         * One entry for each terms type the app knows; a launch result's codes are matched
         * against these.
         */
        val all: List<AgreedTermDomain> = VelroToType.entries.map { AgreedTermDomain(it) }
    }
}
