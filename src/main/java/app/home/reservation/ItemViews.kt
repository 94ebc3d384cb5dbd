/*
 * Draws a product row: ItemWithActions puts ItemCaption, a square image with a badge overlaid, on
 * the left and ItemCard on the right. ItemCard is a column of title, price line, optional rating
 * and optional free-delivery tag, with a cart icon pinned to its bottom-end corner. Tapping the
 * row runs nameAction and the cart icon runs titleAction.
 */
package app.home.reservation

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.noRippleSafeClickable
import app.home2.HomeProductItemModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Box stacks its children, so the badge is drawn over the image. The image keeps a 1:1 ratio while
 * filling the height, so in a 140dp row it is 140dp wide.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ItemCaption(imageUrl: String, text: String, backgroundColor: Color, modifier: Modifier) {
    Box(modifier = modifier) {
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1f, false)
                .fillMaxHeight()
                .border(1.dp, color = colorResource(R.color.ec_border), RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )

        // Modifier order matters: the first padding insets the badge 10dp, the 11dp-radius
        // background over a 22dp height gives fully round ends, and the inner 6dp/3dp padding
        // leaves 16dp of height for text.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp)
                .background(backgroundColor, RoundedCornerShape(11.dp))
                .height(22.dp)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            color = colorResource(R.color.ec_text_caption_color),
            lineHeight = 16.28.sp,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * The cart icon is a sibling of the Column inside the Box, so it overlaps the text area at the
 * bottom-end corner instead of taking its own space.
 */
@Composable
fun ItemCard(item: HomeProductItemModel, onItemClick: () -> Unit, modifier: Modifier) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.ec_text_color),
                fontSize = 13.sp,
                lineHeight = 18.85.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            SectionLabel(
                title = item.price,
                subtitle = item.discountRate,
                modifier = Modifier.padding(top = 6.dp),
            )

            // Both checks must pass: a null score or a blank count hides the whole rating row, so
            // a score never shows without its count.
            if (item.reviewScore != null && item.reviewCount.isNotBlank()) {
                LabeledValue(
                    modifier = Modifier.padding(top = 4.dp),
                    value = item.reviewScore,
                    label = item.reviewCount,
                )
            }

            if (item.isFreeDelivery) {
                Text(
                    text = stringResource(R.string.ec_caption_delivery_free),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(colorResource(R.color.ec_caption_bg), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = colorResource(R.color.ec_caption_text_color),
                    fontSize = 11.sp,
                    lineHeight = 16.28.sp,
                )
            }
        }

        // A 32dp circle border with 8dp padding leaves 16dp for the icon; the click modifier comes
        // after the padding, so it covers that inner area.
        Image(
            painter = painterResource(R.drawable.ic_cart),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .border(1.dp, colorResource(R.color.ec_caption_bg), CircleShape)
                .padding(8.dp)
                .align(Alignment.BottomEnd)
                .noRippleSafeClickable(onClick = onItemClick),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(colorResource(R.color.ec_text_sub_color)),
        )
    }
}

@Composable
fun ItemWithActions(
    item: HomeProductItemModel,
    nameAction: () -> Unit,
    titleAction: () -> Unit,
    modifier: Modifier
) {
    // The click is appended after the caller's padding and height, so from ItemListContent it
    // covers the 140dp-high area inside that padding.
    Row(
        modifier = modifier.noRippleSafeClickable(onClick = nameAction)
    ) {
        // parseColor throws IllegalArgumentException when badgeColor is not a color string it
        // accepts, so the model must supply a valid one.
        ItemCaption(
            imageUrl = item.imageUrl,
            text = item.badgeText,
            backgroundColor = Color(android.graphics.Color.parseColor(item.badgeColor)),
            modifier = Modifier.fillMaxHeight(),
        )

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the card the width left after the square caption and the 16dp spacer
        // are measured.
        ItemCard(
            item = item,
            onItemClick = titleAction,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f)
                .fillMaxHeight(),
        )
    }
}

/**
 * With a null subtitle only the title shows; otherwise the subtitle comes first in the highlight
 * color, then a 4dp gap. ItemCard passes the discount rate as subtitle and the price as title.
 */
@Composable
fun SectionLabel(title: String, subtitle: String?, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colorResource(R.color.ec_text_highlight_color),
                lineHeight = 18.75.sp,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = colorResource(R.color.ec_text_body_color),
            lineHeight = 18.75.sp,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun LabeledValue(modifier: Modifier, value: Float, label: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.ic_star),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.ec_text_highlight_color)),
        )

        // The template uses Float.toString, so 4.5f shows as "4.5" and 4f as "4.0", with no
        // rounding.
        Text(
            text = "$value",
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(R.color.ec_text_color),
            lineHeight = 14.06.sp,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = label,
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(R.color.ec_caption_text_color),
            lineHeight = 16.28.sp,
            fontSize = 11.sp,
        )
    }
}
