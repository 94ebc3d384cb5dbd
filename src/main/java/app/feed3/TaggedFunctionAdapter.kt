/*
 * Wraps one function so it can serve as a mapper, a predicate or a consumer, with kind choosing
 * the result type that apply_2 checks. Unlike TaggedCallAdapter it has no call method. test and
 * accept act the same for every kind.
 */
package app.feed3

import app.campaign.CampaignResult
import app.navigation5.NavDestination
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import java.util.Optional

class TaggedFunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Py.o_2<Any?, Any?>, Py.q_2<Any?>, Py.g_2<Any?> {

    override fun apply_2(t: Any?): Any? {
        return when (kind) {
            // Each branch checks the result type: null passes, and a mismatched type throws
            // ClassCastException. Unlisted kinds, such as 2, expect Jy.f_2, while kind 5 expects a
            // Long.
            0 -> function(t) as CampaignResult?
            1 -> function(t) as List<*>?
            3 -> function(t) as List<*>?
            4 -> function(t) as Jy.f_2?
            5 -> function(t) as Long?
            7 -> function(t) as VideoPlayerView.PlayerProgress?
            8 -> function(t) as NavDestination?
            10 -> function(t) as Optional<*>?
            11 -> function(t) as CampaignResult?
            12 -> function(t) as ReferralAuthorizationResult?
            13 -> function(t) as CampaignResult?
            14 -> function(t) as Jy.E_2<*>?
            18 -> function(t) as CampaignResult?
            20 -> function(t) as Jy.E_2<*>?
            23 -> function(t) as Boolean?
            25 -> function(t) as String?
            else -> function(t) as Jy.f_2?
        }
    }

    override fun test(t: Any?): Boolean {
        return when (kind) {
            // Every kind casts to a non-null Boolean, so a null result throws.
            2 -> function(t) as Boolean
            6 -> function(t) as Boolean
            9 -> function(t) as Boolean
            24 -> function(t) as Boolean
            else -> function(t) as Boolean
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // The result is ignored for every kind.
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            19 -> function(t)
            21 -> function(t)
            22 -> function(t)
            27 -> function(t)
            else -> function(t)
        }
    }
}
