/*
 * Renders a punishment screen with Jetpack Compose from the view model's UI state.
 * PunishmentScreen collects uiState and shows a fixed-height loading box until the state is Done.
 * When it is Done, it fills one rounded card with three stacked slots: the level badge and title
 * at the top, the headline and detail as bulleted rows in the middle, and two equal-width coloured
 * buttons at the bottom that call the PunishmentAction callbacks. The helpers take Modifiers from
 * their callers, so showDoneState sets the spacing between the slots.
 */
package punishment.ui

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.LoadingProgress
import punishment.PunishmentViewModel
import punishment.ui.model.PunishmentAction
import punishment.ui.model.PunishmentLevel
import punishment.ui.model.PunishmentUiState
import show.grip.R

/**
 * Reserves a full-width area 300dp tall so the layout does not jump when content arrives; the
 * progress indicator's own align(Center) overrides the box's TopStart alignment.
 */
@Composable
internal fun showLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LoadingProgress(Modifier.align(Alignment.Center))
    }
}

/**
 * 显示操作按钮行，包含两个等宽的卡片
 */
@Composable
internal fun showActions(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight is only available inside RowScope, so this modifier has to be built inside the
        // Row. Both cards get weight 1f and share the width left after the 12dp gap, so a 312dp
        // row gives each card 150dp.
        val cardModifier = Modifier.weight(1f)
        val style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // fillMaxSize makes each button take the full height the caller gives the row, which is
        // 50dp in showDoneState. Both labels receive the same bold 16sp style.
        showClickableCard(
            cardModifier.fillMaxSize(),
            onPrimaryClick,
            R.color.warn_orange
        ) { ActionLabel(style) }

        showClickableCard(
            cardModifier.fillMaxSize(),
            onSecondaryClick,
            R.color.preset_blue
        ) { ActionSubLabel(style) }
    }
}

/**
 * 页面头部信息组件
 */
@Composable
internal fun showHeader(
    modifier: Modifier,
    headline: String,
    detail: String
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The headline and the detail both get a bullet from showDescription; only the detail is
        // pushed down by 8dp.
        showDescription(AnnotatedString(headline)) // 标题文本
        showDescription(
            AnnotatedString(detail),
            Modifier.padding(top = 8.dp)
        ) // 描述文本
    }
}

/**
 * 带圆点的描述文本组件
 */
@Composable
internal fun showDescription(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The 6dp top padding moves the 4dp dot down beside the first text line instead of the row's
    // top edge. Top alignment keeps the dot on that first line when the text wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 圆点
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(4.dp)
                .background(
                    colorResource(
                        R.color.pushin_blue
                    ), CircleShape
                )
        )
        // 描述文本
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 6.dp),
            color = colorResource(R.color.punish_dark),
            fontSize = 14.sp
        )
    }
}

/**
 * 主卡片组件，依次显示三个内容槽
 */
@Composable
internal fun showSlotsLayout(
    topContent: @Composable () -> Unit,
    middleContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the colour also covers the padded area.
    // Only the top corners are rounded. The slots are drawn in call order with no spacing between
    // them, so any gap comes from each slot's own padding.
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.punish_background),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            topContent()
            middleContent()
            bottomContent()
        }
    )
}

/**
 * 完成状态界面
 */
@Composable
internal fun showDoneState(
    state: PunishmentUiState.Done,
    action: PunishmentAction
) {
    // Vertical spacing is set here: the header starts 16dp below the top slot, and the buttons
    // start 24dp below the header at a fixed height of 50dp. The top and middle slots are inset a
    // further 8dp on each side.
    showSlotsLayout(
        topContent = { showDoneContent(state, Modifier.padding(start = 8.dp, end = 8.dp)) },
        middleContent = {
            showHeader(
                modifier = Modifier.padding(top = 16.dp, start = 8.dp, end = 8.dp),
                headline = state.headline,
                detail = state.detail
            )
        },
        bottomContent = {
            showActions(
                onPrimaryClick = action.onPrimaryClick,
                onSecondaryClick = action.onSecondaryClick,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(50.dp)
            )
        },
    )
}

@Composable
fun PunishmentScreen(
    viewModel: PunishmentViewModel,
    action: PunishmentAction
) {
    // collectAsState recomposes this screen each time the flow emits a new state.
    val state by viewModel.uiState.collectAsState()

    // The state is bound to a local val because a delegated property cannot be smart-cast. Any
    // state other than Done shows the loading box.
    when (val ui = state) {
        is PunishmentUiState.Done -> showDoneState(ui, action)
        else -> showLoading()
    }
}

@Composable
internal fun showDoneContent(
    state: PunishmentUiState.Done,
    modifier: Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
) {
    // The level badge sits 8dp above the title, because of the Column's spacedBy.
    showItemCard(state.level)
    showTitle(text = state.title)
}

@Composable
internal fun showItemCard(
    level: PunishmentLevel,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A single colour resource tints both the icon and the label, so the two always match.
        val color = level.colorRes

        // contentDescription is null, so accessibility services skip the icon; the text label next
        // to it carries its meaning.
        Icon(
            painter = painterResource(level.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            tint = colorResource(color)
        )

        Text(
            text = stringResource(level.labelRes),
            modifier = Modifier
                .padding(start = 4.dp),
            color = colorResource(color),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * 标题文本组件
 */
@Composable
internal fun showTitle(
    modifier: Modifier = Modifier,
    text: String
) {

    Text(
        text = AnnotatedString(text),
        modifier = modifier,
        color = colorResource(R.color.punish_dark),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun showClickableCard(
    modifier: Modifier,
    onClick: () -> Unit,
    @ColorRes colorRes: Int,
    content: @Composable () -> Unit,
) {
    // elevation = null removes the button's shadow so the card lies flat. Only the background
    // colour is overridden, and the content colour stays at the ButtonDefaults value.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colorRes))
    ) {
        content()
    }
}
