/*
 * Builds a story card. ProfileHeader is the outer bordered, clickable column, and it stacks
 * ProfileCard above a relative creation time. ProfileCard is a row with the title beside an
 * optional thumbnail, and it hands the title to TitleText, which caps it at three lines. The only
 * value sent back to the caller is the story id, through onStoryClick.
 */
package app.home.reservation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.borderWithClip
import app.compose.lambda.noRippleSafeClickable
import app.home2.HomeStoryUiState
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.datetime.DateTimeText
import app.util.time.DateTimeFormat
import app.util.time.TimeMark
import app.info2.CornerUtilHolder

/**
 * Lays out the story title and thumbnail side by side with their tops aligned, at whatever width
 * the caller's modifier gives.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileCard(
    storyUiState: HomeStoryUiState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all the width left after the 10dp spacer and, when it is
        // shown, the 64dp image.
        TitleText(
            Modifier.weight(1f),
            storyUiState.title)
        Spacer(Modifier.width(10.dp))
        // A blank or whitespace-only imageUrl skips the image, so the title then spans the row
        // except for the spacer.
        if (storyUiState.imageUrl.isNotBlank())
            GlideImage(
                modifier = Modifier
                    .size(64.dp)
                    .borderWithClip(
                        1f,
                        colorResource(id = 2131099708),
                        RoundedCornerShape(4.dp)
                    ),
                model = storyUiState.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
    }

}

@Composable
fun TitleText(
    modifier: Modifier,
    text: String
) {
    // Text past three lines is cut with an ellipsis, so at 21.75sp per line the title is at most
    // 65.25sp tall.
    return Text(
        text = text,
        modifier = modifier,
        fontSize = 15.sp,
        lineHeight = 21.75.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}

@Composable
fun ProfileHeader(
    uiState: HomeStoryUiState,
    onStoryClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the 8dp rounded border is drawn at the outer edge, and the
    // padding after it insets the content by 16dp on the sides and 24dp at top and bottom.
    Column(
        modifier
            .border(BorderStroke(1.dp, colorResource(2131100432)), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .noRippleSafeClickable { onStoryClick(uiState.id) },
        horizontalAlignment = Alignment.Start) {
        ProfileCard(uiState, Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        DateTimeText(
            // a creation time in the future is shown as the current time
            timestamp = TimeMark.Millis(CornerUtilHolder.clamp(uiState.createdAt, System.currentTimeMillis())),
            format = DateTimeFormat.RELATIVE_DEFAULT,
            fontSize = 12.sp,
            color = colorResource(2131101160),
            fontWeight = u1.n_2.f
        )
    }
}
