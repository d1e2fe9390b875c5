/*
 * An IOException whose required, non-null message comes from an overriding property.
 */
package com.zenlevo.mercury.ui.common

import java.io.IOException

class MediaPickerException(override val message: String) : IOException()
