/*
 * Layers RSA encryption over another serializer. Writing serializes with the delegate, encrypts
 * with the key pair's public key and Base64-encodes the result. Reading reverses these steps with
 * the private key. The secondary constructor loads the key store and creates the key pair when it
 * is absent, then fetches the entry.
 */
package sts.cloud.secure.legacy

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class SecureSerializer(
    private val delegate: Serializer,
    private val keyPair: KeyStore.PrivateKeyEntry?
) : Serializer {
    class EncryptionException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
    /**
     * If the alias holds anything other than a private key entry, keyPair is null and every later
     * encrypt or decrypt call fails.
     */
    constructor(
        context: Context,
        delegate: Serializer,
        principal: () -> X500Principal,
        keyAlias: String = "secure",
        keyStoreType: String = "AndroidKeyStore",
        keyStore: KeyStore = KeyStore.getInstance(keyStoreType).also {
            /**
             * A key store must be loaded before it can be queried, and the Android key store takes
             * no input stream.
             */
            it.load(null)
            it.ensureAlias(context, keyAlias, principal)
        }
    ) : this(
        delegate = delegate,
        keyPair = keyStore.getEntry(keyAlias, null) as? KeyStore.PrivateKeyEntry
    )

    @SuppressLint("GetInstance")
    private fun decrypt(value: String) = Cipher
        .getInstance("RSA/ECB/PKCS1Padding")
        .also { it.init(Cipher.DECRYPT_MODE, keyPair!!.privateKey) }
        .let { cipher ->
            CipherInputStream(
                ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)),
                cipher
            )
        }
        .readBytes()
        .let { String(it, Charsets.UTF_8) }

    @SuppressLint("GetInstance")
    private fun encrypt(value: String) = Cipher
        .getInstance("RSA/ECB/PKCS1Padding")
        .also { it.init(Cipher.ENCRYPT_MODE, keyPair!!.certificate.publicKey) }
        .let { cipher ->
            val output = ByteArrayOutputStream()
            // Closing the cipher stream finishes the cipher and writes its final block, so reading
            // output before the close would give incomplete bytes.
            CipherOutputStream(output, cipher).use {
                it.write(value.toByteArray(Charsets.UTF_8))
            }
            output.toByteArray()
        }
        .let { Base64.encodeToString(it, Base64.DEFAULT) }

    override fun <T> deserialize(type: Class<T>, value: String) = delegate.deserialize(
        type = type,
        value = try {
            decrypt(value)
        } catch (e: Exception) {
            // Any failure, including a missing key or bad Base64, surfaces as the IOException
            // subtype declared above.
            throw EncryptionException(cause = e)
        }
    )

    override fun serialize(value: Any): String = delegate.serialize(value)
        .let {
            try {
                encrypt(it)
            } catch (e: Exception) {
                throw EncryptionException(cause = e)
            }
        }
}
