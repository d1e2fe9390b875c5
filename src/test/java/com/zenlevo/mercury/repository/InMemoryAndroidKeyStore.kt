package com.zenlevo.mercury.repository

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

/**
 * Test helper, a stand-in for a device facility: the platform key store ("AndroidKeyStore"), which
 * every device has and the Robolectric host lacks (Robolectric offers none). A JCA provider named
 * "AndroidKeyStore" whose KeyStore of that type keeps keys by alias in memory; as on a device, every
 * KeyStore instance of the type sees the same keys. [install] registers it, [uninstall] removes it
 * and forgets its keys. Keys only: no certificates, no key generation.
 */
class InMemoryAndroidKeyStore : Provider(TYPE, "1.0", "in-memory platform key store for tests") {

    init {
        put("KeyStore.$TYPE", Spi::class.java.name)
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
