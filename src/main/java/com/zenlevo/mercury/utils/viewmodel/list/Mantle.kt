/*
 * Holds a title with an optional button title and an optional action, with data-class equality and
 * copy.
 */
package com.zenlevo.mercury.utils.viewmodel.list

data class Mantle(val title: String, val buttonTitle: String?, val action: (() -> Unit)?)
