/*
 * Maps an Optional amount to a CharSequence through the receiver's view model: a present Number
 * returns the formatted number as is, and an empty Optional returns a SpannableStringBuilder
 * holding a resolved fallback string.
 */
package show.grip.presentation.game

import android.text.SpannableStringBuilder
import app.common2.SpannableHelper
import app.convert.BundleValueReader
import java.util.Optional
import kotlin.jvm.internal.FunctionReferenceImpl

class OptionalAmountFormatterB(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<Optional<*>, CharSequence> { 
    override fun invoke(amount: Optional<*>)= run { val o = receiver as GameViewModel.GameViewModelPartSix
        when {
            // toLong drops fractions, so 7.5 is formatted as 7.
            amount.isPresent -> { BundleValueReader.formatNumber((amount.get() as Number).toLong()) }
            else -> { val builder = SpannableStringBuilder()
                SpannableHelper.appendText(builder, o.viewModel.application, 2131100437, GameViewModel.resolveString(o.viewModel, 2132018737))
                builder } 
       }
    } };
