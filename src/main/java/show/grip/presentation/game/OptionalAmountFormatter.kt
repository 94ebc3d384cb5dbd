/*
 * Maps an Optional amount to a SpannableStringBuilder through the receiver's view model
 * application: a present value is formatted as a number and covered by a StyleSpan, while an empty
 * Optional gets a resolved fallback string with no span.
 */
package show.grip.presentation.game

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.common2.SpannableHelper
import app.convert.BundleValueReader
import java.util.Optional
import kotlin.jvm.internal.FunctionReferenceImpl

class OptionalAmountFormatter(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<Optional<*>, SpannableStringBuilder> {
    override fun invoke(amount: Optional<*>): SpannableStringBuilder {
        val boxed = receiver as GameViewModel.GameViewModelPartFour
        return when {
           amount.isPresent -> run {
                val boldWon = SpannableStringBuilder()
                val span = StyleSpan(1)
                val start = boldWon.length
                val o = boxed.viewModel
                // A non-Number value throws ClassCastException, and toLong drops fractions, so
                // 12.9 is formatted as 12.
                SpannableHelper.appendText(boldWon, o.application, 2131100186, BundleValueReader.formatNumber((amount.get() as Number).toLong()))
                // start is 0 on the fresh builder, so the span covers everything appended to it.
                boldWon.setSpan(span, start, boldWon.length, 17)
                boldWon
            }
            else -> run {
                val quiet = SpannableStringBuilder()
                val o2 = boxed.viewModel
                SpannableHelper.appendText(quiet, o2.application, 2131100437, GameViewModel.resolveString(o2, 2132018737))
                quiet
            }
        }
    }
}
