/*
 * Builds a LoadRequest from a WorkSpec's workerId and payload.
 */
package mapping

fun WorkSpec.toRequest(
) = LoadRequest(workerId, payload)
