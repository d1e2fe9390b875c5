/*
 * Bundles an ActivityResult with a Fragment in one value.
 */
package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment

data class ActivityResultByFragment(val fragment: Fragment, val result: ActivityResult)
