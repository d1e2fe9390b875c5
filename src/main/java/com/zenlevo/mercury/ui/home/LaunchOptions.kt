/*
 * Shared Intent extra key for the automation launch flag.
 */
package com.zenlevo.mercury.ui.home

object LaunchOptions {
    const val AUTOMATION = "LAUNCH_OPT_AUTOMATION"
}
