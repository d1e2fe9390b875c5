/*
 * Hands out ViewModel factories on demand, pairing the no-argument builder with the fragment's
 * RepoDep so the factory can run it later.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

@Suppress("UNCHECKED_CAST")
class SectionFactoryProducer(
    private val fragment: Fragment,
    private val viewModelBuilder: RepoDep.() -> ViewModel
) : () -> ViewModelProvider.Factory {
    /**
     * Each call builds a new factory and looks up RepoDep afresh.
     */
    override fun invoke(): ViewModelProvider.Factory = SectionViewModelFactory(
        fragment,
        viewModelBuilder,
        fragment.getRepoDep()
    )
}
