package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr
import androidx.lifecycle.ViewModelStore

class ConstructVM5Store(
    private val fragment: XpUsSjIZkp6WYlaSg0efdKkdr
):Function0<ViewModelStore> {

    /**
     * Looks up fragment.viewModelStore on every call; nothing is cached.
     */
    override fun invoke(): ViewModelStore {
       return fragment.viewModelStore
    }


}
