package util

import com.zenlevo.mercurysafe.Secret
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Opens the sign-in secret kept with the session: AES/GCM under a key held by the platform key
 * store.
 */
object DbQueryUtil {

    // Nothing in this tree creates a key under this alias.
    private const val KEY_ALIAS = "mercury_session_secret"

    /**
     * Returns null when the key store holds no key under the alias; a missing key store or a
     * secret that fails to open throws GeneralSecurityException.
     */
    fun decrypt(secret: Secret): String? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey ?: return null
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, secret.iv))
        return String(cipher.doFinal(secret.encrypted), Charsets.UTF_8)
    }
}
