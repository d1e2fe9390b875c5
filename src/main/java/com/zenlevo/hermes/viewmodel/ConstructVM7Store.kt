package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.ViewModelStore

class ConstructVM7Store(
    private val fragment: XpUsSjIZkp6WYlaSg0efdKkdr
):Function0<ViewModelStore> {
    /**
     * Returns the fragment's current store each call rather than a cached one.
     */
    override fun invoke(): ViewModelStore {
       return fragment.viewModelStore
    }


}
