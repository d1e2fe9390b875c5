/*
 * Base list item for an in-app push banner, holding its message.
 */
package com.zenlevo.mercury.ui.push

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.ui.common.AppPushMessage

open class AppPushHolder(val message: AppPushMessage) : ListItemHolder() {}
