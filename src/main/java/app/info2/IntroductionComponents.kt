/*
 * Renders a store introduction section: a header row with the title and, in edit mode, a bordered
 * edit button, then the introduction text with linkified content, then a 24dp gap.
 * IntroductionContent is the entry point and hands the model's title to IntroductionHeader and its
 * introduction to IntroductionText. The edit callback is passed down to EditIntroductionButton,
 * which is composed only when editable is true. No state is held here, so each recomposition reads
 * the model again.
 */
package app.info2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.LinkifyParser
import app.compose.lambda.safeClickable as clickableSafe
import app.info.InfoStoreIntroductionModel

/**
 * The caller's modifier applies to the whole column, while each child builds its own full-width
 * modifier, so padding from the caller (such as 16dp horizontal) insets every child.
 */
@Composable
internal fun IntroductionContent(
    infoStoreIntroduction: InfoStoreIntroductionModel,
    editable: Boolean,
    onEditIntroductionClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 24dp vertical padding sets the space above and below the header row.
        IntroductionHeader(
            edit = onEditIntroductionClicked,
            modifier =
                Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            title = infoStoreIntroduction.title,
            isEditMode = editable
        )
        IntroductionText(modifier = Modifier.fillMaxWidth(), text = infoStoreIntroduction.introduction)
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
    }
}

/**
 * The link color's packed value is converted to Long before it is handed to LinkifyParser.
 */
@Composable
internal fun IntroductionText(
    modifier: Modifier,
    text: String
) {
    // The raw string goes through LinkifyParser with a second color, so its links are drawn in a
    // color other than the base text color given below.
    Text(
        text = LinkifyParser(text, colorResource(id = 2131099690).value.toLong()).linkify(),
        modifier =
            modifier,
        color = colorResource(id = 2131100443),
        fontSize = 15.sp,
        lineHeight = 21.75.sp,
    )
}

@Composable
internal fun IntroductionHeader(
    modifier: Modifier,
    title: String,
    isEditMode: Boolean,
    edit: () -> Unit,
) {
    // With SpaceBetween, the title sits at the start and the edit button at the end. When only the
    // title is present, it stays at the start.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.28.sp,
        )
        // The button is left out of the composition rather than hidden, so outside edit mode the
        // row holds only the title.
        if (isEditMode)
            EditIntroductionButton(edit)
    }
}

@Composable
internal fun EditIntroductionButton(edit: () -> Unit) {
    // Modifier order matters here. The border is drawn around the whole clickable area, and the
    // padding applied after clickable keeps the 10dp by 6dp inner space inside both the touch
    // target and the border.
    Row(modifier = Modifier
        .border(1.dp, colorResource(id = 2131100287), RoundedCornerShape(6.dp))
        .clickableSafe(onClick = edit)
        .padding(horizontal = 10.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
        // The icon has no content description; the edit text beside it acts as the button's label.
        Image(
            painter = painterResource(id = co.dalleno.profile.R.drawable.ic_compose_24),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = stringResource(id = co.dalleno.profile.R.string.edit),
            color = colorResource(id = 2131100440),
            fontSize = 14.sp,
            lineHeight = 20.72.sp,
        )
    }
}
