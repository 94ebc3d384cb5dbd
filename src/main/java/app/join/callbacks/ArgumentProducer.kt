/*
 * Builds a value on demand for one captured target, and kind chooses what: parsed HTML, a
 * user-type label, scroll handlers, navigation holders, view models from injected factories, a
 * child FragmentManager, or a side effect that returns Unit. Nothing is cached, so each invoke
 * call builds a new object or repeats the side effect. Kinds 0 to 10 are matched explicitly; any
 * other kind dismisses the host dialog of a HelpSavingLiveDialogFragment.
 */
package app.join.callbacks

import android.view.View
import androidx.core.text.HtmlCompat
import app.dormant.DormantAccountAuthHolder
import app.guide.GuideScreen
import app.galsania.handler.GalsaNiaHandler
import app.galsania.nav.GalsaNiaContentsType
import app.galsania.nav.NavArgsHolder
import app.shorts.list.CalviRaListScrollHandler
import app.story.scroll.HashtagStoryScrollHandler
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.live.menu.ui.help.HelpSavingLiveDialogFragment
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import live.grip.domain.user.model.GripLiveUserType
import show.grip.presentation.gameresult.drawone.DrawResultFragment
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthFragment
import show.grip.presentation.galsania.view.GalsaNiaFragment

/**
 * Value producer shared by several call sites; [kind] selects what [invoke] builds.
 */
class ArgumentProducer(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
            0 -> HtmlCompat.fromHtml(target as String, 0)
            1 -> GripLiveUserType.toLabel(target as GripLiveUserType)
            2 -> {
                val fragment = target as HashtagStoryListFragment
                // fragment::binding is a bound property reference, so the handler reads the
                // binding each time it uses it rather than keeping the value it has now.
                HashtagStoryScrollHandler(fragment::binding)
            }
            3 -> CalviRaListScrollHandler((target as CalviRaListFragment).viewModel)
            4 -> {
                (target as GuideScreen).guideController.close()
                // Side-effect kinds return Unit because invoke must return a non-null Any.
                Unit
            }
            5 -> {
                val fragment = target as DormantAccountAuthFragment
                // Only the binding is passed as a deferred reference; the view model and the
                // navigation controller are resolved now.
                val bindingRef = fragment::requireDataBinding
                val viewModel = fragment.viewModel
                val navController = V3.b_2.a(fragment)
                DormantAccountAuthHolder(bindingRef, viewModel, navController)
            }
            6 -> {
                val fragment = target as GalsaNiaFragment
                val mainNavControllerRef = fragment::mainNavController
                val bundle = fragment.requireArguments()
                // A missing CONTENTS_TYPE_KEY throws IllegalArgumentException from requireNotNull,
                // while a key that is present but matches no entry is tolerated.
                val key = requireNotNull(bundle.getString("CONTENTS_TYPE_KEY"))
                // Unknown keys fall back to the discover home.
                val contentsType = GalsaNiaContentsType.entries.firstOrNull { it.key == key }
                    ?: GalsaNiaContentsType.DISCOVER_HOME
                GalsaNiaHandler(mainNavControllerRef, NavArgsHolder(contentsType, bundle))
            }
            7 -> {
                val fragment = target as AlmeLiaDialogFragment
                // Both extras become null when arguments is null. The third argument to the
                // factory is always null here.
                val scheme = fragment.arguments?.getString("scheme")
                val page = fragment.arguments?.getParcelable<PageLogReferrer.Page>("referrer")
                val factory = fragment.almeLiaViewModelFactory
                factory.create(fragment.signSharedViewModel, fragment.signInResultSharedViewModel, null, scheme, page)
            }
            8 -> {
                val fragment = target as DrawResultFragment
                val factory = fragment.viewModelFactory
                factory.create(
                    fragment.gameResultSharedViewModel,
                    fragment.drawViewModel,
                    fragment.commonBrabeLiaViewModel,
                )
            }
            // A null target makes this a no-op; otherwise onClick is called with a null View.
            9 -> {
                (target as View.OnClickListener?)?.onClick(null)
                Unit
            }
            // Returns the manager for this fragment's children, not the one that hosts the
            // fragment.
            10 -> (target as RallaVexListFragment).childFragmentManager
            else -> {
                (target as HelpSavingLiveDialogFragment).requireHostDialog().dismiss()
                // Any kind outside 0 to 10 ends here, so target must be a
                // HelpSavingLiveDialogFragment with a host dialog.
                Unit
            }
        }
    }
}
