package com.rennero.sellquick.core.domain.model

/** The outcome of a repository call: the data, or the error. */
sealed class Resource<out T, out E> {
    class Success<out T>(val successData: T) : Resource<T, Nothing>()

    class Error<out E>(val errorData: E) : Resource<Nothing, E>()
}
