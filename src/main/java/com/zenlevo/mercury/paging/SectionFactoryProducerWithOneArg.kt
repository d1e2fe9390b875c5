/*
 * Hands out ViewModel factories for a one-argument builder, taking the argument from a producer
 * and RepoDep from the fragment.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

@Suppress("UNCHECKED_CAST")
class SectionFactoryProducerWithOneArg<ArgT1>(
    private val fragment: Fragment,
    private val arg1Producer: () -> ArgT1,
    private val viewModelBuilder: RepoDep.(arg1: ArgT1) -> ViewModel
) : Function0<ViewModelProvider.Factory> {
    /**
     * arg1Producer runs on each call, not at construction, and its value stays fixed inside the
     * factory built here.
     */
    override fun invoke(): ViewModelProvider.Factory = SectionViewModelFactoryWithOneArg(
        fragment,
        viewModelBuilder,
        fragment.getRepoDep(),
        arg1Producer.invoke()
    )
}
