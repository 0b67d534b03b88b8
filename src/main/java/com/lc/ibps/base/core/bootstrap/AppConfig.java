/*
 * Wires one H2 data source into MyBatis, a JdbcTemplate and a transaction manager, so mapper SQL,
 * plain JDBC and @Transactional code work on the same database. The component scan also picks up
 * AbstractDomain and ISchedulerLogPersistence subtypes that carry no stereotype annotation. On
 * context refresh, runInitializables sorts the AbstractInitializable beans by order. It then runs
 * each at once or on a daemon timer.
 */
package com.lc.ibps.base.core.bootstrap;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.quartz.ISchedulerLogPersistence;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.JdbcType;
import org.h2.jdbcx.JdbcDataSource;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScan.Filter;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 启动配置：扫描 com.lc.ibps（含全部领域对象与定时任务日志持久化），H2 数据源与 schema.sql，MyBatis，事务；
 * 上下文刷新后按顺序执行各 AbstractInitializable。
 */
@Configuration
@ComponentScan(basePackages = "com.lc.ibps", includeFilters = @Filter(type = FilterType.ASSIGNABLE_TYPE, classes = {
		AbstractDomain.class, ISchedulerLogPersistence.class }))
@EnableTransactionManagement(proxyTargetClass = true)
@PropertySource("classpath:application.properties")
public class AppConfig {

	@Bean
	public DataSource dataSource(Environment env) {
		JdbcDataSource dataSource = new JdbcDataSource();
		// Values come from application.properties; a missing key yields null here.
		dataSource.setURL(env.getProperty("db.url"));
		dataSource.setUser(env.getProperty("db.username"));
		dataSource.setPassword(env.getProperty("db.password"));
		// Runs schema.sql each time this bean is created, before any other bean receives the
		// source, and a failing script stops start-up. If db.url names a database that outlives
		// the process, the script reruns on each start, so its statements must tolerate existing
		// objects.
		new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);
		return dataSource;
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
		// Maps snake_case columns to camelCase properties, e.g. a column api_key fills apiKey.
		configuration.setMapUnderscoreToCamelCase(true);
		// Binds null parameters as JDBC NULL instead of MyBatis's default OTHER type.
		configuration.setJdbcTypeForNull(JdbcType.NULL);
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setConfiguration(configuration);
		// The classpath* prefix collects XML under mapper/ folders from every classpath root, jars
		// included.
		factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:mapper/**/*.xml"));
		// Builds the factory at once instead of returning the FactoryBean, so mapper XML errors
		// surface while this bean is created.
		return factory.getObject();
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		// SqlSessionTemplate joins Spring-managed transactions, so MyBatis calls share the
		// transaction manager's connection.
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new JdbcTemplate(dataSource);
	}

	@Bean
	public PlatformTransactionManager transactionManager(DataSource dataSource) {
		// With proxyTargetClass=true, transactional beans are proxied by subclassing, so classes
		// without interfaces are covered too.
		return new DataSourceTransactionManager(dataSource);
	}

	@EventListener
	public void runInitializables(ContextRefreshedEvent event) {
		ApplicationContext context = event.getApplicationContext();
		// Copies the bean map values into a list, because the map view cannot be sorted.
		List<AbstractInitializable> list = new ArrayList<AbstractInitializable>(
				context.getBeansOfType(AbstractInitializable.class).values());
		// Sorts ascending, and the sort is stable, so equal orders keep the bean map's order; e.g.
		// orders 5, -1, 5 run as -1, then both 5s in map order.
		list.sort(Comparator.comparingInt(AbstractInitializable::getOrder));
		for (AbstractInitializable initializable : list) {
			// A negative delay runs synchronously inside the refresh event, so an exception
			// propagates out of this listener. A delay of 0 is still handed to a timer thread.
			if (initializable.getDelay() < 0) {
				initializable.initialize();
			} else {
				// Each delayed task gets its own daemon Timer named by getType(), so it does not
				// keep the JVM alive. Delays count from this loop, so delayed tasks run in delay
				// order, not getOrder order.
				new Timer(initializable.getType(), true).schedule(new TimerTask() {
					@Override
					public void run() {
						initializable.initialize();
					}
				}, initializable.getDelay());
			}
		}
	}
}
