/*
 * Draws the profile screen in Compose from the fragment's view models. ProfileScreen collects the
 * profile UI state and shows a spinner while it is Loading. ProfileScreenContent then lays out one
 * three-column lazy grid: the header and the tab row come first as full-width cells, followed by
 * the selected tab's items. Tab taps only report a tab type to the shared view model, and the grid
 * changes once the profile state's selectedTabType changes. The grid state is created at the top
 * so that the scroll launcher and the grid share it.
 */
package profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.domain.ProfileTabType
import app.profile.event.ProfileState
import co.dalleno.profile.ui.home.model.HomeTabState
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import profile.live.LiveTabItem
import show.grip.R
import story.StoryState

/**
 * The profile tab's screen: the profile header, the tab row over the profile's tabs and the
 * selected tab's list, all on the fragment's view models. A tab is selected through the shared
 * view model, whose selection the fragment hands to the profile view model. Written plainly (Material)
 * in place of the R8 `profile2` screen pieces still out (README).
 */
@Composable
fun ProfileScreen(fragment: ProfileFragment) {
    // collectAsStateWithLifecycle stops collecting while the composition's lifecycle owner is
    // below started, so the value can lag until it resumes.
    val state by fragment.profileViewModel.uiState.collectAsStateWithLifecycle()
    // Remembered above the when, so the scroll position is kept across a switch from Done to
    // Loading and back.
    val gridState = rememberLazyGridState()
    // Scroll-to-top / reset requests of the shared view model move the list.
    LaunchedEffect(gridState) {
        // Keyed on gridState, so the effect starts once for the remembered state, and its
        // coroutine is cancelled when ProfileScreen leaves composition.
        ProfileScrollLauncher(fragment.sharedViewModel, gridState, 0).launch()
    }
    // The delegated state is copied into a local so that it can be smart-cast to Done.
    when (val current = state) {
        ProfileState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ProfileState.Done -> ProfileScreenContent(fragment, current, gridState)
    }
}

