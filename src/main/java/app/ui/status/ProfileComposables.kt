/*
 * Holds four fixed composable lambdas: a full-width 300 dp loading box, a box of the same size
 * with a centred message, a tall empty spacer and a semibold text label. Because they are fields
 * of an object, each lambda is created once and shared by every caller.
 */
package app.ui.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import component.LoadingIndicator

internal object ProfileComposables{
    /**
     * animateItem needs the LazyGridItemScope receiver and lets the grid animate this item's
     * placement, appearance and removal.
     */
    val headerComposable: @Composable LazyGridItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(300.dp).animateItem()) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }

    /**
     * Same size as the loading box, so replacing one with the other leaves the grid's height
     * unchanged.
     */
    val emptyStateComposable: @Composable LazyGridItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(300.dp).animateItem()) {
            Text(
                text = stringResource(2132017269),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(2131100440),
                fontSize = 15.sp
            )
        }
    }

    /**
     * Draws nothing; it only reserves 700 dp of height in the grid.
     */
    val titleComposable: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(700.dp))
    }

    /**
     * Has a RowScope receiver, so it is placed as row content, not as a grid item; it sets only
     * colour and weight and keeps the default font size.
     */
    val buttonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2132017171),
            color = colorResource(2131100443),
            fontWeight = FontWeight.SemiBold
        )
    }

}
