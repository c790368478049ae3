/*
 * Declares the string serialization contract and lets a serializer turn a string property delegate
 * into a typed one. Also creates an RSA key pair in the Android key store when an alias is absent.
 */
package sts.cloud.secure.legacy

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchProviderException
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import kotlin.properties.ReadWriteProperty

interface Serializer {
    fun serialize(value: Any): String
    fun <T> deserialize(type: Class<T>, value: String): T
}

fun <T> Serializer.wrap(cls: Class<T>, delegate: ReadWriteProperty<Any, String?>): ReadWriteProperty<Any, T?> = WrappedProperty(cls, delegate, this)

/**
 * Returns true when the alias exists or a pair was generated, and false only when the
 * AndroidKeyStore provider is unavailable; other exceptions propagate.
 */
fun KeyStore.ensureAlias(context: Context, keyAlias: String, principal: () -> X500Principal) = when {
    containsAlias(keyAlias) -> true
    else -> try {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
                initialize(
                    KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_DECRYPT).run {
                        setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        build()
                    }
                )
            }
        }
        else KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
            initialize(
                KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyAlias)
                    .setSubject(principal())
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(Calendar.getInstance().time)
                    .setEndDate(Calendar.getInstance().also { it.add(Calendar.YEAR, 1000) }.time)
                    .build()
            )
        }).genKeyPair()

        true
    } catch (e: NoSuchProviderException) {
        false
    }
}
