/*
 * Gives a fragment a view model factory on demand: each call builds a new
 * SectionViewModelFactoryWithTwoArgs from the fragment, viewModelBuilder, the fragment's RepoDep
 * and fresh values of both producers.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

@Suppress("UNCHECKED_CAST")
class SectionFactoryProducerWithTwoArgs<ArgT1, ArgT2>(
    private val fragment: Fragment,
    private val arg1Producer: () -> ArgT1,
    private val arg2Producer: () -> ArgT2,
    private val viewModelBuilder: RepoDep.(arg1: ArgT1, arg2: ArgT2) -> ViewModel
) : Function0<ViewModelProvider.Factory> {
    /**
     * getRepoDep, arg1Producer and arg2Producer run on every call, in that order, so it must be
     * invoked only when the fragment can supply them.
     */
    override fun invoke(): ViewModelProvider.Factory = SectionViewModelFactoryWithTwoArgs(
        fragment,
        viewModelBuilder,
        fragment.getRepoDep(),
        arg1Producer.invoke(),
        arg2Producer.invoke()
    )
}
