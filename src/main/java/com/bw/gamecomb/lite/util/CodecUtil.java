/*
 * Converts byte ranges to gzip or AES form and back. Each method reads length bytes starting at
 * offset and returns a new array, and any I/O or cipher failure reaches the caller as
 * GeneralSecurityException. encrypt and decrypt build a fresh cipher on every call from whatever
 * app key SdkConfig holds at that moment, so both ends must hold the same key and a key set later
 * applies from the next call on.
 */
package com.bw.gamecomb.lite.util;

import com.bw.gamecomb.lite.SdkConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * gzip for compress/decompress; AES keyed by the app key that SdkConfig.init2 keeps for
 * encrypt/decrypt.
 */
public class CodecUtil {

	public static byte[] compress(byte[] data, int offset, int length) throws GeneralSecurityException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bos);
			gzip.write(data, offset, length);
			// Closing the gzip stream writes its trailer into bos; reading bos before close would
			// return an incomplete stream that decompress rejects.
			gzip.close();
			return bos.toByteArray();
		} catch (IOException e) {
			// IOException is wrapped so that callers catch one exception type for both codec and
			// cipher failures.
			throw new GeneralSecurityException("compress failed", e);
		}
	}

	public static byte[] decompress(byte[] data, int offset, int length) throws GeneralSecurityException {
		try {
			GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data, offset, length));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reads in 4096-byte chunks until end of stream, so output of any size is collected in
			// bos.
			while ((n = gzip.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return bos.toByteArray();
		} catch (IOException e) {
			throw new GeneralSecurityException("decompress failed", e);
		}
	}

	public static byte[] encrypt(byte[] data, int offset, int length) throws GeneralSecurityException {
		return cipher(Cipher.ENCRYPT_MODE).doFinal(data, offset, length);
	}

	public static byte[] decrypt(byte[] data, int offset, int length) throws GeneralSecurityException {
		return cipher(Cipher.DECRYPT_MODE).doFinal(data, offset, length);
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		String appKey = SdkConfig.getInstance().getAppKey();
		// A missing key fails here, before any digest or cipher work.
		if (appKey == null) {
			throw new GeneralSecurityException("no app key: call SdkConfig.init2 first");
		}
		// SHA-256 turns a key of any length into 32 bytes; only the first 16 are kept below, which
		// gives an AES-128 key.
		byte[] key = MessageDigest.getInstance("SHA-256").digest(appKey.getBytes(StandardCharsets.UTF_8));
		// ECB with PKCS5 padding always adds at least one byte and rounds up to a multiple of 16:
		// 20 input bytes encrypt to 32, and 16 bytes also encrypt to 32.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
		return cipher;
	}
}
