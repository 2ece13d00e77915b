package com.ixsarel.superbill.data

import com.ixsarel.superbill.data.model.Error
import com.ixsarel.superbill.data.model.Wrapper

/**
 * Every server answer: `data` on success, `error` otherwise.
 */
class ResponseWrapper<T>(
    val data: T? = null,
    val error: Error? = null
) : Wrapper()
