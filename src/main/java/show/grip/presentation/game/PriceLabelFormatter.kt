/*
 * Builds a price label: a resolved prefix string, chosen by whether label is null, and the amount
 * formatted by the default-locale NumberFormat go to Adapter.formatArgs with a "%s %s원" pattern.
 */
package show.grip.presentation.game

import app.tasks.Adapter
import java.text.NumberFormat
import kotlin.jvm.internal.FunctionReferenceImpl

class PriceLabelFormatter(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<GameViewModel.PriceInfo, Any?> { 
    override fun invoke(info: GameViewModel.PriceInfo)= run { val o = receiver as GameViewModel.GameViewModelPartOne
        // The prefix text depends on whether a label is set
        val prefix = if (info.label == null) 2132017939 else 2132017938
        var pattern = GameViewModel.resolveString(o.viewModel, prefix)
        val fmt = NumberFormat.getInstance()
        // In a comma-grouping locale, 12000 becomes 12,000.
        val sym = fmt.format(info.amount)
        Adapter.formatArgs(arrayOf<Any?>(pattern, sym), 2, "%s %s원", "format(...)")
    } };
