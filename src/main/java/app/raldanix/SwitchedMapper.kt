/*
 * Each instance casts its input to the type its kind expects and returns one derived value. That
 * value can be a field, a flag, a string, an inflated binding or a URI. A kind with no branch of
 * its own negates a Boolean. An input of the wrong type throws ClassCastException.
 */
package app.raldanix

import adapter.BindingModelListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import app.layout.CssDeclaration
import app.model4.DrawableItemState
import app.model4.VoidAction
import app.model7.CoreLiveEntry
import app.model7.CouponCountInfo
import app.model7.Live
import app.model7.Profile
import app.ui.binding.TitledListBinding
import app.ui.binding.ToolbarButtonBinding
import app.config.FeatureKey
import java.util.Optional
import kotlin.time.Duration.Companion.hours
import recycler.SwipeHelper
import remoteconfig.RemoteConfig
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.database.views.LiveView
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.ReviewDetail
import app.convert.getOrNull
import app.convert.toOptional
class SwitchedMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as Live).owner.userName
        1 -> (p0 as CssDeclaration).toCss()
        2 -> {
            val (_, state) = p0 as Pair<*, *>
            (state as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
        }
        3 -> {
            val group = p0 as ViewGroup
            val inflater = LayoutInflater.from(group.context)
            // Sets up the list once, at inflation. The adapter renders DrawableItemState and
            // VoidAction items through their binding models, and the size is fixed. Removing the
            // item animator stops updates from animating, and swipe handling is attached to this
            // RecyclerView.
            TitledListBinding.inflate(inflater, group, false).apply {
                with(recyclerView) {
                    adapter = BindingModelListAdapter().apply {
                        registerBindingModel<DrawableItemState>(SelectCouponViewBindingModel())
                        registerBindingModel<VoidAction>(EmptyViewBindingModel())
                    }
                    setHasFixedSize(true)
                    itemAnimator = null
                    SwipeHelper().attachToRecyclerView(this)
                }
            }
        }
        // Both an empty Optional and a null productId give "".
        4 -> (p0 as Optional<ReviewDetail.ReviewProduct>).getOrNull()?.productId ?: ""
        5 -> {
            val group = p0 as ViewGroup
            val inflater = LayoutInflater.from(group.context)
            ToolbarButtonBinding.inflate(inflater, group, false)
        }
        6 -> (p0 as List<*>).isNotEmpty()
        7 -> !(p0 as Boolean)
        8 -> (p0 as Profile).influencer
        9 -> (p0 as CouponCountInfo).applicable.toString()
        10 -> (p0 as List<*>).isNotEmpty()
        11 -> (p0 as LiveView).liveEntity.region.toOptional()
        12 -> (p0 as GalnoToResponse).liveId
        13 -> (p0 as Optional<String>).map { it.toModel() }
        // The block is empty, so the result is Unit for any Int.
        14 -> (p0 as Int).run { }
        15 -> {
            val profile = p0 as Profile
            // True only when the remote SHORTS_MAKER flag is on and the user type is an
            // influencer.
            RemoteConfig[FeatureKey.SHORTS_MAKER] && profile.userType.isInfluencer()
        }
        16 -> (p0 as OpenSchemeWebCallbackData.Param).scheme.toUri()
        17 -> (p0 as CoreLiveEntry).viewCount.toString()
        18 -> (p0 as Optional<String>).map { it.toModel() }
        // Removes only space characters, so "12 34 5" becomes "12345"; tabs and newlines stay.
        19 -> (p0 as CharSequence).toString().replace(" ", "")
        20 -> {
            val l = p0 as Long
            // Compares the milliseconds with one hour, 3,600,000. Exactly one hour gives false,
            // and 3,600,001 gives true.
            l > 1.hours.inWholeMilliseconds
        }
        else -> !(p0 as Boolean)
    }
}
