package com.lc.ibps.components.codegen.service;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * 代码生成器的模板服务
 */
public interface ITemplateMgrService {

	/** 把租户 from 的模板复制给租户 to */
	void initTemplate(String from, String to) throws URISyntaxException, IOException;
}
