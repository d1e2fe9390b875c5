/*
 * Holds an unbound reference to NavActivity.handleTwitterCallback, taking the activity as
 * receiver.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavActivity

internal val TwitterCallbackLinkHandler = NavActivity::handleTwitterCallback
