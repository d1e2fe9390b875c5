package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Like ViewModelLazy, but the view model is kept in its store under the key that keyProducer gives,
 * so one store can hold several view models of the same class. Nothing is read before the first
 * access of value.
 */
class KeyedViewModelLazy<VM : ViewModel>(
    private val keyProducer: () -> String,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer(), extrasProducer())
            .get(keyProducer(), viewModelClass.java)
            .also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}

/**
 * A null factoryProducer means the fragment's default factory.
 */
fun <VM : ViewModel> Fragment.createKeyedViewModelLazy(
    keyProducer: () -> String,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = KeyedViewModelLazy(
    keyProducer,
    viewModelClass,
    storeProducer,
    factoryProducer ?: { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
)
