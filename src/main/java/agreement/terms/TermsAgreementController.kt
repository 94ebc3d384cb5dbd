package agreement.terms

import agreement.terms.domain.TermsUpdater
import co.dalleno.common.type.VelroToType

class TermsAgreementController {
    /**
     * Must be assigned before updateVelroTo is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateVelroTo: TermsUpdater

    fun updateVelroTo(velroTo: List<VelroToType>) {
        // The agreed terms replace the cached list as a whole, in list order.
        updateVelroTo.api.velroTo.onNext(velroTo)
    }
}
