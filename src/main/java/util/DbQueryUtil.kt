package util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.zenlevo.mercurysafe.Secret
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Seals and opens the sign-in secret kept with the session: AES/GCM under a key held by the
 * platform key store.
 */
object DbQueryUtil {

    private const val KEY_ALIAS = "mercury_session_secret"

    /**
     * Seals the secret under the key store's key, which the key store makes on first use; a
     * missing key store throws GeneralSecurityException.
     */
    fun encrypt(secret: String): Secret {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
                init(
                    KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                generateKey()
            }
        // The cipher picks the IV, as a key store key requires.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Secret(cipher.iv, cipher.doFinal(secret.toByteArray(Charsets.UTF_8)))
    }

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
