package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.GdFmXXj8uvnUHjgB

class ConstructVM10Producer(
    private val fragment: XpUsSjIZkp6WYlaSg0efdKkdr,
    private val arg1Producer: Function0<Any?>,
    private val arg2Producer: Function0<Any?>,
    private val arg3Producer: Function0<Any?>,
    private val vmCtr : Function3<Any?, Any?, Any?, Any?>
): Function0<GdFmXXj8uvnUHjgB> {
    /**
     * Each call builds a new factory, so every argument producer runs again per call.
     */
    override fun invoke(): GdFmXXj8uvnUHjgB {
        return ConstructVM10Factory(arg1Producer,arg2Producer,arg3Producer, fragment,vmCtr)
    }

}
