package com.zenlevo.mercury.ui.common.jsbridge

// Void
object JSVoid
