package app.main.navigation

import java.util.Calendar

class BirthdayInput(value: Int) {
    val birthdayValidator = BirthdayValidator()

    companion object {
        // Character ranges of year, month and day in an eight-digit birthday text
        val yearRange: IntRange = 0 until 4
        val monthRange: IntRange = 4 until 6
        val dayRange: IntRange = 6 until 8
    }

    val createCalendar: () -> Calendar = { Calendar.getInstance() }
}
