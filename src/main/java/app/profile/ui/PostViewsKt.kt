/*
 * Renders one post card in Jetpack Compose: a seller header, a caption with tappable hashtags,
 * reservation badges, an image pager with a product row, and a like, comment and share bar.
 * storyPost is the entry point. It reads a StoryItemModel, decides which sections appear, and
 * gives each child only the fields and callbacks it needs, so user actions leave through the
 * lambdas passed to storyPost. UI-only state stays inside the children: captionWithHashtags tracks
 * overflow and a saveable line limit, and mediaCarousel owns the pager state and the double-tap
 * animation flags.
 */
package app.profile.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.FormattedNumberText
import app.compose.ProfileImage
import app.compose.lambda.CaptionAnnotator
import app.compose.lambda.TintedDrawableDrawer
import app.compose.lambda.backgroundWithClip
import app.compose.lambda.borderWithClip
import app.compose.lambda.noRippleSafeClickable
import app.compose.lambda.safeClickable
import app.datetime.DateTimeText
import app.format.NumberFormatStyle
import story.StoryItemModel
import story.StoryProductModel
import story.StoryUserModel
import app.util.time.DateTimeFormat
import app.util.time.TimeMark
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Draws the caption and maps taps back to hashtags. The parameter named onClick is wired to
 * onTextLayout, so it runs after each layout pass with the TextLayoutResult rather than on a tap;
 * captionWithHashtags uses it to detect overflow. A tap resolves to the annotations that cover the
 * tapped offset, and only one whose tag appears in tags triggers onTagClick. Taps elsewhere do
 * nothing.
 */
@Composable
fun clickableHashtags(
    text: AnnotatedString,
    tags: ImmutableList<String>,
    maxLines: Int,
    onClick: (TextLayoutResult) -> Unit,
    onTagClick: (String) -> Unit,
) {
    // Font size and line height are fixed here, so every span in the caption shares this base
    // style. Spans only override colour or size.
    val spanStyle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.3.sp,
    )

    // Ellipsis together with maxLines cuts off long captions. The layout result then reports
    // hasVisualOverflow, which is what makes the "more" link appear.
    ClickableText(
        text = text,
        style = spanStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = onClick,
        onClick = { offset ->
            // Only hashtag ranges carry an annotation whose tag is one of the hashtags
            text.getStringAnnotations(offset, offset)
                .firstOrNull { it.tag in tags }
                ?.let { onTagClick(it.item) }
        },
    )
}

/**
 * Draws one dot per pager page, and the dot for the current page is styled differently. It reads
 * pagerState, so it recomposes as the user swipes.
 */
@Composable
fun pageIndicator(
    pagerState: PagerState,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // pageCount comes from the pager's pageCount lambda, which mediaCarousel sets to
        // imageUrls.size. For example, three images give three dots.
        repeat(pagerState.pageCount) { index ->
            if (pagerState.currentPage == index) {
                // The padding comes before the clip, so each dot is a 6dp circle with a 3dp gap on
                // every side, 12dp per slot in total.
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131100252))
                        .size(6.dp)
                )
            } else {
                // Dots for other pages use a different fill colour and add a 0.5dp circular border
                // on top of the same 6dp size.
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131099699), RoundedCornerShape(40.dp))
                        .border(0.5.dp, colorResource(2131099700), CircleShape)
                        .size(6.dp)
                )
            }
        }
    }
}

/**
 * Shows two adjacent badges for an open reservation, and the whole outer row sends the story to
 * onClick without a ripple. Each badge's background comes from a TintedDrawableDrawer passed as
 * the drawBehind callback. Only the second badge passes a colour resource to it; the first passes
 * null.
 */
@Composable
fun merchantBadges(
    context: Context,
    story: StoryItemModel,
    onClick: (StoryItemModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.noRippleSafeClickable { onClick(story) }
    ) {
        // drawBehind paints before the padding is applied, so the drawn background covers the full
        // padded badge, not just its text.
        Row(
            modifier = Modifier
                .drawBehind(TintedDrawableDrawer(context, 2131232191, null))
                .padding(horizontal = 8.dp, vertical = 5.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(2131231658), contentDescription = null)
            Spacer(modifier = Modifier.width(3.dp))
            // The label is the reservation's formatted day and time joined by one space. With no
            // reservation it falls back to an empty string, so the Text is still laid out with no
            // content.
            val label = story.reservation?.let {
                "${it.formattedScheduledDay} ${it.formattedScheduledTime}"
            } ?: ""
            Text(
                text = label,
                color = colorResource(2131101157),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.24.sp
            )
        }
        // The second badge pairs a fixed string resource with a trailing icon tinted through
        // ColorFilter.
        Row(
            modifier = Modifier
                .drawBehind(TintedDrawableDrawer(context, 2131232192, 2131100432))
                .padding(horizontal = 8.dp, vertical = 5.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2132019301),
                color = colorResource(2131101163),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.24.sp
            )
            Spacer(modifier = Modifier.width(3.dp))
            Image(
                painter = painterResource(2131231542),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(2131100436))
            )
        }
    }
}

