package com.zenlevo.mercury.ui.post.detail

import C3GoYXeYmjp6Ye4JX.zChlVuVXNyFKQF
import timber.log.Timber
import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenlevo.hermes.utils.Observation
import com.zenlevo.mercurymodel.Media
import app.runtime.CxHneemMMLUSlnPOLbL7He
import app.runtime.NPfZHWBUq7IHtJLO
import app.runtime.NwfLGvFRF8dCpBPJ
import app.runtime.PaYK2D04QS
import app.runtime.VipPjoMVA4FlfzguxJFV
import app.runtime.YFyfEGDrtUl1GvWtxTctN
import app.runtime.gfc3guTmG7FiNtUdnbGZn3e
import app.runtime.qyya0l7D5NgX17aIOhrqS17W8JDoc
import app.runtime.sV1RIkGa21qifeMudG8HV6Z
import java.util.Collections
import java.util.UUID
import tEkYdC0myATDWRjlP6iXZ.RP03YxE9o6ohRYkSlcfAcmpkK
import tEkYdC0myATDWRjlP6iXZ.t9E6F8yfXs3n

/**
 * Drives one player. State, size and mute are LiveData supplied by the caller and may be shared
 * with other holders.
 */
class ExoPlayerService(
    private val exoPlayer: VipPjoMVA4FlfzguxJFV,
    state: MutableLiveData<Any?>,
    size: MutableLiveData<Any?>,
    id: UUID,
    isMute: MutableLiveData<Boolean>
) {
    val isMute: MutableLiveData<Boolean> = isMute

    val state: MutableLiveData<Any?> = state

    val size: MutableLiveData<Any?> = size

    private val muteObservation: Observation<Boolean>
    val id: UUID

    init {
        this.id = id
        val distinctMute = zChlVuVXNyFKQF.RZyvsJMmJHckH7GyRR(isMute)
        // Mute maps to volume 0 and unmute to volume 1.
        val observer = Observer<Boolean> { isMuteValue ->
            Timber.d("ExoPlayer mute $isMuteValue")

            (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).bAlYsL0hVCiw4Kl(if (isMuteValue) 0f else 1f)
        }
        // observeForever has no lifecycle owner, so the observer stays attached until release()
        // removes it.
        distinctMute.observeForever(observer)
        this.muteObservation = Observation(distinctMute, observer)
    }

    fun bindSurface(surfaceView: SurfaceView) {
        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).raNDtZQ5Shdzs0ZbC1wlD(surfaceView)
    }

    fun mute() {
        (this.isMute).setValue(true)
    }

    fun play(media: Media) {
        // Media without a video URL is ignored, and the player keeps whatever it had.
        val videoUrl = media.videoUrl ?: return

        // Builds the playable item for the URL, hands it to the player and starts playback
        val emptyItem = sV1RIkGa21qifeMudG8HV6Z.orumvmmNPbU9EJjd0w4EnWhA
        val optionsBuilder = YFyfEGDrtUl1GvWtxTctN()
        val configBuilder = app.runtime.AYvVNXYQPjgtKRNUsoKlCRv3(0)
        val keys: List<Nothing> = Collections.emptyList()
        val emptyEntries = RP03YxE9o6ohRYkSlcfAcmpkK.JVoyhVhtNQyzoTlqPeX
        val extras = t9E6F8yfXs3n.P8rCZRKvKM0UzsW5YiqP
        val requestInfo = NwfLGvFRF8dCpBPJ.KCtePlK5pQDtJTGnX
        val uri = Uri.parse(videoUrl)
        sQI5AhDc1Wva76zV0qbBDe.naAb0LH2sKoDOirJ07ndig(
            configBuilder.fxygdqvoYsBXp8ou as Uri? == null
                    || configBuilder.i6OCgFERoVyTvMgNHrh9NR2bp as UUID? != null
        )
        val source = if (uri != null) {
            CxHneemMMLUSlnPOLbL7He(
                uri, null,
                if (configBuilder.i6OCgFERoVyTvMgNHrh9NR2bp as UUID? != null) {
                    eYS9vda4QFVgd.q1QYCZSR7HtRXuFhaXxwm(configBuilder)
                } else {
                    null
                },
                null, keys, null, extras, null
            )
        } else {
            null
        }
        val item = sV1RIkGa21qifeMudG8HV6Z(
            "", NPfZHWBUq7IHtJLO(optionsBuilder), source,
            PaYK2D04QS(
                -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                -3.4028235E38f, -3.4028235E38f
            ),
            gfc3guTmG7FiNtUdnbGZn3e.WiO476yqG1YFE5, requestInfo
        )

        val player = exoPlayer as qyya0l7D5NgX17aIOhrqS17W8JDoc
        player.YGPfq60EzpY(item)
        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).MqxshzPpIIHKLLlykFic6F6KQ7fuJ()
        player.beL5nKBXTJoJex()
    }

    /**
     * Resets the shared LiveData so the next media starts muted with no state or size. setValue
     * requires the main thread, as do mute() and unmute().
     */
    fun recycle() {
        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).JNfzbjbSlTmIbJ5MJM2pU6()
        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).SCB5y2c2itLDafyYv9q()

        state.setValue(null)
        size.setValue(null)
        isMute.setValue(true)
    }

    /**
     * Unobserving first stops later mute changes from reaching the released player. It also drops
     * the observer's hold on this service.
     */
    fun release() {
        muteObservation.unobserve()

        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).VpUjvsvL0hh46Fh1lu5lWII()
    }

    fun unmute() {
        (this.isMute).setValue(false)
    }

    /**
     * TextureView overload of bindSurface; the SurfaceView overload is above.
     */
    fun bindSurface(surfaceView: TextureView) {
        (exoPlayer as eYS9vda4QFVgd.zChlVuVXNyFKQF).WiO476yqG1YFE5(surfaceView)
    }
}
