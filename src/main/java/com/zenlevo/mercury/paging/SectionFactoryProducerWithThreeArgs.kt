/*
 * Hands out ViewModel factories for a three-argument builder. Each invoke reads RepoDep from the
 * fragment, runs the three argument producers and passes everything to
 * SectionViewModelFactoryWithThreeArgs.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

@Suppress("UNCHECKED_CAST")
class SectionFactoryProducerWithThreeArgs<ArgT1, ArgT2, ArgT3>(
    private val fragment: Fragment,
    private val arg1Producer: () -> ArgT1,
    private val arg2Producer: () -> ArgT2,
    private val arg3Producer: () -> ArgT3,
    private val viewModelBuilder: RepoDep.(arg1: ArgT1, arg2: ArgT2, arg3: ArgT3) -> ViewModel
) : () -> ViewModelProvider.Factory {
    /**
     * The producers run in order arg1, arg2, arg3, once per invoke, and the factory then reuses
     * those values for every create.
     */
    override fun invoke(): ViewModelProvider.Factory = SectionViewModelFactoryWithThreeArgs(
        fragment,
        viewModelBuilder,
        fragment.getRepoDep(),
        arg1Producer.invoke(),
        arg2Producer.invoke(),
        arg3Producer.invoke()
    )
}