/**
 * Stacks the product name above a price row. The name is held to one ellipsized line so a long
 * name cannot push the price down.
 */
@Composable
fun priceDetails(
    product: StoryProductModel,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = product.productName,
            fontSize = 12.sp,
            lineHeight = 17.76.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // alignByBaseline on both texts lines them up on their text baselines inside the Row, even
        // though the discount has a different colour.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The discount is shown only when discountRate has non-whitespace content. If it is
            // blank, the price starts at the left edge of the row.
            if (product.discountRate.isNotBlank()) {
                Text(
                    text = product.discountRate,
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(2131100252),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.41.sp
                )
            }
            Text(
                text = product.price,
                modifier = Modifier.alignByBaseline(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.41.sp,
                maxLines = 1
            )
        }
    }
}


/**
 * Shows a product row: a thumbnail, the name and price, an optional count of linked product ids
 * and a trailing icon. The whole row is one tap target for onClick.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun productSection(
    product: StoryProductModel,
    productIdList: ImmutableList<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier sits before the padding, so taps on the 12dp padding also count as taps
    // on the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .noRippleSafeClickable(onClick)
            .padding(12.dp)
    ) {
        // The thumbnail is loaded by Glide from product.imageUrl, cropped to a 46dp square, and
        // clipped with an 8dp rounded border through borderWithClip.
        GlideImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .borderWithClip(1.dp, colorResource(2131099708), RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(11.dp))
        // weight(1f) gives the price block all the width left over, which pushes the count and the
        // arrow icon to the right end.
        priceDetails(
            product = product,
            modifier = Modifier.weight(1f).padding(top = 5.dp)
        )
        // The count appears only when more than one product id is linked. For example, a list of 3
        // ids shows "3", while a list of 1 shows nothing.
        if (productIdList.size > 1) {
            Text(
                text = productIdList.size.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(2131100440),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            painter = painterResource(2131231540),
            contentDescription = null,
            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(2131100440))
        )
    }
}

/**
 * A bold single-line label that ends in an ellipsis when too long. timeAgoLabel uses it for the
 * user name.
 */
@Composable
fun labelText(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(2131100449),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.5.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * A fixed-height pill with an icon and a string resource. A tap sends the story to onClick.
 * storyPost wires this to the same callback as the reservation badges.
 */
@Composable
fun followButton(
    story: StoryItemModel,
    onClick: (StoryItemModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click handler comes after padding in the chain, so it covers the content area inside the
    // 12dp and 6dp padding. The background and clip come before the padding, so they cover the
    // whole pill.
    Row(
        modifier = modifier
            .height(30.dp)
            .backgroundWithClip(colorResource(2131100443), RoundedCornerShape(15.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .noRippleSafeClickable { onClick(story) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231718),
            contentDescription = null,
            modifier = Modifier.size(10.dp)
        )
        Text(
            text = stringResource(2132019361),
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(2131101157),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 17.6.sp
        )
    }
}

/**
 * Puts the user name above a relative timestamp. The time argument is read as epoch milliseconds
 * through TimeMark.Millis and formatted with DateTimeFormat.RELATIVE_DEFAULT.
 */
@Composable
fun timeAgoLabel(
    user: StoryUserModel,
    time: Long,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        labelText(text = user.userName, modifier = Modifier.fillMaxWidth())
        DateTimeText(
            TimeMark.Millis(time),
            DateTimeFormat.RELATIVE_DEFAULT,
            color = colorResource(2131100437),
            fontSize = 11.sp,
            lineHeight = 16.28.sp
        )
    }
}



/**
 * Lays out the like and comment controls as a left group and the share action at the far right.
 * SpaceBetween separates them, so any spare width goes between the two groups.
 */
@Composable
fun actionBar(
    enabled: Boolean,
    likeCount: Int,
    commentCount: Int,
    onLikeClicked: () -> Unit,
    onLikeCountClicked: () -> Unit,
    onCommentClicked: () -> Unit,
    onShareClicked: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // enabled is passed straight through as the liked flag that picks the like icon in
        // likeCountRow.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            likeCountRow(
                enabled = enabled,
                count = likeCount,
                onClick = onLikeClicked,
                onCountClick = onLikeCountClicked
            )
            countBadge(count = commentCount, onClick = onCommentClicked)
        }
        shareAction(onClick = onShareClicked)
    }
}

