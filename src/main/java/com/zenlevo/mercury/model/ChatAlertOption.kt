/*
 * Three distinct Int option codes: ON, OFF and SILENT.
 */
package com.zenlevo.mercury.model

public object ChatAlertOption {
    public const val ON: Int = 0x0001

    public const val OFF: Int = 0x0002

    public const val SILENT: Int = 0x0003

}
