/*
 * Contract for a SingleUseCase that takes Unit and yields a Long.
 */
package app.usecase

interface GetCountUseCase : SingleUseCase<Unit, Long>
