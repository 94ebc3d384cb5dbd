/*
 * Shows a reservation screen driven by a view model's state: a loading spinner, or a header, a
 * scrolling list and a confirm button. ConnectLiveReservation collects ReservationState and hands
 * the Done state to DoneContent. DoneContent keeps its date picker, time picker and dialog flags
 * locally and reports each choice through ReservationCallbacks. The picker row and the reservation
 * rows share showPicker: toggling the row reports a null reservation, and tapping a reservation
 * closes the picker. On confirm, the picked calendar day is rebuilt in the local zone and joined
 * with the picked hour and minute into one epoch-millis value.
 */
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.reservation.ReservationCallbacks
import live.reservation.ReservationState
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import app.compose.lambda.noRippleSafeClickable as noRippleClickable
import java.util.Calendar
import java.util.TimeZone
import app.compose.LoadingProgress

/**
 * Collects the view model's state while the lifecycle is at least STARTED and picks the content
 * for each ReservationState case.
 */
@Composable
fun ConnectLiveReservation(
    viewModel: ConnectLiveReservationViewModel,
    actions: ReservationCallbacks,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    when (val uiState = state) {
        ReservationState.Loading -> LoadingIndicator()
        is ReservationState.Done -> DoneContent(uiState, actions)
    }
}

/**
 * Builds the loaded screen, with a header, a weighted list holding the picker row and the
 * reservations, and a confirm button at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DoneContent(
    uiState: ReservationState.Done,
    callbacks: ReservationCallbacks
) {
    val listState = rememberLazyListState()

    // Adds the default zone's offset so the UTC-based date picker opens on the local day. At
    // UTC+9, a time late in the local day crosses into the next UTC day once 9 hours are added. A
    // pending reservation reuses its stored millis, and a null value stays null.
    val initialMillis = (if (uiState.isReservationPending) uiState.selectedDateMillis else System.currentTimeMillis())?.let { it + TimeZone.getDefault().getOffset(it) }
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)

    // Seeds the time picker with the current local hour and minute, shown on a 12-hour dial.
    val calendar = Calendar.getInstance()
    val initialHour = calendar.get(Calendar.HOUR_OF_DAY)
    val initialMinute = calendar.get(Calendar.MINUTE)

    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = false
    )

    // 12-hour display text, e.g. "<am/pm> 3:05"
    val amPm = stringResource(if (timePickerState.isAfternoon) 2132018773 else 2132017224)
    // Pads minutes to two digits, so 5 becomes "05".
    val minuteText = "%02d".format(timePickerState.minute)
    val hour = timePickerState.hour
    // Maps the picker's 0–23 hour to a 12-hour value: 0 gives 12, 12 stays 12, and 15 gives 3.
    val displayHour = when {
        hour == 0 -> 12
        hour !in 1..12 -> hour - 12
        else -> hour
    }
    val timeText = "$amPm $displayHour:$minuteText"

    // Controls whether the time dialog is shown; only the picker row's callback sets it to true.
    val expanded = remember { mutableStateOf(false) }

    // The picker starts open when a reservation is pending or when there are no reservations to
    // choose from.
    var showPicker by remember { mutableStateOf(uiState.isReservationPending || uiState.reservations.isEmpty()) }

    Column {
        // The header gets 24dp of top padding and a minimum height of 56dp.
        WarningHeader(
            onBackClick = callbacks.onBackButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .defaultMinSize(minHeight = 56.dp)
                .background(colorResource(2131100449), RectangleShape)
        )

        // Weight 1 lets the list take all height left between the header and the button.
        Box(modifier = Modifier.weight(1f)) {
            if (expanded.value) {
                TimeSelectDialog(
                    timePickerState,
                    {
                        // Reports the picked time as the afternoon flag plus the picker's 0–23
                        // hour and minute, then closes the dialog.
                        callbacks.onTimeSelected(timePickerState.isAfternoon, timePickerState.hour, timePickerState.minute)
                        expanded.value = false
                    },
                    { expanded.value = false }
                )
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(2131100449), RectangleShape),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 25.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The first list item is the date/time row. It shows the view model's
                // selectedTimeText when present, otherwise the locally built 12-hour text.
                item {
                    DateTimeSelector(
                        showPicker,
                        uiState.selectedTimeText ?: timeText,
                        datePickerState,
                        { isExpanded ->
                            // Choosing the date/time row drops any selected reservation.
                            callbacks.onLiveReservationSelected(null, datePickerState.selectedDateMillis ?: 0L)
                            // The row reports its new expanded flag, which becomes showPicker.
                            showPicker = isExpanded
                        },
                        { expanded.value = true }
                    )
                }
                // Adds one row per reservation, marked selected when its id equals
                // selectedReservationId.
                items(uiState.reservations) { reservation ->
                    ReservationItem(
                        uiState.selectedReservationId == reservation.reservationId,
                        reservation,
                        { id, time ->
                            callbacks.onLiveReservationSelected(id, time)
                            // Selecting a reservation closes the picker, so confirm then sends
                            // this id with the picked date and time.
                            showPicker = false
                        }
                    )
                }
            }
        }

        // The confirm button passes the selected reservation with the picked date at the picked
        // hour and minute; with the picker closed and nothing selected the time is 0.
        Button(
            onClick = {
                val selectedReservationId = uiState.selectedReservationId
                if (showPicker || selectedReservationId != null) {
                    // selectedDateMillis is midnight UTC of the chosen day, so reading year, month
                    // and day in UTC recovers that day in any zone.
                    val utcDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    utcDate.timeInMillis = datePickerState.selectedDateMillis ?: 0L
                    val selected = Calendar.getInstance()
                    // clear() drops the current time's seconds and milliseconds, so the result has
                    // only the picked fields. For a picked day at 15:05, the result is
                    // 15:05:00.000 local time on that day.
                    selected.clear()
                    selected.set(utcDate.get(Calendar.YEAR), utcDate.get(Calendar.MONTH), utcDate.get(Calendar.DAY_OF_MONTH))
                    selected.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                    selected.set(Calendar.MINUTE, timePickerState.minute)
                    callbacks.onConfirmButtonClicked(selectedReservationId, selected.timeInMillis)
                } else {
                    // Reached only when the picker is closed and no reservation is selected, so
                    // the id passed is null.
                    callbacks.onConfirmButtonClicked(selectedReservationId, 0L)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(2131101105),
                contentColor = Color.White,
                disabledContainerColor = colorResource(2131100442),
                disabledContentColor = Color.White
            )
        ) {
            // Uses the platform's standard OK label.
            Text(text = stringResource(android.R.string.ok))
        }
    }
}

/**
 * The caller's modifier is applied to the progress indicator, which sits centered in a full-width
 * box 300dp tall.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
    ) {
        LoadingProgress(
            modifier = modifier.align(Alignment.Center)
        )
    }
}

/**
 * Lays a tappable back image at the start edge and a bold centered title over the same box.
 */
@Composable
fun WarningHeader(
    onBackClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Tapping the image calls onBackClick through the imported noRippleClickable modifier.
        Image(
            painter = painterResource(2131231535),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .noRippleClickable(onBackClick)
        )
        Text(
            text = stringResource(2132018544),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(2131101157),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
