/*
 * Renders the cover template screen in Compose from the view model's state and sends each user
 * action straight back to it. Every new CoverLoadState recomposes either the list or the spinner.
 * A tap passes only the cover's coverSeq and the back icon calls onNavigationClick, so what
 * happens next is left to the view model.
 */
package co.dalleno.profile.ui.profile.covertemplate.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.LoadingProgress
import app.compose.TitleRow
import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import navigation.events.CoverLoadState
import show.grip.R

/**
 * The cover template screen: a title row with a back icon over the templates, one full-width image
 * each; tapping one makes it the profile's cover. A loading indicator shows until they arrive.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileCoverList(viewModel: ProfileCoverTemplateViewModel) {
    // No initial value is passed, so uiState is a StateFlow and its current value is read at once:
    // the first frame already shows Loading or Done.
    val state by viewModel.uiState.collectAsState()
    // systemBarsPadding comes before fillMaxSize and background, so the column fills the space
    // inside the system bars and the gray background stops at them.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
            .background(colorResource(R.color.text_secondary_gray))
    ) {
        TitleRow(
            title = stringResource(R.string.cover_template_title),
            bold = false,
            backgroundColorRes = R.color.text_secondary_gray,
            contentColorRes = R.color.comment_text_dark,
            startIconRes = R.drawable.time_machine_ic_leave,
            onStartIconClick = viewModel::onNavigationClick,
        )
        // Binding the state to a local val lets the Done branch smart-cast and read covers.
        when (val coverState = state) {
            is CoverLoadState.Done -> LazyColumn {
                // Keying by coverSeq keeps each image's composition tied to its cover when the
                // list changes; LazyColumn requires unique keys, so two covers with one coverSeq
                // would fail here.
                items(coverState.covers, key = { it.coverSeq }) { cover ->
                    GlideImage(
                        model = cover.coverPath,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                            .fillMaxWidth()
                            .clickable { viewModel.onImageClicked(cover.coverSeq) },
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
            // The box fills the area under the title row, so the spinner is centred there rather
            // than on the whole screen.
            CoverLoadState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                LoadingProgress(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
