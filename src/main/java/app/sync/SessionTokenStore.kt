/*
 * Keeps one session token encrypted in private shared preferences, with a process-wide in-memory
 * copy in the companion's cachedToken. saveToken encrypts with AES-GCM under an Android Keystore
 * key. Only when that fails does it write an AES-CBC copy under a key hashed from the package name
 * and device id. loadToken returns the cache first, then tries the keystore entry, then the
 * derived-key entry, and re-saves after a derived-key success. Decrypting, saving, clearing and
 * key creation lock on the class object, so all instances share one lock and one cache.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The name WeatherScreens and the notification jobs use for the session store. */
typealias TokenStore = SessionTokenStore

class SessionTokenStore(val context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("native-session", Context.MODE_PRIVATE)

    /**
     * Returns null when neither entry exists, or when both fail to decrypt to a non-blank string.
     */
    fun loadToken(): String? {
        cachedToken?.let { return it }
        val primaryCiphertext = preferences.getString("ciphertext", null)
        val fallbackCiphertext = preferences.getString("ciphertext_fb", null)
        if (primaryCiphertext == null && fallbackCiphertext == null) return null
        synchronized(SessionTokenStore::class.java) {
            // Checked again under the lock because another thread may have filled the cache while
            // this one waited.
            cachedToken?.let { return it }
            if (primaryCiphertext != null) {
                val primaryResult = decryptPrimary(primaryCiphertext)
                if (primaryResult != null) {
                    cachedToken = primaryResult
                    return primaryResult
                }
            }
            if (fallbackCiphertext != null) {
                val fallbackResult = decryptFallback(fallbackCiphertext)
                if (fallbackResult != null) {
                    cachedToken = fallbackResult
                    // Re-encrypt so the primary keystore-backed entry is restored
                    saveToken(fallbackResult)
                    return fallbackResult
                }
            }
            return null
        }
    }

    /**
     * Expects "iv:ciphertext" with both halves in Base64; e.g. "a:b:c" fails the require. Any
     * split, decode, key or tag failure becomes null through runCatching, and blank plaintext also
     * counts as a miss.
     */
    private fun decryptPrimary(ciphertext: String): String? = runCatching {
        val parts = ciphertext.split(':')
        require(parts.size == 2)
        val iv = Base64.decode(parts[0], Base64.NO_WRAP)
        val encrypted = Base64.decode(parts[1], Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the GCM tag length in bits; the IV is the prefix that saveToken stored.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        val decrypted = cipher.doFinal(encrypted)
        String(decrypted, Charsets.UTF_8)
    }.getOrNull()?.takeIf(String::isNotBlank)

    /**
     * Same format and failure handling as decryptPrimary, but CBC with PKCS5 padding under the
     * derived key, so no keystore key is involved.
     */
    private fun decryptFallback(ciphertext: String): String? = runCatching {
        val parts = ciphertext.split(':')
        require(parts.size == 2)
        val iv = Base64.decode(parts[0], Base64.NO_WRAP)
        val encrypted = Base64.decode(parts[1], Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, deriveFallbackKey(), IvParameterSpec(iv))
        String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }.getOrNull()?.takeIf(String::isNotBlank)

    /**
     * The cache is set before encrypting, so loadToken returns this token for the rest of the
     * process even if nothing gets stored.
     */
    fun saveToken(token: String) {
        synchronized(SessionTokenStore::class.java) {
            cachedToken = token
            val editor = preferences.edit()
            val keystoreSaved = runCatching {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // No IV is passed, so the cipher generates one; it is read back from cipher.iv and
                // stored as the prefix.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
                val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                val encrypted = cipher.doFinal(token.toByteArray(Charsets.UTF_8))
                editor.putString("ciphertext", "$iv:${Base64.encodeToString(encrypted, Base64.NO_WRAP)}")
            }.isSuccess
            // The copy under the derived key is kept only where the keystore cannot hold the token.
            if (keystoreSaved) editor.remove("ciphertext_fb") else runCatching {
                val fbCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                fbCipher.init(Cipher.ENCRYPT_MODE, deriveFallbackKey())
                val fbIv = Base64.encodeToString(fbCipher.iv, Base64.NO_WRAP)
                val fbEncrypted = fbCipher.doFinal(token.toByteArray(Charsets.UTF_8))
                editor.putString("ciphertext_fb", "$fbIv:${Base64.encodeToString(fbEncrypted, Base64.NO_WRAP)}")
            }
            // apply writes to disk asynchronously, but the cache already holds the token.
            editor.apply()
        }
    }

    fun clear() {
        synchronized(SessionTokenStore::class.java) {
            cachedToken = null
            // Removes every key in this preferences file, both ciphertexts included; the keystore
            // key stays and is reused by the next save.
            preferences.edit().clear().apply()
        }
    }

    /**
     * SHA-256 of package name, device id and a fixed suffix gives 32 bytes, an AES-256 key. The
     * same inputs always give the same key, which lets decryptFallback read what saveToken wrote.
     */
    fun deriveFallbackKey(): SecretKeySpec {
        // If reading ANDROID_ID throws, a fixed seed is used, so the key then depends only on the
        // package name and constants.
        val deviceId = try { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) } catch (_: Throwable) { null }
        val material = "${context.packageName}:${deviceId ?: "ixnenor-fallback-seed"}:<AUTH_SALT>"
        val digest = MessageDigest.getInstance("SHA-256")
        val keyBytes = digest.digest(material.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(keyBytes, "AES")
    }

    companion object {
        private const val KEY_ALIAS = "ixnenor-session"

        @Volatile
        @JvmField
        var cachedToken: String? = null

        @JvmStatic
        fun getOrCreateKey(): SecretKey {
            // The lock keeps two threads from both finding no key and each generating one under
            // the same alias.
            synchronized(SessionTokenStore::class.java) {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                val existing = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
                if (existing != null) return existing
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                val spec = KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
                // The key is limited to GCM without padding, matching the transformation in
                // saveToken and decryptPrimary.
                keyGenerator.init(spec)
                return keyGenerator.generateKey()
            }
        }
    }
}
