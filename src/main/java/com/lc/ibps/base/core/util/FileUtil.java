/*
 * File helpers that report failures as BaseException: one finds where the code holding FileUtil
 * was loaded from, the other reads a whole file into a string.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.exception.BaseException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 文件工具
 */
public class FileUtil {

	/** 主程序类所在的目录 */
	public static String getClassesPath() {
		try {
			// The code source location is a directory when running from compiled classes and the
			// archive file when packaged, so the result can be a jar path.
			return new File(FileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		} catch (URISyntaxException e) {
			throw new BaseException(e);
		}
	}

	public static String readFile(String path, String charset) {
		try {
			// Reads every byte into memory, then decodes with the named charset; an unknown
			// charset name raises UnsupportedEncodingException, an IOException, so it is wrapped
			// too.
			return new String(Files.readAllBytes(Paths.get(path)), charset);
		} catch (IOException e) {
			throw new BaseException(e);
		}
	}
}
