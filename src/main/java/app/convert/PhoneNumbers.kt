package app.convert

/** Reads phone numbers as typed, dashes and spaces included. */
object PhoneNumbers {
    /** The digits of the text in order, everything else dropped. */
    fun digits(text: CharSequence): List<Char> = text.filter(Char::isDigit).toList()
}
