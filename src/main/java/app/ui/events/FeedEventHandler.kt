/*
 * Adapts a bound function reference into a two-argument function. Each call casts the bound
 * receiver to RecommendListDependencies and passes it the first argument as a NavigationIntent.
 */
package app.ui.events

import app.navigation2.NavigationIntent
import kotlin.jvm.internal.AdaptedFunctionReference
import co.dalleno.feed.ui.recommend.fragment.RecommendListDependencies

class FeedEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as RecommendListDependencies).onReceived(p1 as NavigationIntent)
        return Unit
    }
}
