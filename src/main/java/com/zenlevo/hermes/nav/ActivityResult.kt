/*
 * Pairs a result code with the optional Intent returned alongside it.
 */
package com.zenlevo.hermes.nav

import android.content.Intent

data class ActivityResult(val code: Int, val data: Intent?)
