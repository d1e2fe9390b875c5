/*
 * Holds an unbound reference to NavActivity.handleLogOut, taking the activity as receiver.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavActivity

internal val LogOutLinkHandler = NavActivity::handleLogOut
