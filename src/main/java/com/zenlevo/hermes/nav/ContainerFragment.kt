package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.R

abstract class ContainerFragment : NavFragment(R.layout.fragment_common_container),
    CompositeFragment {

    // tag -> builder
    private val builders = mutableMapOf<String, ChildFragmentBuilder>()

    override fun childFragmentForActionBarContents(): NavFragment? =
        getCurrentChildFragment() as? NavFragment

    /**
     * Returns the first shown child fragment whose tag has been registered, or null if none matches.
     */
    override fun getCurrentChildFragment(): Fragment? = childFragmentManager.let { fragmentManager ->
        val keys = builders.keys
        fragmentManager.fragments.firstOrNull {
            keys.contains(it.tag) && !it.isHidden
        }
    }

    /**
     * Registering the same tag again replaces the earlier builder.
     */
    fun register(tag: String, builder: ChildFragmentBuilder) {
        builders[tag] = builder
    }

    /**
     * A fragment is built and added only when none exists with this tag; the other registered
     * children are hidden, not removed. An unregistered tag throws here.
     */
    fun switchTo(tag: String) {
        with(childFragmentManager) {
            val oldFragment = findFragmentByTag(tag)
            beginTransaction().apply {
                fragments.filter { it.tag != tag && builders.containsKey(it.tag) }.forEach { hide(it) }
                if (oldFragment == null) {
                    // 需要构建
                    val buildFragment = builders[tag]!!.build()
                    add(R.id.child_container, buildFragment, tag)
                    show(buildFragment)
                } else {
                    show(oldFragment)
                }
            }.commit()
        }
    }


    interface ChildFragmentBuilder {
        fun build(): Fragment
    }
}
