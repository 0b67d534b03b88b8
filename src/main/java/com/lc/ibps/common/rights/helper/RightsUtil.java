/*
 * Turns a comma-separated list of rights keys into RightsType constants.
 */
package com.lc.ibps.common.rights.helper;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限配置工具
 */
public class RightsUtil {

	/** 配置的权限类型（key 逗号分隔）按序转为枚举，空时为空列表 */
	public static List<RightsType> getOweRights(String ownRights) {
		List<RightsType> types = new ArrayList<RightsType>();
		if (StringUtil.isBlank(ownRights)) {
			return types;
		}
		// Output follows input order and each key is trimmed; unknown keys are skipped and
		// repeated keys give repeated entries, e.g. "a, x, a" gives two entries when only a
		// matches.
		for (String key : StringUtil.split(ownRights, ",")) {
			for (RightsType type : RightsType.values()) {
				if (type.key().equals(key.trim())) {
					types.add(type);
				}
			}
		}
		return types;
	}
}
