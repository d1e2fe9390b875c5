/*
 * Unchecked exception carrying no message or cause, so only its type identifies the failure.
 */
package com.zenlevo.mercury.ui.common

class ImageRatioNotMatchException : RuntimeException() {

}
