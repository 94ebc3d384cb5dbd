/*
 * Shortens titles of 12 or more characters and appends "..", replaces an empty title with a
 * resolved string, and returns any other title unchanged.
 */
package show.grip.presentation.game

import Lz.k_2
import kotlin.jvm.internal.FunctionReferenceImpl

class TitleEllipsizer(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<String, Any?> { 
    override fun invoke(title: String)= run { val o = receiver as GameViewModel.GameViewModelPartTwo
        // Long titles keep their first 11 characters followed by ".."
        when { 12 <= title.length -> run { java.lang.StringBuilder().append(title.subSequence(0, k_2(0, 10, 1).b + 1)).append("..")
                .toString()}
             // Titles of 1 to 11 characters miss both tests, so an 11-character title comes back
             // as is.
             title.length == 0 -> run { GameViewModel.resolveString(o.viewModel, 2132017935) }
             else -> title} } };
