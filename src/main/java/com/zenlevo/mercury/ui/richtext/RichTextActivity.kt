/*
 * Hosts screens from the main navigation graph resource.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.mercury.R

class RichTextActivity: NavActivity() {
    override fun getNavGraphId(): Int = R.navigation.main_navigation
}
