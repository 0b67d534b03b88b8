/*
 * Tests the persistence behaviour that domain objects inherit, using the common Service
 * repository. Create gives each new row its own id, save updates a row whose id exists and inserts
 * one whose id is new, and the unique check on key refuses only a different row with the same
 * value.
 */
package com.lc.ibps.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.lc.ibps.TestBase;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import org.junit.Test;

public class FrameworkTest extends TestBase {

	@Test
	public void createAssignsIdAndSaveCreatesOrUpdatesByExistence() {
		ServiceRepository repository = bean(ServiceRepository.class);
		ServicePo po = new ServicePo();
		po.setKey("fw-1");
		Service service = repository.newInstance(po);
		service.create();
		assertNotNull(po.getId());

		ServicePo other = new ServicePo();
		other.setKey("fw-2");
		repository.newInstance(other).create();
		assertNotEquals(po.getId(), other.getId());

		po.setName("renamed");
		service.save();
		assertEquals("renamed", repository.get(po.getId()).getName());

		ServicePo given = new ServicePo();
		given.setId("fw-given-id");
		given.setKey("fw-3");
		repository.newInstance(given).save();
		assertEquals("fw-3", repository.get("fw-given-id").getKey());
	}

	@Test
	public void uniqueValidationRefusesAnotherRowWithTheSameValue() {
		ServiceRepository repository = bean(ServiceRepository.class);
		ServicePo first = new ServicePo();
		first.setKey("fw-unique");
		repository.newInstance(first).create();
		// Updating the same row with its unchanged key passes the unique check, since the only
		// match is that row itself.
		first.setName("same row passes");
		repository.newInstance(first).update();

		ServicePo second = new ServicePo();
		second.setKey("fw-unique");
		assertEquals("标识【fw-unique】已存在", failure(() -> repository.newInstance(second).create()));
	}
}
