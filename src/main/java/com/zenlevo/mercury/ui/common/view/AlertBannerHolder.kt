/*
 * List item carrying the title text shown by an alert banner cell.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class AlertBannerHolder(val title: String) : ListItemHolder()
