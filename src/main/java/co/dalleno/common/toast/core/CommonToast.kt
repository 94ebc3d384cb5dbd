package co.dalleno.common.toast.core

/** The common toast's kinds, by what the message tells: a confirmation, plain information, a warning or an error. */
object CommonToast {
    enum class Type { Confirm, Info, Warning, Error }
}
