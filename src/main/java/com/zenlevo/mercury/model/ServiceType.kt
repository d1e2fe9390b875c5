/*
 * Names an integer service type; STANDARD_SERVICE has value 1.
 */
package com.zenlevo.mercury.model

object ServiceType
{
    const val STANDARD_SERVICE = 1
}
