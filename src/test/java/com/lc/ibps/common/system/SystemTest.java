/*
 * Tests lookups of display schemes by identity, type and account, and the identity repository:
 * save creates, updates or writes nothing, and recover lowers a Redis counter by one step. The
 * recover test talks to the Redis server named by the redis.host and redis.port settings, using
 * the key IdentityBuilder derives from the identity.
 */
package com.lc.ibps.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.system.helper.IdentityBuilder;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.CustomDataDisplaySchemeRepository;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import redis.clients.jedis.Jedis;

public class SystemTest extends TestBase {

	static CustomDataDisplaySchemePo scheme(String identity, String type, String account) {
		CustomDataDisplaySchemePo po = new CustomDataDisplaySchemePo();
		po.setIdentity(identity);
		po.setType(type);
		po.setAccount(account);
		bean(CustomDataDisplaySchemeRepository.class).newInstance().save(po);
		return po;
	}

	static IdentityPo identity(int step) {
		IdentityPo po = new IdentityPo();
		po.setName("order no");
		// A unique alias keeps each created identity apart from others in the table.
		po.setAlias("order" + UniqueIdUtil.getId());
		po.setStep(step);
		bean(IdentityRepository.class).newInstance(po).save();
		return po;
	}

	@Test
	public void schemesAreFoundByIdentityTypeAndAccount() {
		String identity = UniqueIdUtil.getId();
		CustomDataDisplaySchemePo list = scheme(identity, "list", "ann"), form = scheme(identity, "form", "ann");
		scheme(identity, "list", "bob");
		CustomDataDisplaySchemeRepository repository = bean(CustomDataDisplaySchemeRepository.class);
		assertEquals(form.getId(), repository.getByIdentityTypeAccount(identity, "form", "ann").getId());
		assertEquals("ann", repository.getByIdentityTypeAccount(identity, "list", "ann").getAccount());
		// bob has only a list scheme, so asking for his form scheme finds nothing.
		assertNull(repository.getByIdentityTypeAccount(identity, "form", "bob"));
		List<String> ids = repository.findByIdentityAccount(identity, "ann").stream().map(CustomDataDisplaySchemePo::getId).collect(Collectors.toList());
		// The expected ids are sorted, so the test expects findByIdentityAccount to return ann's
		// two schemes ordered by id.
		assertEquals(List.of(list.getId(), form.getId()).stream().sorted().collect(Collectors.toList()), ids);
	}

	@Test
	public void identitySaveCreatesUpdatesOrWritesNothing() {
		IdentityRepository repository = bean(IdentityRepository.class);
		IdentityPo po = identity(1);
		IdentityPo stored = repository.get(po.getId());
		assertEquals(po.getAlias(), stored.getAlias());
		assertEquals(po.getCurData(), stored.getCurData());
		Date created = stored.getCreateTime();

		po.setName("renamed");
		// The create time is set to the epoch before the update, but the stored create time stays
		// as it was, so the update does not overwrite it.
		po.setCreateTime(new Date(0));
		repository.newInstance(po).save();
		stored = repository.get(po.getId());
		assertEquals("renamed", stored.getName());
		assertEquals(created, stored.getCreateTime());

		IdentityPo missing = new IdentityPo();
		missing.setId(UniqueIdUtil.getId());
		// Saving an identity whose id has no stored row writes nothing, so no row appears under
		// that id.
		repository.newInstance(missing).save();
		assertNull(repository.get(missing.getId()));
	}

	@Test
	public void recoverTakesOneStepOffTheCounter() {
		// The identity is reloaded so that po carries the fields saved in the table, which the
		// Redis key is built from.
		IdentityPo po = bean(IdentityRepository.class).get(identity(3).getId());
		String key = IdentityBuilder.builderSwiftConfig(po, new SwiftConfig()).getKey();
		try (Jedis jedis = new Jedis(AppUtil.getProperty("redis.host", null), Integer.parseInt(AppUtil.getProperty("redis.port", null)))) {
			// The counter is set to 10; recover with step 3 is expected to leave 7.
			jedis.set(key, "10");
			bean(IdentityRepository.class).newInstance(po).recover();
			assertEquals("7", jedis.get(key));
			jedis.del(key);
		}
	}
}
