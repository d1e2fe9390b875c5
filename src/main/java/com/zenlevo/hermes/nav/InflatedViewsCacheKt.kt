/*
 * Supplies a fragment's InflatedViewsCache under the inflated_views_cache id, with a factory
 * building it from requireContext().
 */
package com.zenlevo.hermes.nav

import com.zenlevo.hermes.R

internal fun NavFragment.requireInflatedViewsCache(): InflatedViewsCache =
    requireAssociatedObject(R.id.inflated_views_cache) {
        InflatedViewsCache(requireContext())
    }
