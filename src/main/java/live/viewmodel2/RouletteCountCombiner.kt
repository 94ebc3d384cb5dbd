package live.viewmodel2

import show.grip.domain.model.Roulette

class RouletteCountCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    // A non-empty list wins over roulette tickets; without either only the base count is used.
    override fun apply(p1: T1, p2: T2): R {
        // The list check comes first, so tickets are ignored whenever the list has items.
        return (if ((p1 as List<*>).isNotEmpty()) LiveViewModel.LIST_BONUS + LiveViewModel.BASE_COUNT else {
            if ((p2 as Roulette).maxTicket > 0) LiveViewModel.TICKET_BONUS + LiveViewModel.BASE_COUNT else LiveViewModel.BASE_COUNT
        }) as R
    }
}
