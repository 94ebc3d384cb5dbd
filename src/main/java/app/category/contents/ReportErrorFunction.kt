package app.category.contents

internal class ReportErrorFunction(val errorReporter: kN.a_2.b_2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = errorReporter.c(e)
}
