/*
 * Renders an info model as a vertical list. A bold title comes first, and then each list item is
 * shown as an avatar-and-name row above a bordered card of label/value rows. showInfoModel drives
 * the loop and hands each item to showItemWithModifier. That function composes showIconRow and
 * showInfoItem, and showInfoItem builds every card row through showTitleValue. A null value drops
 * its row entirely, so cards only show the fields an item actually has.
 */
package app.info2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.modifier.clipWithBorder
import app.info.InfoModelItemModel
import app.info.InfoModelModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import show.grip.R

@Composable
fun showInfoModel(infoModel: InfoModelModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The header takes 24dp of vertical padding above and below the title, on top of the
        // column's 16dp side padding.
        showHeaderText(
            modifier = Modifier.padding(vertical = 24.dp),
            text = infoModel.title
        )
        // A 24dp spacer follows every item, including the last one, so three items produce three
        // spacers and the list ends with a trailing 24dp gap.
        infoModel.list.forEach {
            showItemWithModifier(it, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun showInfoItem(infoItem: InfoModelItemModel) {
    // The border comes before the padding in the modifier chain, so the border sits on the outer
    // edge and the 16dp padding falls inside it. Swapping the two would draw the border around the
    // content instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.common_99),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The labels come from string resources in a fixed order. A row whose value is null emits
        // nothing, and spacedBy only puts its 10dp between rows that are actually shown.
        showTitleValue(stringResource(R.string.section_nick_name), infoItem.nickName)
        showTitleValue(stringResource(R.string.section_weight), infoItem.weight)
        showTitleValue(stringResource(R.string.section_top), infoItem.top)
        showTitleValue(stringResource(R.string.section_bottom), infoItem.bottom)
        showTitleValue(stringResource(R.string.section_shoes), infoItem.shoes)
        showTitleValue(stringResource(R.string.section_ring), infoItem.ring)
        showTitleValue(stringResource(R.string.section_body_shape), infoItem.bodyShape)
        showTitleValue(stringResource(R.string.section_style), infoItem.style)
    }
}

@Composable
fun showTitleValue(title: String, value: String?) {
    // Returning early adds no Row to the layout, so a missing value leaves no blank line or extra
    // gap in the card.
    if (value == null) return
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 0.3/0.7 weights split the row width between label and value, so a 300dp row gives
        // the label 90dp and the value 210dp. Both texts share the same size and line height so
        // their lines stay aligned.
        Text(
            modifier = Modifier.weight(0.3f),
            text = title,
            color = colorResource(id = R.color.info_label),
            fontSize = 13.sp,
            lineHeight = 19.24.sp
        )
        Text(
            modifier = Modifier.weight(0.7f),
            text = value,
            fontSize = 13.sp,
            lineHeight = 19.24.sp
        )
    }
}

@Composable
fun showItemWithModifier(item: InfoModelItemModel, modifier: Modifier) {
    // The caller's modifier sizes the whole item, and 8dp separates the avatar row from the card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        showIconRow(
            imageUrl = item.imageUrl,
            name = item.name,
            modifier = Modifier.fillMaxWidth()
        )
        showInfoItem(
            infoItem = item
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun showIconRow(imageUrl: String, name: String?, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is 40dp, cropped to fill the square and then clipped to a circle with a 1dp
        // border. The placeholder drawable is shown while the URL loads, and a null
        // contentDescription keeps the image out of accessibility announcements.
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clipWithBorder(1.dp, colorResource(id = R.color.common_2e), CircleShape),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.img_profile_placeholder)
        )
        // A null name is shown as empty text. The weight gives the name whatever width is left
        // after the image and the 12dp gap, and a long name is cut to one line with an ellipsis.
        Text(
            text = name ?: "",
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.common_ff),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun showHeaderText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )
}
