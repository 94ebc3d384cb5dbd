package di

import app.usecase.ReservationDetailUseCase

class ContentKeyHolder(
    val getContentKey: ReservationDetailUseCase
)
