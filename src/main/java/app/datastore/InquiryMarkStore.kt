package app.datastore

import show.grip.domain.model.InquiryNewMarkCount

class InquiryMarkStore {
    /**
     * Starts with both counts at zero.
     */
    val mark: Wv.b_2<InquiryNewMarkCount> = Wv.b_2.c(InquiryNewMarkCount(0, 0))
}
