/*
 * Renders a FreeMarker template given as text against a variable map and returns the output as a
 * string. Each call compiles the text anew against the one configuration shared by this component.
 */
package com.lc.ibps.base.core.engine.freemarker;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * FreeMarker 模板引擎
 */
@Component
public class FreemarkerEngine {
	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_32);

	/** 用变量解析字符串模板 */
	public String parseByStringTemplate(String templateSource, Map<String, Object> variables) throws TemplateException, IOException {
		StringWriter writer = new StringWriter();
		// The name only labels error messages. A syntax error surfaces as an IOException subtype;
		// a failure while rendering surfaces as TemplateException.
		new Template("template", templateSource, configuration).process(variables, writer);
		return writer.toString();
	}
}
