/*
 * Runs block only when invocationController.passOrNot(taskId) returns true, returning its result
 * in Done. Otherwise it returns NoOp without invoking block.
 */
package com.zenlevo.hermes.utils

class FrequencyControl<ResultT>(
    private val taskId: Long = 0,
    private val invocationController: InvocationController = DefaultController(),
    private val block: () -> ResultT,
) {
    public fun execute(): ResultOrNoOp<ResultT> {
        val passOrNot = invocationController.passOrNot(taskId)
        return if (passOrNot) ResultOrNoOp.Done(block.invoke()) else ResultOrNoOp.NoOp()
    }
}
