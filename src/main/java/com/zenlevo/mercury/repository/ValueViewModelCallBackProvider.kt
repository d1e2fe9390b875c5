package com.zenlevo.mercury.repository

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.GdFmXXj8uvnUHjgB

@PublishedApi
internal class ValueViewModelCallBackProvider(
    private val fragment: XpUsSjIZkp6WYlaSg0efdKkdr,
    private val refreshesOnInit: Boolean,
    private val onDataReady: (Any?) -> Unit,
    private val loader: suspend (RepoDep) -> Any?,
) : () -> GdFmXXj8uvnUHjgB {

    override fun invoke(): GdFmXXj8uvnUHjgB {
        fragment.getRepoDep()
        throw NullPointerException()
    }
}
