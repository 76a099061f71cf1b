package com.rennero.sellquick.product_collection.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The product collection's state: selected collections, the view mode, the selected category. */
class ProductCollectionViewModel : ViewModel() {
    /** A value the screen observes. */
    class Observable<T>(initial: T) {
        val state = MutableStateFlow(initial)
    }

    /** A one-shot event (sale completed) for the collection to react to. */
    class Event<T> {
        val events = MutableSharedFlow<T>(extraBufferCapacity = 1)
        fun emitEvent(value: T) {
            events.tryEmit(value)
        }
    }

    val selectedCollections = Observable<List<Long>>(emptyList())
    val viewMode = Observable("Grid")
    val selectedCategory = MutableStateFlow(0L)
    val refreshEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val saleCompletedEvent = Event<Unit>()
    val resetSearchEvent = SignalChannel()

    /** A signal the collection reads once (the search is reset). */
    class SignalChannel {
        val channel = Channel<Unit>(Channel.CONFLATED)
        fun send(value: Unit) {
            channel.trySend(value)
        }
    }

    fun selectCategory(categoryId: Long, clearCollections: Boolean) {
        selectedCategory.value = categoryId
        if (clearCollections) selectedCollections.state.value = emptyList()
    }
}
