/*
 * Holds a page's name and spec, with id and flow optional.
 */
package com.zenlevo.mercury.ui.app

data class PageInfo(val name: String, val id: String?, val spec: String, val flow: String?)
