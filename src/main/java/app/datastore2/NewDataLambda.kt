/*
 * Pairs a suspending transform with captured data; invoke applies the transform to that data.
 */
package app.datastore2

class NewDataLambda<T>(
    private val transform: suspend (t: T) -> T,
    private val currentData: T,
) {
    suspend fun invoke() = transform.invoke(currentData)
}
