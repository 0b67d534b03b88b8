/*
 * Converts between XML text and JAXB-bound objects, building a fresh JAXBContext for the one class
 * involved on every call.
 */
package com.lc.ibps.base.core.util;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * JAXB 读写 XML
 */
public class JAXBUtil {

	public static <T> T unmarshall(String xml, Class<T> cls) throws JAXBException, UnsupportedEncodingException {
		// The text is encoded to UTF-8 bytes before parsing; cls.cast throws ClassCastException
		// when the unmarshalled root is not a cls.
		return cls.cast(JAXBContext.newInstance(cls).createUnmarshaller().unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
	}

	public static String marshall(Object o) throws JAXBException {
		StringWriter writer = new StringWriter();
		JAXBContext.newInstance(o.getClass()).createMarshaller().marshal(o, writer);
		return writer.toString();
	}
}
