package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.mercury.R

class RichTextActivity: NavActivity() {
    /**
     * This activity's screens come from the main navigation graph.
     */
    override val navGraphId: Int
        get() = R.navigation.main_navigation
}
