package agreement.terms.domain

import app.datastore.VelroToHolder

/**
 * Holds the agreed-terms cache that a launch or sign-in result is written to.
 */
class TermsUpdater(
    val api: VelroToHolder,
)
