/*
 * Holds optional text alongside its optional rich format; both fields are mutable.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.RichFormat

data class PettyBourgeoisieContent(var content:String?,var richFormat: RichFormat?)
