/*
 * Groups a context, a shared story view model and a navigation-controller supplier.
 */
package storydetail

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.story.ui.shared.StorySharedViewModel

/**
 * 스토리 상세 프래그먼트 의존성 보관 홀더
 */
internal class StoryDetailDeps(
    context: Context,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController
) {

    val context: Context = context

    val storySharedViewModel: StorySharedViewModel = storySharedViewModel

    /**
     * Runs on each use, so the controller is resolved late.
     */
    val navController: () -> NavController = findNavController

}
