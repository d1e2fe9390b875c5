package com.zenlevo.mercury.db

import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.toImageProvider

/**
 * Prefers media; localMedia is used only when media yields no provider.
 */
fun Message.imageProvider(): ImageProvider? {
    return media?.toImageProvider() ?: localMedia?.toImageProvider()
}
