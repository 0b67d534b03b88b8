/*
 * Tests service records and the events that link a source service to other services as before or
 * after steps. Helpers save a service under a key made unique from its name, and attach services
 * to a source, returning every event of that source. Tests cover key lookups, duplicate and empty
 * saves, subtree deletes, event sn numbering and flags, sorting, the before and after chains built
 * level by level, and lookups by service key or id.
 */
package com.lc.ibps.common.serv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.TestBase;
import com.lc.ibps.api.base.constants.ServiceContants.ServiceEventEnum;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ServTest extends TestBase {

	/**
	 * Appending a unique id keeps keys unique while names such as "a" repeat across tests.
	 */
	static ServicePo service(String name, String parentId) {
		ServicePo po = new ServicePo();
		po.setKey(name + UniqueIdUtil.getId());
		po.setName(name);
		po.setParentId(parentId);
		bean(ServiceRepository.class).newInstance().save(po);
		return po;
	}

	/**
	 * One call saves an event of the given type from source to each listed service; the returned
	 * list holds all of the source's events, of any type.
	 */
	static List<EventPo> attach(String type, ServicePo source, ServicePo... services) {
		EventVo vo = new EventVo();
		vo.setType(type);
		vo.setSourceId(source.getId());
		vo.setServiceIds(List.of(services).stream().map(ServicePo::getId).toArray(String[]::new));
		bean(EventRepository.class).newInstance().save(vo);
		return bean(EventRepository.class).findBySourceId(source.getId());
	}

	static List<String> names(List<ServicePo> services) {
		return services.stream().map(ServicePo::getName).collect(Collectors.toList());
	}

	@Test
	public void serviceSaveRefusesDuplicateKeyAndEmptyList() {
		ServiceRepository repository = bean(ServiceRepository.class);
		ServicePo a = service("a", null);
		assertEquals("a", repository.get(a.getId()).getName());
		assertEquals(a.getId(), repository.getServiceByKey(a.getKey()).getId());
		assertEquals(a.getId(), repository.getByKey(a.getKey()).getId());
		assertNull(repository.getServiceByKey("no such key"));

		ServicePo copy = new ServicePo();
		copy.setKey(a.getKey());
		assertEquals("服务标识已经存在", failure(() -> repository.newInstance().save(copy)));
		// Saving an empty list is refused with the expected message.
		assertEquals("服务数据为空！", failure(() -> repository.newInstance().save(new ArrayList<ServicePo>())));
	}

	@Test
	public void deletingServiceDeletesItsSubtreeChildrenFirst() {
		ServiceRepository repository = bean(ServiceRepository.class);
		ServicePo root = service("root", null);
		ServicePo b = service("b", root.getId());
		ServicePo c = service("c", root.getId());
		service("d", b.getId());
		// With true, every descendant (b, c and grandchild d) comes back; with false, only the two
		// direct children.
		assertEquals(List.of("b", "c", "d"), names(repository.findChildrens(root.getId(), true)));
		assertEquals(2, repository.findChildrens(root.getId(), false).size());

		// Deleting root removes its whole subtree, including d, two levels down.
		repository.newInstance().delete(root.getId());
		assertNull(repository.get(root.getId()));
		assertNull(repository.get(c.getId()));
		assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM SERV_SERVICE WHERE PARENT_ID_ = ?", Integer.class, b.getId()).intValue());
	}

	@Test
	public void eventsAttachWithContinuingSnAndRefuseSourceOrDuplicate() {
		String before = ServiceEventEnum.BEFORE.getCode();
		ServicePo source = service("source", null), s1 = service("s1", null), s2 = service("s2", null), s3 = service("s3", null);
		attach(before, source, s1);
		// The second attach continues numbering after the first, so s2 and s3 get sn 2 and 3 after
		// s1's 1.
		List<EventPo> events = attach(before, source, s2, s3);
		assertEquals(List.of(1, 2, 3), events.stream().map(EventPo::getSn).collect(Collectors.toList()));
		assertEquals("source", events.get(0).getSourceName());
		assertEquals("s2", events.get(1).getServiceName());

		// A service cannot be attached as an event of itself, and attaching s1 again is refused
		// with a message naming s1.
		assertEquals("无法添加自身服务为事件！", failure(() -> attach(before, source, source)));
		assertEquals("服务事件【s1】已存在！", failure(() -> attach(before, source, s1)));

		Event event = bean(EventRepository.class).newInstance(events.get(0));
		event.getData().setEnabled("N");
		event.getData().setIgnoreException("Y");
		event.getData().setEnabledBeforeEvent("Y");
		event.getData().setEnabledAfterEvent("Y");
		// Each change call stores only its own flag, so all four calls are needed before the
		// reload shows NYYY.
		event.changeEnabled();
		event.changeIgnoreException();
		event.changeEnabledBeforeEvent();
		event.changeEnabledAfterEvent();
		EventPo stored = bean(EventRepository.class).get(event.getId());
		assertEquals("NYYY", stored.getEnabled() + stored.getIgnoreException() + stored.getEnabledBeforeEvent() + stored.getEnabledAfterEvent());

		// saveSort gives s3's event sn 1 and s1's event sn 2 by array position; sn 40000 then puts
		// s2's event last, giving s3, s1, s2.
		event.saveSort(new String[] { events.get(2).getId(), events.get(0).getId() });
		bean(EventDao.class).updateSort(events.get(1).getId(), 40000);
		List<String> order = bean(EventRepository.class).findBySourceId(source.getId()).stream().map(EventPo::getServiceId).collect(Collectors.toList());
		assertEquals(List.of(s3.getId(), s1.getId(), s2.getId()), order);
	}

	@Test
	public void serviceChainsFollowEnabledEventsByLevel() {
		String before = ServiceEventEnum.BEFORE.getCode(), after = ServiceEventEnum.AFTER.getCode();
		ServicePo x = service("x", null), a = service("a", null), b = service("b", null), c = service("c", null), off = service("off", null);
		// x gets before events to a and off; off's event is then disabled and drops out of the
		// chain.
		List<EventPo> events = attach(before, x, a, off);
		Event disable = bean(EventRepository.class).newInstance(events.get(1));
		disable.getData().setEnabled("N");
		disable.changeEnabled();
		// a has its own before event to b, but x's event to a does not enable nested before events
		// yet, so the chain is just [a].
		attach(before, a, b);
		assertEquals(List.of(List.of("a")), bean(ServiceRepository.class).findBeforeServices(x.getId()).stream().map(ServTest::names).collect(Collectors.toList()));

		Event nested = bean(EventRepository.class).newInstance(events.get(0));
		nested.getData().setEnabledBeforeEvent("Y");
		nested.changeEnabledBeforeEvent();
		// Once nested before events are enabled on x's event to a, a's own before service b forms
		// a level run ahead of a: [[b], [a]].
		assertEquals(List.of(List.of("b"), List.of("a")), bean(ServiceRepository.class).findBeforeServices(x.getId()).stream().map(ServTest::names).collect(Collectors.toList()));

		// Index 2 is the new after event to c, because x already has events to a and off.
		Event afterC = bean(EventRepository.class).newInstance(attach(after, x, c).get(2));
		afterC.getData().setEnabledAfterEvent("Y");
		afterC.changeEnabledAfterEvent();
		attach(after, c, b);
		List<List<ServicePo>> afterServices = bean(ServiceRepository.class).findAfterServices(x.getId());
		// For after events the direct level comes first and c's own after service b follows: [[c],
		// [b]].
		assertEquals(List.of(List.of("c"), List.of("b")), afterServices.stream().map(ServTest::names).collect(Collectors.toList()));
		assertEquals("N", afterServices.get(0).get(0).getIgnoreException());
	}

	@Test
	public void eventsOfADeletedServiceListWithoutNameAndChainsSkipIt() {
		ServicePo x = service("x", null), gone = service("gone", null), a = service("a", null);
		attach(ServiceEventEnum.BEFORE.getCode(), x, gone, a);
		bean(ServiceRepository.class).newInstance().delete(gone.getId());
		// The event to the deleted service stays and lists a null service name, while the chain
		// leaves it out.
		assertEquals(Arrays.asList(null, "a"), bean(EventRepository.class).findBySourceId(x.getId()).stream().map(EventPo::getServiceName).collect(Collectors.toList()));
		assertEquals(List.of(List.of("a")), bean(ServiceRepository.class).findBeforeServices(x.getId()).stream().map(ServTest::names).collect(Collectors.toList()));
	}

	@Test
	public void eventLookupsByServiceKeyAndServiceId() {
		String before = ServiceEventEnum.BEFORE.getCode(), after = ServiceEventEnum.AFTER.getCode();
		ServicePo x = service("x", null), a = service("a", null), b = service("b", null);
		attach(before, x, a);
		attach(after, x, b);
		attach(before, a, b);
		EventRepository repository = bean(EventRepository.class);
		// Both of x's events are found by its key; filtering by the after type leaves only the
		// event to b.
		assertEquals(2, repository.findByServiceKey(x.getKey()).size());
		assertEquals(b.getId(), repository.findByServiceKey(x.getKey(), after).get(0).getServiceId());
		assertEquals(1, repository.findByServiceKey(x.getKey(), after).size());
		// a is found in two events: as the target of x's event and as the source of its own event
		// to b.
		assertEquals(2, repository.findByServiceId(a.getId()).size());
		assertTrue(repository.findByServiceId(x.getId()).stream().allMatch(e -> e.getSourceId().equals(x.getId())));
	}
}
