/*
 * RxJava three-argument function that adds the Long third argument to the candidate's amount,
 * compares the sum with the second PriceInfo's amount, and returns the Boolean result cast to R.
 */
package show.grip.presentation.game

import io.reactivex.rxjava3.functions.Function3

class DeadlineCheckPredicate<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(p1: T1, p2: T2, p3: T3): R {
        val seconds = p3 as Long
        val maxAmount = p2 as GameViewModel.PriceInfo
        val candidate = p1 as GameViewModel.PriceInfo
        val hasLabel = if (candidate.label == null) true else false
        val candidateAmount = candidate.amount
        val maxAmountValue = maxAmount.amount
        // Without a label the limit itself is still allowed
        val passes = if (hasLabel) {
            // Example: 5 + 10 against 15 passes here, but the strict test below rejects it.
            seconds + candidateAmount <= maxAmountValue
        } else {
            seconds + candidateAmount < maxAmountValue
        }
        return passes as R
    }
}
