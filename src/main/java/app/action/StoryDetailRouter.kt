/*
 * Bundles the context, view model, fragment manager, NavController lookup and navigation deps that
 * story detail actions use to show dialogs and navigate.
 */
package app.action

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import story.ui.StoryDetailListener
import storydetail.StoryDetailDeps

internal class StoryDetailRouter(
    context: Context, eventReceiver: StoryDetailViewModel,
    fragmentManager: FragmentManager,
    findNavController: () -> NavController,
    navigator: StoryDetailDeps
) {
    val context: Context = context
    val viewModel: StoryDetailListener = eventReceiver
    val fragmentManager: FragmentManager = fragmentManager
    /**
     * Stored as a function, so the NavController is looked up each time it is invoked, not when
     * the router is built.
     */
    val navController:() -> NavController = findNavController
    val navigator:StoryDetailDeps = navigator
}
