/*
 * Holds the inquiry new-mark count, starting at zero for both fields. DeferredFetchTask kind 0
 * writes to it.
 */
package app.datastore

import com.jakewharton.rxrelay3.BehaviorRelay

import show.grip.domain.model.InquiryNewMarkCount

class InquiryMarkStore {
    val mark: BehaviorRelay<InquiryNewMarkCount> = BehaviorRelay.createDefault(InquiryNewMarkCount(0, 0))
}
