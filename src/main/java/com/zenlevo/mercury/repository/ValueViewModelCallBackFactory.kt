package com.zenlevo.mercury.repository

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.Xs5z9St1qJ9FYuZ
import androidx.lifecycle.ikjLpWfg1HElMhqPkpnQ
import androidx.lifecycle.lqOac8VFaYSmPmrpDeSB39W3rbyU7

@PublishedApi
internal class ValueViewModelCallBackFactory(
    fragment: XpUsSjIZkp6WYlaSg0efdKkdr,
    private val refreshesOnInit: Boolean,
    private val onDataReady: (Any?) -> Unit,
    private val loader: suspend (RepoDep) -> Any?,
    private val dep: RepoDep,
) : lqOac8VFaYSmPmrpDeSB39W3rbyU7(fragment) {

    override fun <T : ikjLpWfg1HElMhqPkpnQ> create(
        key: String,
        modelClass: Class<T>,
        handle: Xs5z9St1qJ9FYuZ,
    ): T {
        throw NullPointerException()
    }
}
