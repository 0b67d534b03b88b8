/*
 * Runs the service-event flow end to end against the configured database. It saves two services,
 * stores an event that links the second to the first as a before-step, then reloads the first by
 * key and prints its events.
 */
package example;

import com.lc.ibps.api.base.constants.ServiceContants.ServiceEventEnum;
import com.lc.ibps.base.core.bootstrap.AppConfig;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Opens the context, saves two services, attaches the second to the first as a before-event and
 * prints what it reads back.
 */
public class Example {

	public static void main(String[] args) {
		// try-with-resources closes the context when main returns or throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			ServiceRepository services = context.getBean(ServiceRepository.class);
			EventRepository events = context.getBean(EventRepository.class);

			// A fresh id as suffix keeps both keys distinct from rows left by earlier runs.
			String suffix = UniqueIdUtil.getId();
			ServicePo order = new ServicePo();
			order.setKey("order-" + suffix);
			order.setName("Place order");
			services.newInstance().save(order);
			ServicePo check = new ServicePo();
			check.setKey("check-" + suffix);
			check.setName("Check stock");
			services.newInstance().save(check);

			EventVo vo = new EventVo();
			vo.setType(ServiceEventEnum.BEFORE.getCode());
			// The ids are read only after both saves, because the event refers to the saved
			// services by id.
			vo.setSourceId(order.getId());
			vo.setServiceIds(new String[] { check.getId() });
			events.newInstance().save(vo);

			ServicePo saved = services.getServiceByKey(order.getKey());
			System.out.println("service: " + saved.getKey() + " (" + saved.getName() + ")");
			// sn and enabled are printed but never set here, so the output shows whatever saving
			// produced for them.
			for (EventPo event : events.findBySourceId(saved.getId())) {
				System.out.println("event: " + event.getType() + " " + event.getServiceName() + " on " + event.getSourceName()
						+ ", sn " + event.getSn() + ", enabled " + event.getEnabled());
			}
		}
	}
}
