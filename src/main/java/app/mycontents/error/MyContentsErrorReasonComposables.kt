/*
 * Draws a full-size error panel with rounded top corners: a title header whose icon runs
 * actions.onClickClose, a divider, a description, then two titled sections. Each section is an
 * icon-and-title header over a column of icon-and-text rows, one row per string. Both sections
 * here receive empty lists, so only their headers appear. The composables hold no state; the close
 * callback is the only input.
 */
package app.mycontents.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.TitleHeader
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import show.grip.R

/**
 * One row per reason: a fixed icon, an 8dp gap and 13sp text, centred vertically so the icon lines
 * up with the middle of the text. The null contentDescription keeps screen readers from announcing
 * the icon.
 */
@Composable
private fun ErrorReasonText(
    modifier: Modifier,
    text: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = 2131231595), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = colorResource(id = R.color.liveApp_contents_55C4555335),
            fontSize = 13.sp
        )
    }
}

/**
 * spacedBy(4.dp) also counts the 1dp spacer as a child, so the header and the first row sit 4 + 1
 * + 4 = 9dp apart, and the rows sit 4dp apart. With an empty list, only the header and the spacer
 * are drawn. Rows get 10dp of padding inside the caller's 16dp, which puts them 26dp from the
 * panel edge.
 */
@Composable
private fun ErrorReasonSection(
    modifier: Modifier,
    title: String,
    titleIconId: Int,
    contents: ImmutableList<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        ErrorReasonHeader(title = title, iconId = titleIconId)
        Spacer(modifier = Modifier.height(1.dp))
        contents.forEach { content ->
            ErrorReasonText(modifier = Modifier.padding(horizontal = 10.dp), text = content)
        }
    }
}

/**
 * Draws a 24dp icon, a 7dp gap and a bold 17sp title across the full width.
 */
@Composable
private fun ErrorReasonHeader(
    modifier: Modifier = Modifier,
    title: String,
    iconId: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(7.dp))
        Text(
            text = title,
            color = colorResource(id = R.color.liveApp_contents_65C4555352),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The panel background and the header background use the same colour resource, so the header
 * blends into the panel.
 */
@Composable
fun MyContentsErrorReasonScreen(
    actions: MyContentsErrorReasonActions
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(colorResource(id = 2131100430))
    ) {
        TitleHeader(
            title = stringResource(id = R.string.liveApp_ShoppingPreviewErrorCloseButton),
            backgroundColorId = 2131100430,
            contentColorId = 2131100449,
            iconId = 2131231580,
            onClickIcon = actions.onClickClose
        )
        // A 0.5dp line separates the header from the body. The spacers below set fixed gaps of 23,
        // 33 and 28dp around the description and the two sections.
        Divider(color = colorResource(id = 2131100433), thickness = 0.5.dp)
        Spacer(modifier = Modifier.height(23.dp))
        Text(
            text = stringResource(id = R.string.liveApp_ShoppingPreviewErrorReasonForUserDescription),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.liveApp_contents_65C4555352),
            fontSize = 14.sp,
            lineHeight = 17.sp
        )
        Spacer(modifier = Modifier.height(33.dp))
        // Passes an empty list, so this section shows only its header.
        ErrorReasonSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.liveApp_ShoppingPreviewErrorReasonDeviceResolutionTitle),
            titleIconId = R.drawable.system_img_ico_pin_24,
            contents = persistentListOf()
        )
        Spacer(modifier = Modifier.height(28.dp))
        ErrorReasonSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.liveApp_ShoppingPreviewErrorReasonDeviceIssueTitle),
            titleIconId = R.drawable.system_img_ico_32_megaphone,
            contents = persistentListOf()
        )
    }
}
