package com.zenlevo.mercury.ui.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.rtc.SocketState
import com.zenlevo.mercury.ui.common.SessionData
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.AuthSessionStore

/**
 * Quản lý trạng thái kết nối RTM.
 * Khi khởi tạo (init), nó tự động đăng ký lắng nghe sự kiện Đăng nhập / Đăng xuất.
 */
class RtmConnectionManager(
    private val context: Context,
    private val sessionManager: AuthSessionStore,
    private val rtmClient: RtmClient,
    private val sessionDataProvider: (userId: Long) -> SessionData
) : FirstResumeLifecycleObserver() {

    // Biến private để theo dõi Job
    private var rtmDelayJob: Job? = null

    internal var rtmDelayTimeMills: Long = 1000

    // Khối init: Tự động lắng nghe sự kiện đăng nhập/đăng xuất ngay khi khởi tạo
    init {
        sessionManager.addListener { _: Long?, _: Boolean, _: User? ->
            // Có session thì khởi động lại RTM, không có thì dừng
            if (sessionManager.session != null) {
                rtmClient.restartRtmEngine()
            } else {
                rtmClient.stopRtmEngine()
            }
        }
    }

    override fun onFirstResume() {
        // 1. Thử connect lần đầu
        startConnectIfNeeded()

        // 2. Lắng nghe ConnectivityManager
        listenNetworkViaConnectivityManager(context)

        // 3. Lắng nghe trạng thái Socket
        rtmClient.rtmState.observe(ProcessLifecycleOwner.get(), ::handleSocketState)
    }

    private fun listenNetworkViaConnectivityManager(context: Context) {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        connectivityManager.registerNetworkCallback(
            request,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Internet quay lại -> thử connect lại
                    MainScope().launch {
                        startConnectIfNeeded()
                    }
                }
            }
        )
    }

    private fun handleSocketState(state: SocketState) {
        if (state == SocketState.RUNNING) {
            // Reset delay về mặc định khi thành công
            rtmDelayTimeMills = 1000
            rtmDelayJob?.cancel()

            // Retry gửi tin nhắn pending
            val session = sessionManager.session
            if (session != null) {
                val sessionData = sessionDataProvider.invoke(session.userId)
                val rtmVMStore = sessionData.rtmVMStore
                MainScope().launch { rtmVMStore.sendPendingMessages() }
            }
        } else if (state == SocketState.DISCONNECTED) {
            // Thử connect lại sau delay
            rtmDelayJob = MainScope().launch {
                val startTime = minOf(rtmDelayTimeMills, 20000) // Max 20s
                delay(startTime)
                // Tăng delay lần sau
                rtmDelayTimeMills = minOf(rtmDelayTimeMills * 2, 20000)
                startConnectIfNeeded()
            }
        }
    }

    internal fun startConnectIfNeeded() {
        if (sessionManager.session != null &&
            (rtmClient.rtmState.value == SocketState.DISCONNECTED ||
                rtmClient.rtmState.value == SocketState.IDLE)
        ) {
            rtmClient.restartRtmEngine()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    companion object {
        @JvmStatic
        fun handleSocketState(manager: RtmConnectionManager, state: SocketState): Any {
            manager.handleSocketState(state)
            return Unit
        }
    }
}
