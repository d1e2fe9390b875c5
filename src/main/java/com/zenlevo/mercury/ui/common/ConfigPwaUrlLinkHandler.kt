/*
 * Holds an unbound reference to NavActivity.handleConfigPwaUrl, taking the activity as receiver.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavActivity

internal val ConfigPwaUrlLinkHandler = NavActivity::handleConfigPwaUrl
