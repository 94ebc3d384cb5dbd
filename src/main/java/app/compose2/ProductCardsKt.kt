/*
 * Builds the Compose layout of a product card from a ProductDomain. drawProductCard stacks a
 * square image, the name, a discount-and-price row, an optional review row and an optional
 * free-delivery chip. drawProductImage resolves the sale status from the sold-out flag and the
 * start and end times. It shows the cart button and badges only while the product is on sale, then
 * hands the status to drawSaleStatus for an overlay.
 */
package app.compose2

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.ProductDomain
import app.model7.SaleStatus
import app.model7.TimePeriod
import app.ui.modifier.clickableIcon
import app.ui.modifier.clickableItem
import app.ui.modifier.outlined
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Draws an optional live icon, then one badge picked by the first true flag in the order group
 * buying, store-first-purchase-only, isBelteFen, falling back to the plus badge. For example, a
 * product that is both group buying and isBelteFen shows only the group-buying badge.
 */
@Composable
fun drawBadges(
    modifier: Modifier = Modifier,
    product: ProductDomain,
) {
    Row(modifier = modifier) {
        if (product.isLive) {
            Image(
                painter = painterResource(id = 2131231987),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
            )
        }
        val badge = when {
            product.isGroupBuyingProduct -> R.drawable.ic_badge_group_buying
            product.isStoreFirstPurchaseOnly -> R.drawable.ic_badge_gift_card_only
            product.isBelteFen -> R.drawable.ic_badge_flash_sale
            else -> R.drawable.ic_badge_plus
        }
        Image(
            painter = painterResource(id = badge),
            contentDescription = null,
        )
    }
}

/**
 * A null or blank title is left out, so the subtitle then starts at the row's left edge.
 * alignByBaseline keeps both texts on one baseline despite the Row's vertical centering.
 */
