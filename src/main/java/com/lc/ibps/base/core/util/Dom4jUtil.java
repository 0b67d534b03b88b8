/*
 * Parses an XML stream into a dom4j document, turning the checked DocumentException into an
 * unchecked BaseException with the parser error as cause.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.exception.BaseException;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * dom4j 读 XML
 */
public class Dom4jUtil {

	/** 不是合法 XML 时抛出 BaseException */
	public static Document loadXml(InputStream is) {
		try {
			return new SAXReader().read(is);
		} catch (DocumentException e) {
			throw new BaseException(e);
		}
	}
}