@Composable
private fun ProfileScreenContent(fragment: ProfileFragment, state: ProfileState.Done, gridState: LazyGridState) {
    // Only the visible tabs are listed; an empty list drops the tab row, but the selected tab's
    // items still follow the header.
    val tabs = state.profile.visibleTabList
    val stories by fragment.storyTabViewModel.stories.collectAsStateWithLifecycle()
    val liveState by fragment.liveTabViewModel.uiState.collectAsStateWithLifecycle()
    val shortsState by fragment.brabeRenViewModel.uiState.collectAsStateWithLifecycle()
    val home by fragment.homeTabState.collectAsStateWithLifecycle()
    // The live and shorts paging flows are both collected whatever tab is selected.
    val liveItems = liveState.pagingFlow.collectAsLazyPagingItems()
    val shortsItems = shortsState.pagingFlow.collectAsLazyPagingItems()

    // Every item except shorts cells spans maxLineSpan and fills a whole row, so only shorts show
    // three per row.
    LazyVerticalGrid(columns = GridCells.Fixed(3), state = gridState, modifier = Modifier.fillMaxSize()) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            ProfileHeader(state) {
                // Picked from the follow state of this composition: followed goes to
                // onFollowingClicked, otherwise onFollowClicked.
                if (state.profile.followed) fragment.profileViewModel.onFollowingClicked() else fragment.profileViewModel.onFollowClicked()
            }
        }
        if (tabs.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // indexOfFirst gives -1 when the selected type is not among the visible tabs, and
                // coerceAtLeast(0) then highlights the first tab, while the content below still
                // follows the selected type.
                val selectedIndex = tabs.indexOfFirst { it.type == state.selectedTabType }.coerceAtLeast(0)
                ScrollableTabRow(selectedTabIndex = selectedIndex, edgePadding = 0.dp) {
                    // A tap only reports tab.type to the shared selection; the highlight moves
                    // when the profile state's selectedTabType changes.
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = index == selectedIndex,
                            onClick = { fragment.sharedViewModel.tabTypeSelection.select(tab.type) },
                            text = { Text(tab.title) },
                        )
                    }
                }
            }
        }
        // Tab types other than HOME, STORY, LIVE and SHORTS add nothing below the header and tab
        // row.
        when (state.selectedTabType) {
            // The home tab's live reservations: a title with "more" (the reservation list) over the reservations.
            ProfileTabType.HOME -> {
                // Nothing is added until the home tab state is DoneState; in any other state the
                // tab stays empty.
                val reservations = (home as? HomeTabState.DoneState)?.liveReservationUiState
                if (reservations != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(reservations.title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                            // The see-more link appears only when isMore is set, and calls the
                            // fragment's handler.
                            if (reservations.isMore) {
                                Text(stringResource(R.string.label_see_more), Modifier.clickable { fragment.onLiveReservationMoreClicked() })
                            }
                        }
                    }
                    // Lazy grid keys must be unique, so each reservationId may appear only once;
                    // each reservation fills a full row.
                    items(reservations.reservations, key = { it.reservationId }, span = { GridItemSpan(maxLineSpan) }) { reservation ->
                        ProfileListRow(reservation.coverUrl, reservation.title, reservation.scheduledTime)
                    }
                }
            }
            ProfileTabType.STORY -> {
                // Stories show only in the Done state; the first image URL is the thumbnail and
                // the like count is the subtitle, so a story with no images passes a null URL.
                val done = stories as? StoryState.Done
                if (done != null) {
                    items(done.stories, key = { it.storyId }, span = { GridItemSpan(maxLineSpan) }) { story ->
                        ProfileListRow(story.imageUrls.firstOrNull(), story.description, story.likeCount.toString())
                    }
                }
            }
            ProfileTabType.LIVE -> {
                // Reading liveItems by index tells paging which position is shown, which drives
                // loading of further pages; a null slot draws nothing.
                items(liveItems.itemCount, span = { GridItemSpan(maxLineSpan) }) { index ->
                    when (val item = liveItems[index]) {
                        is LiveTabItem.LiveTabSchedule -> ProfileListRow(item.schedule.imageUrl, item.schedule.title, item.schedule.text1)
                        is LiveTabItem.LiveTabContent -> ProfileListRow(item.content.coverUrl, item.content.title, item.content.dateStr)
                        null -> Unit
                    }
                }
            }
            ProfileTabType.SHORTS -> {
                // A null slot returns early, which leaves an empty one-column cell in its place.
                items(shortsItems.itemCount) { index ->
                    val item = shortsItems[index] ?: return@items
                    Column(Modifier.padding(1.dp)) {
                        // The image fills the cell's width and keeps a 9:16 portrait shape.
                        ProfileImage(item.imageUrl, Modifier.fillMaxWidth().aspectRatio(9f / 16f))
                        Text(item.viewCountText, maxLines = 1)
                    }
                }
            }
            else -> Unit
        }
    }
}

@Composable
private fun ProfileHeader(state: ProfileState.Done, onFollowClick: () -> Unit) {
    val profile = state.profile
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The avatar is 72 dp and clipped to a circle; a null userTag adds no line.
            ProfileImage(profile.profileUrl, Modifier.size(72.dp).clip(CircleShape))
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(profile.userName, fontWeight = FontWeight.Bold)
                profile.userTag?.let { Text(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(stringResource(R.string.common_follow))
                    Text(profile.followerCount.toString(), fontWeight = FontWeight.Bold)
                }
            }
            // Your own profile shows no follow button; the label switches between
            // gripper_following and following_feed_follow with followed.
            if (!state.isMyProfile) {
                // A followed profile's button opens the unfollow dialog.
                Button(onClick = onFollowClick) {
                    Text(stringResource(if (profile.followed) R.string.gripper_following else R.string.following_feed_follow))
                }
            }
        }
        // A null or blank bio adds neither the spacer nor the text.
        profile.bio?.takeIf { it.isNotBlank() }?.let {
            Spacer(Modifier.size(8.dp))
            Text(it)
        }
    }
}

@Composable
private fun ProfileListRow(imageUrl: String?, title: String, subtitle: String?) {
    // The row shared by reservations, stories and live items: a 64 dp image, a title of at most
    // two lines and an optional one-line subtitle.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ProfileImage(imageUrl, Modifier.size(64.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 2)
            subtitle?.let { Text(it, maxLines = 1) }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ProfileImage(url: String?, modifier: Modifier) {
    // url goes to Glide as it is, null included; Crop fills the size set by the caller's modifier,
    // and the image has no content description.
    GlideImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
