package com.prineto.com

/**
 * Callbacks from PrineToDialog: success arrives after the delay, cancel comes from the close
 * button.
 */
interface OnVerifyListener {
    fun OnVerifySuc()
    fun OnVerifyConcel()
}
