/*
 * Hashes text with SHA-256 over its UTF-8 bytes and hex-encodes the digest.
 */
package com.lc.ibps.base.core.encrypt;

import cn.hutool.core.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class EncryptUtil {

	/** UTF-8 字节的 SHA-256，小写十六进制 */
	public static String encryptSha256(String text) {
		try {
			// A null text throws NullPointerException from getBytes.
			return HexUtil.encodeHexStr(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256; the checked exception is wrapped so
			// callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