/**
 * Shows an icon, a label and, when the count is positive, a number. The whole row calls onClick
 * through safeClickable.
 */
@Composable
fun countBadge(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.safeClickable(onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231566),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(2132017669),
            color = colorResource(2131100437),
            fontSize = 13.sp
        )
        // Zero or negative counts hide the number and leave only the icon and label. A count such
        // as 1200 is passed as the string "1200" to FormattedNumberText with the COMPACT style.
        if (count > 0) {
            FormattedNumberText(count.toString(), 14, 2131100437, NumberFormatStyle.COMPACT)
        }
    }
}

/**
 * Builds the caption text from the description plus one styled, annotated span per tag, then lets
 * the user expand it. A tap on the "more" link calls onMoreClicked and lifts the line limit. The
 * link shows only while the laid-out text reports visual overflow.
 */
@Composable
fun captionWithHashtags(
    text: String,
    tags: ImmutableList<String>,
    maxLines: Int,
    onHashtagClicked: (String) -> Unit,
    onMoreClicked: () -> Unit,
    modifier: Modifier
) {
    // Each tag becomes "#tag " with a trailing space, which both separates the tags and becomes
    // the annotation key. For example, tag "sale" reaches onHashtagClicked as "#sale ".
    val hashtags = tags.map { "#$it " }.toImmutableList()
    // The description goes through CaptionAnnotator with a colour resource, and the result is the
    // AnnotatedString used as the caption body.
    val annotatedText = CaptionAnnotator(text, colorResource(2131099690)).toAnnotatedString()
    val hashtagColor = colorResource(2131099690)
    // The caption is rebuilt only when the annotated body or the hashtag list changes. This avoids
    // rebuilding the AnnotatedString on every recomposition, such as the one triggered by
    // isOverflowing.
    val caption = remember(annotatedText, hashtags) {
        buildAnnotatedString {
            if (annotatedText.isNotBlank()) {
                append(annotatedText)
            }
            // A newline is added only when both a body and at least one hashtag exist. For
            // example, body "Hi" with tags "a" and "b" gives "Hi\n#a #b ".
            if (annotatedText.isNotBlank() && hashtags.isNotEmpty()) {
                append("\n")
            }
            for (hashtag in hashtags) {
                // The hashtag is its own annotation tag so a click can be mapped back to it
                pushStringAnnotation(tag = hashtag, annotation = hashtag)
                // Each hashtag is pushed, styled and appended, then popped. The pop closes the
                // annotation so it covers exactly that hashtag's characters and nothing after it.
                withStyle(SpanStyle(color = hashtagColor, fontSize = 14.sp)) {
                    append(hashtag)
                }
                pop()
            }
        }
    }
    // Not saved across configuration changes. Each layout pass sets it again from
    // hasVisualOverflow.
    var isOverflowing by remember { mutableStateOf(false) }
    // rememberSaveable keeps an expanded caption expanded after a configuration change. The
    // starting value is read from maxLines only when the state is first created.
    var lineLimit by rememberSaveable { mutableIntStateOf(maxLines) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        clickableHashtags(
            text = caption,
            tags = hashtags,
            maxLines = lineLimit,
            onClick = { isOverflowing = it.hasVisualOverflow },
            onTagClick = onHashtagClicked
        )
        // After expansion the line limit is Int.MAX_VALUE, so the next layout reports no overflow
        // and the link disappears.
        if (isOverflowing) {
            Text(
                text = stringResource(2132018583),
                modifier = Modifier.noRippleSafeClickable {
                    onMoreClicked()
                    // Setting the limit to Int.MAX_VALUE removes the cap, so the full caption is
                    // laid out on the next pass.
                    lineLimit = Int.MAX_VALUE
                },
                color = colorResource(2131100437),
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/**
 * Shows a swipeable square image pager, a page indicator and an "n/total" counter when there are
 * several images, a double-tap like animation, and an optional product row below. The pager state
 * and the two animation flags are local. Page changes are reported through onImageSwiped, and the
 * other callbacks are passed in from storyPost.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun mediaCarousel(
    imageUrls: ImmutableList<String>,
    productIdList: ImmutableList<String>,
    product: StoryProductModel?,
    onImageClicked: (Int) -> Unit,
    onImageDoubleClicked: () -> Unit,
    onProductClicked: () -> Unit,
    onImageSwiped: suspend (Int) -> Unit,
    modifier: Modifier
) {
    // isLikePlaying drives the Lottie progress, and isLikeVisible decides whether that progress is
    // drawn. Both are set on a double tap and cleared when the animation ends.
    var isLikePlaying by remember { mutableStateOf(false) }
    var isLikeVisible by remember { mutableStateOf(false) }
    val likeComposition by rememberLottieComposition(LottieCompositionSpec.Asset("shorts_like_0.5x.json"))
    val likeProgress = animateLottieCompositionAsState(likeComposition, isPlaying = isLikePlaying)
    // The page count is read from a lambda, so the pager follows the current size of imageUrls.
    val pagerState = rememberPagerState(pageCount = { imageUrls.size })
    // Without a product row below, all corners are rounded
    val imageShape = remember(productIdList) {
        if (productIdList.isEmpty()) {
            RoundedCornerShape(8.dp)
        } else {
            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        }
    }
    // snapshotFlow emits the current page once at start and again each time it changes, so
    // onImageSwiped also receives the initial page 0. The collector runs for as long as this
    // pagerState stays in composition, and each suspend call finishes before the next value is
    // handled.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onImageSwiped(it) }
    }

    Column(modifier = modifier) {
        // With no images the pager, indicator and animation are skipped, and only the product row
        // can appear.
        if (imageUrls.isNotEmpty()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(imageShape)
                        .combinedClickable(
                            onDoubleClick = {
                                onImageDoubleClicked()
                                if (!likeProgress.isPlaying) {
                                    // A double tap always reports onImageDoubleClicked, but the
                                    // animation restarts only if it is not already playing. A
                                    // second double tap during playback does not restart it.
                                    isLikeVisible = true
                                    isLikePlaying = true
                                }
                            },
                            onClick = { onImageClicked(pagerState.currentPage) }
                        )
                ) { page ->
                    GlideImage(
                        model = imageUrls[page],
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // The indicator and counter appear only for two or more images. For example, on
                // page index 1 of 3 the counter reads "2/3".
                if (imageUrls.size > 1) {
                    pageIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 20.dp)
                    )
                    Text(
                        text = "${pagerState.currentPage + 1}/${pagerState.pageCount}",
                        modifier = Modifier
                            .padding(10.dp)
                            .alpha(0.7f)
                            .background(colorResource(2131100443), RoundedCornerShape(40.dp))
                            .size(40.dp, 22.dp)
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                            .align(Alignment.TopEnd),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The progress lambda also clears both flags once the animation reaches its end,
                // so the next double tap can start it again. While hidden it returns 0f, which
                // holds the composition on its first frame.
                LottieAnimation(
                    composition = likeComposition,
                    progress = {
                        if (likeProgress.isAtEnd) {
                            isLikePlaying = false
                            isLikeVisible = false
                        }
                        if (isLikeVisible) likeProgress.progress else 0f
                    },
                    modifier = Modifier.size(180.dp).align(Alignment.Center)
                )
            }
        }
        // The product row depends on product being non-null. The Divider goes between it and the
        // pager only when images are shown above it.
        if (product != null) {
            if (imageUrls.isNotEmpty()) {
                Divider(color = colorResource(2131100309))
            }
            productSection(
                product = product,
                productIdList = productIdList,
                onClick = onProductClicked
            )
        }
    }
}

/**
 * Entry point for one post. It places the header, caption, reservation section, media and action
 * bar in a column, and each optional section is shown only when the StoryItemModel has the data
 * for it. It reads LocalContext once and passes it to merchantBadges, and it forwards each
 * callback unchanged to the child that raises it.
 */
@Composable
fun storyPost(
    story: StoryItemModel,
    onMoreClicked: () -> Unit,
    onProductClicked: () -> Unit,
    onImageClicked: (Int) -> Unit,
    onImageDoubleClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onLikeCountClicked: () -> Unit,
    onCommentClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onHashtagClicked: (String) -> Unit,
    onMoreTextClicked: () -> Unit,
    onImageSwiped: suspend (Int) -> Unit,
    onReservationBadgeClicked: (StoryItemModel) -> Unit,
    modifier: Modifier
) {
    val context: Context = LocalContext.current

    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(20.dp))
        // The header's trailing icon is wired to onMoreClicked. The header's modifier sets its
        // padding and full width.
        sellerHeader(
            user = story.user,
            timestamp = story.createdAt,
            onClick = onMoreClicked,
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()
        )

        // A blank description skips the caption entirely, hashtags included, even when tags is not
        // empty.
        if (story.description.isNotBlank()) {
            // A post without images allows 10 caption lines before the "more" link, and a post
            // with images allows 3.
            captionWithHashtags(
                text = story.description,
                tags = story.tags,
                maxLines = if (story.imageUrls.isEmpty()) 10 else 3,
                onHashtagClicked = onHashtagClicked,
                onMoreClicked = onMoreTextClicked,
                modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()
            )
        }

        // Copied to a local val so the null check smart-casts it for the branches below.
        val reservation = story.reservation
        if (reservation != null) {
            // An open reservation shows the badges. A completed one shows the follow pill only
            // when its status equals "4", and any other status shows nothing here.
            if (!reservation.isCompleted) {
                Spacer(modifier = Modifier.height(8.dp))
                merchantBadges(
                    context = context,
                    story = story,
                    onClick = onReservationBadgeClicked
                )
            } else if (reservation.status == "4") {
                Spacer(modifier = Modifier.height(8.dp))
                followButton(
                    story = story,
                    onClick = onReservationBadgeClicked
                )
            }
        }

        // The carousel is placed when there is at least one image or a product. Each part then
        // checks its own data again inside mediaCarousel.
        if (story.imageUrls.isNotEmpty() || story.product != null) {
            mediaCarousel(
                imageUrls = story.imageUrls,
                productIdList = story.productIds,
                product = story.product,
                onImageClicked = onImageClicked,
                onImageDoubleClicked = onImageDoubleClicked,
                onProductClicked = onProductClicked,
                onImageSwiped = onImageSwiped,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .border(1.dp, colorResource(2131100309), RoundedCornerShape(8.dp))
            )
        }

        // story.isLiked is passed as enabled, which picks the like icon in likeCountRow.
        actionBar(
            enabled = story.isLiked,
            likeCount = story.likeCount,
            commentCount = story.commentCount,
            onLikeClicked = onLikeClicked,
            onLikeCountClicked = onLikeCountClicked,
            onCommentClicked = onCommentClicked,
            onShareClicked = onShareClicked,
            modifier = Modifier.fillMaxWidth().padding(vertical = 11.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The icon and the count text have separate tap targets: the icon calls onClick without a ripple,
 * and both the label and the number call onCountClick.
 */
@Composable
fun likeCountRow(
    enabled: Boolean,
    count: Int,
    onClick: () -> Unit,
    onCountClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The enabled flag chooses between two drawable resources for the icon.
        Image(
            painter = painterResource(if (enabled) 2131231598 else 2131231596),
            contentDescription = null,
            modifier = Modifier.size(20.dp).noRippleSafeClickable(onClick)
        )
        Text(
            text = stringResource(2132018116),
            modifier = Modifier.safeClickable(onCountClick),
            color = colorResource(2131100437),
            fontSize = 13.sp
        )
        // The number appears only for positive counts. When it does, it gets its own
        // safeClickable, so a tap on it also calls onCountClick.
        if (count > 0) {
            FormattedNumberText(
                count.toString(),
                14,
                2131100437,
                NumberFormatStyle.COMPACT,
                Modifier.safeClickable(onCountClick)
            )
        }
    }
}

/**
 * An icon and label tinted the same colour. The whole row calls onClick without a ripple.
 */
@Composable
fun shareAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.noRippleSafeClickable(onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231701),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(2131100437))
        )
        Text(
            text = stringResource(2132019262),
            color = colorResource(2131100437),
            fontSize = 13.sp
        )
    }
}

/**
 * Shows the avatar, the name and relative time, and a trailing icon that calls onClick. The user's
 * profile image URL and user type go to ProfileImage with the value 40.
 */
@Composable
fun sellerHeader(
    user: StoryUserModel,
    timestamp: Long,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(user.profileImageUrl, user.userType, 40)
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the name and time take all the width left over, which keeps the trailing
        // icon at the right edge.
        timeAgoLabel(
            user = user,
            time = timestamp,
            modifier = Modifier.weight(1f).padding(bottom = 6.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Image(
            painter = painterResource(2131231632),
            contentDescription = null,
            modifier = Modifier.size(20.dp).noRippleSafeClickable(onClick),
            colorFilter = ColorFilter.tint(colorResource(2131100268))
        )
    }
}
