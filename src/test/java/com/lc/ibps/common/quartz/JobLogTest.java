/*
 * Checks the scheduler log persistence: addLog stores a filled log in QUARTZ_JOB_LOG under a fresh
 * id, which replaces the preset one and is written back onto the log object, and a null log adds
 * no row. The log comes from getSchedulerLog, and the test expects it to be a JobLogPo.
 */
package com.lc.ibps.common.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lc.ibps.TestBase;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.components.quartz.ISchedulerLogPersistence;
import com.lc.ibps.components.quartz.model.SchedulerLog;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class JobLogTest extends TestBase {

	@Test
	public void filledLogIsStoredWithFreshIdAndNullIsIgnored() throws Exception {
		ISchedulerLogPersistence persistence = bean(ISchedulerLogPersistence.class);
		SchedulerLog log = persistence.getSchedulerLog();
		String job = "job" + UniqueIdUtil.getId();
		log.setJobName(job);
		log.setJobGroup("group");
		log.setTrigger("trigger");
		log.setStartTime(new Date(1000));
		log.setEndTime(new Date(2000));
		log.setResult("success");
		log.setMessage("done");
		((JobLogPo) log).setId("given");
		persistence.addLog(log);

		// The job name includes a unique id, so this row can only be the one just written.
		Map<String, Object> row = jdbc().queryForMap("SELECT * FROM QUARTZ_JOB_LOG WHERE JOB_NAME_ = ?", job);
		assertNotEquals("given", row.get("ID_"));
		assertEquals(((JobLogPo) log).getId(), row.get("ID_"));
		// END_TIME_ is compared through getTime, so 2000 is the millisecond value set above.
		assertEquals("group trigger success done 2000", row.get("JOB_GROUP_") + " " + row.get("TRIGGER_") + " " + row.get("RESULT_") + " "
				+ row.get("MESSAGE_") + " " + ((Date) row.get("END_TIME_")).getTime());

		// The whole table is counted before and after, so any row written for the null log would
		// show.
		int count = jdbc().queryForObject("SELECT COUNT(*) FROM QUARTZ_JOB_LOG", Integer.class);
		persistence.addLog(null);
		assertEquals(count, jdbc().queryForObject("SELECT COUNT(*) FROM QUARTZ_JOB_LOG", Integer.class).intValue());
	}
}
