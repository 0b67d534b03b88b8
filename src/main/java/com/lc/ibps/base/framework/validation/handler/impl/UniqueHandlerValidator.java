package com.lc.ibps.base.framework.validation.handler.impl;

import org.springframework.stereotype.Component;

/**
 * 唯一性验证处理器；唯一性检查由 DAO 的 UniquePropertyValidator 完成
 */
@Component
public class UniqueHandlerValidator {
}
