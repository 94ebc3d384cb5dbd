package app.binding6

/** A function as an Rx predicate or consumer. */
typealias FunctionAdapter = app.callbacks.FunctionAdapter
