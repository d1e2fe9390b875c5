// Stand-in for the device's platform key store ("AndroidKeyStore"), which every device has and the
// Robolectric host lacks (Robolectric offers none). Only the host installs it (the start, tests and
// tries), never the app: a JCA provider named "AndroidKeyStore" whose KeyStore of that type keeps
// keys by alias in memory, and whose AES KeyGenerator, given a KeyGenParameterSpec, makes a key
// under the spec's alias. As on a device, every KeyStore instance of the type sees the same keys.
// [install] registers it, [uninstall] removes it and forgets its keys. Keys only: no certificates.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class InMemoryAndroidKeyStore : Provider(TYPE, "1.0", "in-memory platform key store") {

    init {
        put("KeyStore.$TYPE", Spi::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = created[alias]

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
            created[alias] = Date()
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not kept")

        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            created.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** As on a device, a key is made only under the alias of a KeyGenParameterSpec. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) =
            throw IllegalStateException("a KeyGenParameterSpec is required")

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is required")
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val bytes = ByteArray((spec.keySize.takeIf { it > 0 } ?: 128) / 8)
            (random ?: SecureRandom()).nextBytes(bytes)
            return SecretKeySpec(bytes, "AES").also {
                keys[spec.keystoreAlias] = it
                created[spec.keystoreAlias] = Date()
            }
        }
    }

    companion object {
        const val TYPE = "AndroidKeyStore"
        private val keys = ConcurrentHashMap<String, Key>()
        private val created = ConcurrentHashMap<String, Date>()

        fun install() {
            Security.removeProvider(TYPE)
            Security.addProvider(InMemoryAndroidKeyStore())
        }

        fun uninstall() {
            Security.removeProvider(TYPE)
            keys.clear()
            created.clear()
        }
    }
}
