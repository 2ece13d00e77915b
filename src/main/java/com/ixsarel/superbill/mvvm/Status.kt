/*
 * Lifecycle states an Event carries: finished with data, failed, or in progress.
 */
package com.ixsarel.superbill.mvvm

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
