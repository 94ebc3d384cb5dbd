/*
 * Runs one of three branches chosen by kind, casting the untyped arguments and the stored target
 * and extra to the types that branch expects. Kind 0 passes an error straight to the callback;
 * otherwise it sends the code and extra onward with a wrapped callback. Kinds 1 and 2 test the
 * second argument before calling the composer or the target.
 */
package callbacks2

import com.kakao.sdk.auth.model.OAuthToken

// Shared body for three callbacks selected by kind: 0 turns an authorization code
// into a token request, 1 and 2 draw composable content.
internal class ActionLambda(
    private val target: Function<*>,
    private val extra: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Swaps the order, so content becomes target and state becomes extra, which the else branch
     * casts back; this constructor always builds kind 2.
     */
    constructor(state: t0.A3_2, content: E0.b_2) : this(content, state, 2)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val code = first as String?
                val error = second as Throwable?
                @Suppress("UNCHECKED_CAST")
                val callback = target as (OAuthToken?, Throwable?) -> Unit
                // With an error set, code is never read, so code!! can throw only on the success
                // path.
                if (error != null) {
                    callback(null, error)
                } else {
                    (Zv.b_2.b.value as Zv.b_2).a(code!!, extra as String?, OAuthLoginCallback(callback))
                }
            }
            1 -> {
                val composer = first as w0.k_2
                // Skip when nothing changed and the composer allows skipping
                if (((second as Number).toInt() and 3) == 2 && composer.i()) {
                    composer.D()
                } else {
                    val value = (extra as o0.j2_2).b
                    @Suppress("UNCHECKED_CAST")
                    val content = target as (Any?, Any?, Any?) -> Any?
                    content(value, composer, 0)
                }
            }
            else -> {
                val composer = first as w0.k_2
                // For example, second = 6 gives 6 and 3 = 2, so composer.i() is checked; second =
                // 7 gives 3 and goes straight to the else branch.
                if (((second as Number).toInt() and 3) == 2 && composer.i()) {
                    composer.D()
                } else {
                    t0.V2_2.a((extra as t0.A3_2).j, target as E0.b_2, composer, 0)
                }
            }
        }
    }
}
