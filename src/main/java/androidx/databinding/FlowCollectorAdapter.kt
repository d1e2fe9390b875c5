/*
 * Delivers each flow emission to a target whose kind is picked by an integer id fixed at
 * construction. emit casts target to the type that id expects, so a target and id that do not
 * match fail with ClassCastException on the first emission.
 */
package androidx.databinding

import androidx.lifecycle.LiveDataScope
import channelflow.ChannelProducer
import channelflow.ChannelSender
import channelflow.SignalReceiver
import kotlinx.coroutines.flow.FlowCollector
import pipeline.OutputChannel
import sentinel.NullSentinel
import snapshot.Snapshot
import snapshot.SnapshotHolder

class FlowCollectorAdapter(
    val target: Any?,
    val id: Int,
) : FlowCollector<Any?> {

    constructor(channel: OutputChannel) : this(channel, 2)

    override suspend fun emit(value: Any?) {
        // The id selects which target type receives the emitted value.
        when (id) {
            // Here the emitted value is ignored: an emission only prompts the listener's binding
            // to handle a change to its referenced field.
            0 -> {
                val observer = target as StateFlowListener
                val reference = observer.reference
                val binding = reference.get()
                if (binding == null) {
                    reference.unregister()
                }
                if (binding != null) {
                    val currentReference = observer.reference
                    binding.handleFieldChange(currentReference.id, currentReference.target, 0)
                }
            }
            1 -> (target as LiveDataScope<Any?>).emit(value)
            2 -> (target as ChannelSender).send(value)
            3 -> (target as SignalReceiver).signal(value as Unit)
            4 -> (target as SnapshotHolder).latest.set(value as Snapshot)
            // Null values are replaced by a sentinel before being sent.
            else -> (target as ChannelProducer).channel.send(value ?: NullSentinel.VALUE)
        }
    }
}