@Composable
fun drawTitleAndSubtitle(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth(),
    ) {
        if (!title.isNullOrBlank()) {
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier.padding(end = 4.dp).alignByBaseline(),
                color = colorResource(id = 2131101105),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        androidx.compose.material3.Text(
            text = subtitle,
            modifier = Modifier.alignByBaseline(),
            color = colorResource(id = 2131100446),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * matchHeightConstraintsFirst sizes the square from the height constraint before the width. Box
 * children stack in order, so the sale-status layer drawn last covers the picture, cart button and
 * badges.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun drawProductImage(
    modifier: Modifier = Modifier,
    product: ProductDomain,
    index: Int,
    onCartClicked: (ProductDomain, Int) -> Unit,
) {
    Box(
        modifier = modifier
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
            .outlined(1, colorResource(id = 2131099707), RoundedCornerShape(8)),
        contentAlignment = Alignment.TopStart,
    ) {
        GlideImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder(2131100433),
        )
        // The cart button and badges appear only when this resolves to ON_SALE.
        val saleStatus = SaleStatus.SaleStatusResolver.resolve(
            isSoldOut = product.isSoldout,
            timePeriod = app.model7.TimePeriod(
            startAt = product.startAt,
            endAt = product.endAt,
            serverTimestamp = 0
            )
        )
        if (saleStatus == app.model7.SaleStatus.ON_SALE) {
            // Padding, then the circle background, then padding again gives a 6dp ring of colour
            // around the icon inside a 6dp margin, anchored bottom-right. A tap passes the product
            // and its list index to onCartClicked.
            Image(
                painter = painterResource(id = R.drawable.ic_cart_sign),
                contentDescription = null,
                modifier = Modifier
                    .padding(6.dp)
                    .background(colorResource(id = 2131099711), CircleShape)
                    .padding(6.dp)
                    .align(Alignment.BottomEnd)
                    .clickableIcon { onCartClicked(product, index) },
            )
            drawBadges(
                modifier = Modifier.padding(top = 10.dp, start = 10.dp),
                product = product,
            )
        }
        val saleStatus2 = SaleStatus.SaleStatusResolver.resolve(
            isSoldOut = product.isSoldout,
            timePeriod = app.model7.TimePeriod(
            startAt = product.startAt,
            endAt = product.endAt,
            serverTimestamp = 0
            )
        )
        // Passing startAt lets a scheduled product count down to its start.
        drawSaleStatus(
            modifier = Modifier,
            status = saleStatus2,
            timeMillis = product.startAt,
        )
    }
}

/**
 * Fills its parent with a colour chosen by whether the status is ON_SALE. Only the other statuses
 * get content: a countdown for SCHEDULED, otherwise a centred label.
 */
@Composable
fun drawSaleStatus(
    modifier: Modifier = Modifier,
    status: SaleStatus,
    timeMillis: Long,
) {
    val backgroundModifier = if (status != SaleStatus.ON_SALE) {
        modifier.background(colorResource(id = 2131099714))
    } else {
        modifier.background(colorResource(id = 2131099734))
    }
    Box(
        backgroundModifier.fillMaxSize()
    ) {
        if (status == SaleStatus.ON_SALE) {
            // An on-sale product gets the background alone.
            return@Box
        }
        if (status == SaleStatus.SCHEDULED) {
            // factory creates the CountdownTextView once, and update hands it the target time on
            // later recompositions, so a new timeMillis reaches the existing view.
            AndroidView(
                factory = { context -> CountdownTextView(context) },
                modifier = Modifier.align(Alignment.Center),
                update = { view -> view.setTargetTime(timeMillis) },
            )
        } else {
            // Only the first and the fourth status have a label
            val text = when (status.ordinal) {
                0 -> androidx.compose.ui.res.stringResource(id = 2132018786)
                3 -> androidx.compose.ui.res.stringResource(id = 2132018785)
                else -> ""
            }
            // For any other ordinal the text is empty, so the label takes its place but shows
            // nothing.
            androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = 2131099705),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * drawProductCard uses this row for the review score (bold title) and the review count
 * (single-line subtitle).
 */
@Composable
fun drawPriceLabel(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth(),
    ) {
        Image(
            painter = painterResource(id = 2131231709),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = 2131101105)),
        )
        androidx.compose.material3.Text(
            text = title,
            modifier = Modifier.alignByBaseline().padding(start = 2.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        androidx.compose.material3.Text(
            text = subtitle,
            modifier = Modifier.alignByBaseline().padding(start = 4.dp),
            color = colorResource(id = 2131101161),
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}

/**
 * The column is capped at 285dp tall. A tap anywhere on it calls onProductClicked with the product
 * and index, while the cart button reports separately through onCartClicked.
 */
@Composable
fun drawProductCard(
    product: ProductDomain,
    index: Int,
    onProductClicked: (ProductDomain, Int) -> Unit,
    onCartClicked: (ProductDomain, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .heightIn(max = 285.dp)
            .background(Color.White)
            .clickableItem { onProductClicked(product, index) },
        verticalArrangement = Arrangement.Top,
    ) {
        drawProductImage(
            modifier = Modifier,
            product = product,
            index = index,
            onCartClicked = onCartClicked,
        )

        Spacer(modifier = Modifier.height(10.dp))

        androidx.compose.material3.Text(
            text = product.name,
            color = colorResource(id = 2131100443),
            fontSize = 13.sp,
            letterSpacing = (-0.25).sp,
            lineHeight = 18.2.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The discount rate is the optional title, so an item without one shows only its price.
        drawTitleAndSubtitle(Modifier, product.discountRate, product.price)

        val score = product.reviewScore
        val count = product.reviewCount
        // The review row and its 2dp spacer appear only when the score exists and the count is
        // non-null and not blank. For example, a score with a count of "" hides both.
        if (score != null && count != null && count.isNotBlank()) {
            Spacer(modifier = Modifier.height(2.dp))
            drawPriceLabel(Modifier, score.toString(), count)
        }
        Spacer(modifier = Modifier.height(10.dp))
        if (product.isFreeDelivery) {
            // End padding, then the rounded background, then inner padding makes a chip whose fill
            // reaches 6dp beside and 3dp above and below the text.
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(R.string.label_free_delivery_modifier),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .background(colorResource(id = 2131100432), RoundedCornerShape(4.dp))
                    .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 3.dp),
                color = colorResource(id = 2131101161),
                fontSize = 11.sp,
                lineHeight = 16.28.sp,
            )
        }
    }
}
