/*
 * Formats a list of dice users through the receiver's view model resources: an empty list yields
 * one resolved string, otherwise topUser's name, a suffix, an optional count of the other users
 * and a plural for topUser's count are joined under one StyleSpan.
 */
package show.grip.presentation.game

import strings.StringConcat
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.text.B_2
import show.grip.domain.model.Game
import sz.F_2

class PlayerNamesFormatter(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<List<Game.Dice.User>, CharSequence> { 
    override fun invoke(users: List<Game.Dice.User>)= run { val o = receiver as GameViewModel.GameViewModelPartThree
        when {
            users.isEmpty() -> { GameViewModel.resolveString(o.viewModel, 2132017973) }
            else -> {
                // Bold text: first user's name, how many others, and the first user's count
                val sb = SpannableStringBuilder()
                val boldSpan = StyleSpan(1)
                val start = sb.length
                val topUser = F_2.L(users) as Game.Dice.User
                // Names of 10 or more characters become B_2.d0(8, name) plus "..", while a
                // 9-character name is kept whole.
                val topName = topUser.name.let { if (10 <= it.length) StringConcat.concat(B_2.d0(8, it), "..") else it}
                sb.append(topName + GameViewModel.resolveString(o.viewModel, 2132018094))
                // With 3 users the plural receives 2 as both quantity and format argument; a
                // single user skips this part.
                if (1 < users.size) {
                    sb.append(java.lang.StringBuilder().append(" ").append(o.viewModel.application.resources.getQuantityString(2131886084, users.size - 1, *arrayOf(users.size - 1))).toString())
                }
                sb.append(java.lang.StringBuilder().append(" ").append(o.viewModel.application.resources.getQuantityString(2131886085, topUser.count.toInt(),
                        *arrayOf(topUser.count.toInt()))).toString())
                sb.setSpan(boldSpan, start, sb.length, 17)
                // An immutable SpannedString copy is returned, so the builder's later state cannot
                // leak out.
                SpannedString(sb)
            }
       }
    } };
