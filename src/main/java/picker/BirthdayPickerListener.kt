package picker

/** Takes the date a birthday picker gives (month counted from 0). */
interface BirthdayPickerListener {
    fun updateBirthday(year: Int, month0Based: Int, dayOfMonth: Int)
}
