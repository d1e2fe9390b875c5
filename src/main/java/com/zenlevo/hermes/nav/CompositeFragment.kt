/*
 * Lets a fragment report its current child; the default reports none.
 */
package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment

interface CompositeFragment {
    fun getCurrentChildFragment(): Fragment? = null
}
