/*
 * Static helper for one-off GET requests that returns the body as a UTF-8 string.
 */
package com.lc.ibps.components.httpclient.http;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 客户端（Apache HttpClient）
 */
public class ApacheHttpClient {

	/**
	 * GET 请求，params 作为查询参数（可为 null），返回响应体
	 */
	public static String doGet(String url, Map<String, String> params, Header... headers) throws IOException, URISyntaxException {
		URIBuilder builder = new URIBuilder(url);
		if (params != null) {
			// Parameters are appended after any query already in url, each as its own entry.
			params.forEach(builder::addParameter);
		}
		HttpGet get = new HttpGet(builder.build());
		// With no headers passed, the varargs array is empty and no extra headers are sent.
		get.setHeaders(headers);
		// A new client is created and closed on every call, along with the response. Non-2xx
		// responses still return their body.
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get)) {
			return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		}
	}
}
