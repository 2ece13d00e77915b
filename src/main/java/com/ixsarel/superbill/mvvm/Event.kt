/*
 * Wraps one request outcome for observers: a Status plus either the payload or an Error; the
 * factories never set both, and loading sets neither.
 */
package com.ixsarel.superbill.mvvm

import com.ixsarel.superbill.data.model.Error

data class Event<out T>(
    val status: Status,
    val data: T?,
    val error: Error?
) {
    companion object {
        fun <T> loading() =
            Event<T>(Status.LOADING, null, null)

        fun <T> success(data: T) =
            Event<T>(Status.SUCCESS, data, null)

        fun <T> error(error: Error?) =
            Event<T>(Status.ERROR, null, error)
    }
}
