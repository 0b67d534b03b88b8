package com.lc.ibps.stubs;

import com.lc.ibps.components.codegen.service.ITemplateMgrService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the code generator's template service (a bean found by the scan of com.lc.ibps):
 * holds each tenant's templates by name and copies those of one tenant to another.
 */
@Service
public class TemplateMgrServiceStub implements ITemplateMgrService {
	private final Map<String, Map<String, String>> templates = new HashMap<>();

	/** The templates the tenant holds, name -> content (live). */
	public synchronized Map<String, String> templates(String tenantId) {
		return templates.computeIfAbsent(tenantId, t -> new HashMap<>());
	}

	@Override
	public synchronized void initTemplate(String from, String to) {
		templates(to).putAll(templates(from));
	}
}
