/*
 * Draws the live reservation picker's pieces as stateless composables. The caller owns the
 * expanded flag, the DatePickerState and the TimePickerState, and gets every tap back through
 * callbacks, so nothing here changes what is shown by itself. The date row reports the toggled
 * flag and time taps, a card reports its reservation's id and time, and the dialog reports confirm
 * or dismiss.
 */
package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.domain.ScheduleDomain
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/*
 * The live reservation picker's parts, as the R8 `ReservationCard.kt` (showReservationCard) and
 * `TimePickerScreens.kt` (TimePickerDialog) lay them out; those compiled-Compose files stay out.
 */

/** The date/time row: tapping it opens or closes the date picker; the time opens the time dialog. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeSelector(
    showPicker: Boolean,
    timeText: String,
    datePickerState: DatePickerState,
    onExpandChange: (Boolean) -> Unit,
    onTimeClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(2131100443), RoundedCornerShape(12.dp))
    ) {
        // Tapping passes the negated flag, and the picker opens only after the caller stores it
        // and recomposes with showPicker true.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onExpandChange(!showPicker) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(if (showPicker) 2131231894 else 2131231892), contentDescription = null)
            Spacer(Modifier.width(14.dp))
            // DatePicker stores the selection as UTC midnight millis, so formatting in UTC keeps
            // the same day. For example, in a UTC-5 zone local formatting would show the previous
            // date. With no selection, the text is empty.
            Text(
                text = datePickerState.selectedDateMillis?.let { DateFormat.getDateInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it)) }.orEmpty(),
                color = colorResource(2131101157),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // When collapsed only the date row shows; the calendar and the time line appear together
        // when it is expanded.
        if (showPicker) {
            DatePicker(state = datePickerState)
            // Tapping the time only calls onTimeClick, and this composable opens no dialog itself.
            Text(
                text = timeText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onTimeClick)
                    .padding(16.dp),
                color = colorResource(2131101157),
                fontSize = 15.sp,
            )
        }
    }
}

/** One reservation card: its image, and the selection icon beside its title and subtitle. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReservationItem(
    isSelected: Boolean,
    reservation: ScheduleDomain,
    onReservationClicked: (String?, Long) -> Unit,
) {
    // The whole card is one tap target. It reports the reservation's id, which may be null,
    // together with its scheduled time.
    Box(
        modifier = Modifier
            .border(1.dp, colorResource(2131100443), RoundedCornerShape(12.dp))
            .background(colorResource(2131100449), RoundedCornerShape(12.dp))
            .clickable { onReservationClicked(reservation.reservationId, reservation.scheduledAt) }
    ) {
        // The image spans the card width and its height follows the ratio, so a card 326dp wide is
        // about 202dp tall. Crop fills that box and trims whatever overflows.
        GlideImage(
            model = reservation.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6138614f),
            contentScale = ContentScale.Crop,
        )
        // Because it is aligned bottom-start in the Box, the row is drawn over the lower part of
        // the image instead of below it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, end = 26.dp, bottom = 19.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the drawable's own colors, whereas the date row's Icon sets
            // no tint and is drawn in the current content color.
            Icon(painterResource(if (isSelected) 2131231894 else 2131231892), contentDescription = null, tint = Color.Unspecified)
            Spacer(Modifier.width(14.dp))
            // weight(1f) lets the texts take the width left over after the icon and spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "${reservation.text1} ${reservation.text2}",
                    color = colorResource(2131101157),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(7.dp))
                Text(
                    text = reservation.title,
                    color = colorResource(2131101159),
                    fontSize = 15.sp,
                )
            }
        }
    }
}

/** The time dialog: a time picker with confirm and dismiss buttons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSelectDialog(
    timePickerState: TimePickerState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both the outside dismiss request and the cancel button call onDismiss, and confirm calls
    // onConfirm. Neither closes the dialog by itself, so the caller must stop composing it. The
    // chosen time stays in timePickerState.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = { TimePicker(state = timePickerState) },
        containerColor = colorResource(2131100444),
    )
}
