package kotlinx.coroutines.channels

/** The app's producer scope: a thin adapter that hands everything to the real [ProducerScope]. */
class t_2<E>(scope: ProducerScope<E>) : ProducerScope<E> by scope
