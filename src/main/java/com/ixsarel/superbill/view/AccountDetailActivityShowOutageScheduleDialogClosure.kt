package com.ixsarel.superbill.view

import com.squareup.picasso.Callback

class AccountDetailActivityShowOutageScheduleDialogClosure internal constructor() : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception?) {}
}
