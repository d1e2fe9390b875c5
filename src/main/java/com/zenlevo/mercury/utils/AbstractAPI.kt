package com.zenlevo.mercury.utils

import mTZLTeKUOzd09.jDs8Z8bPERVCvQAIG
import mTZLTeKUOzd09.xoEIwAFexv

/**
 * Generic HTTP verbs on any URL. The DELETE variant with a body serves endpoints needing a
 * payload.
 */
interface AbstractAPI {

    suspend fun generalGet(url: String): jDs8Z8bPERVCvQAIG
    suspend fun generalPost(url: String, body: xoEIwAFexv): jDs8Z8bPERVCvQAIG
    suspend fun generalDelete(url: String): jDs8Z8bPERVCvQAIG
    suspend fun generalDeleteWithBody(url: String, body: xoEIwAFexv): jDs8Z8bPERVCvQAIG
}
