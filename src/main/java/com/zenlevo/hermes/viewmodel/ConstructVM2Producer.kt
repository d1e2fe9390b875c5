package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.GdFmXXj8uvnUHjgB

class ConstructVM2Producer(
    private val fragment: XpUsSjIZkp6WYlaSg0efdKkdr,
    private val arg1Producer: Function0<Any?>,
    private val vmCtr: Function1<Any?, Any?>
): Function0<GdFmXXj8uvnUHjgB> {
    /**
     * A fresh factory per call, so arg1Producer is invoked again each time.
     */
    override fun invoke(): GdFmXXj8uvnUHjgB {
       return ConstructVM2Factory(
           arg1Producer = arg1Producer,
           fragment = fragment,
           vmCtr = vmCtr
           )
    }


}
