package app.usecase

import app.data.ContentListApi

internal class ReservationPushHolder(
    private val reservationPushRepository: ContentListApi
)
