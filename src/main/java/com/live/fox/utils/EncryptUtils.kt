/*
 * Encrypts request bytes with the session key and IV held by UserManager and returns the cipher
 * text as one Base64 line. encryptAuth makes the same call under another name.
 */
package com.live.fox.utils

import android.util.Base64
import com.live.fox.manager.UserManager
import config.CoroutineUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Request bodies are sent encrypted once a session exists: AES/CBC/PKCS5Padding with the
 * session's randomKey and randomVector, Base64 without line breaks. Without a session (token and
 * keys) it throws, and the callers send the plain JSON instead.
 */
object EncryptUtils {

    @JvmStatic
    fun encrypt(data: ByteArray): String {
        val key = UserManager.getInstance().randomKey
        val iv = UserManager.getInstance().randomVector
        // check throws IllegalStateException with "no session" when the token, key or vector is
        // empty.
        check(CoroutineUtils.getToken().isNotEmpty() && !key.isNullOrEmpty() && !iv.isNullOrEmpty()) { "no session" }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Key and IV are the strings' bytes in the default charset, which is UTF-8 on Android. The
        // key must encode to 16, 24 or 32 bytes and the vector to 16, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
    }

    @JvmStatic
    fun encryptAuth(data: ByteArray): String = encrypt(data)
}
