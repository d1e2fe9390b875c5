/*
 * A DelayableAction whose end and setTitle calls are accepted and ignored.
 */
package com.zenlevo.hermes.utils

class NulloptAction : DelayableAction {
	override fun end() {
	
	}
	
	override fun setTitle(res: String) {
	}
}
