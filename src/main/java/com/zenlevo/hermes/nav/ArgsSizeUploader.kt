/*
 * Callback that receives a message about argument size as one String.
 */
package com.zenlevo.hermes.nav

interface ArgsSizeUploader {
    fun uploadArgumentSize(message: String)
}
