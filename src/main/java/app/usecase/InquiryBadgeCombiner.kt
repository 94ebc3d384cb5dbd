/*
 * Reduces three inputs to one badge flag: true if the boolean is set, a new sent inquiry exists,
 * or the count is above zero.
 */
package app.usecase

import io.reactivex.rxjava3.functions.Function3
import show.grip.domain.model.InquiryNewMarkCount

class InquiryBadgeCombiner : Function3<Boolean, InquiryNewMarkCount, Int, Boolean> {

    override fun apply(t1: Boolean, t2: InquiryNewMarkCount, t3: Int): Boolean {
        return t1 || t2.newSentInquiryCount > 0 || t3 > 0
    }
}
