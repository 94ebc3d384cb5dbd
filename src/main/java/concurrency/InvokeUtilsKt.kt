package concurrency

import reflection.Property

/**
 * Invokes the receiver; [p] is not used.
 */
fun Invokable.invokeBlock(p: Property): Any = invoke()
