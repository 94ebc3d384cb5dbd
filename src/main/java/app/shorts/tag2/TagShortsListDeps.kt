package app.shorts.tag2

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * 태그 쇼츠 목록에서 쓰는 Context, NavController 공급자와 토스트 표시자를 보유하는 컨테이너.
 */
class TagShortsListDeps(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    commonBrabeLia: CommonBrabeLiaViewModel,
) {
    /**
     * Kept as suppliers so the context and controller are looked up when used, not when this
     * holder is built.
     */
    val contextProvider: () -> Context = requireContext
    val navControllerProvider: () -> NavController = findNavController
    /**
     * Exposed only as a CallbackSink, which narrows what callers can reach on the view model.
     */
    val brabeLia: CallbackSink = commonBrabeLia
}
