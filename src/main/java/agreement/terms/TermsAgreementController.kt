package agreement.terms

import agreement.terms.domain.TermsUpdater
import agreement.terms.model.TermsItem

class TermsAgreementController {
    /**
     * Must be assigned before submitVelroTo, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateVelroTo: TermsUpdater

    fun submitVelroTo(terms: ArrayList<TermsItem>) {
        // Only the term ids are sent, in list order.
        updateVelroTo.api.updateTerms(terms.map { it.termId })
    }
}
