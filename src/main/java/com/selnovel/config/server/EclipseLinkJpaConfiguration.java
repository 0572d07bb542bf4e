/*
 * Supplies the JPA setup that Spring Boot's base JPA configuration builds on, swapping in the
 * EclipseLink adapter and passing the weaving setting as a vendor property.
 */
package com.selnovel.config.server;

import java.util.Map;

import javax.sql.DataSource;

import org.eclipse.persistence.config.PersistenceUnitProperties;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.orm.jpa.JpaBaseConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.jpa.vendor.AbstractJpaVendorAdapter;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;
import org.springframework.transaction.jta.JtaTransactionManager;

/**
 * 
 * <p>
 * <b>EclipseLinkJpaConfiguration</b> class
 * <p>
 * Makes EclipseLink the JPA provider: the entity manager factory over the
 * entities of com.selnovel and its JPA transaction manager, weaving off
 * 
 *
 */
@Configuration
public class EclipseLinkJpaConfiguration extends JpaBaseConfiguration {

	/**
	 * Spring passes the data source, the spring.jpa properties and an optional JTA manager, and
	 * the base class uses them to build the factory and the transaction manager.
	 */
	protected EclipseLinkJpaConfiguration(DataSource dataSource, JpaProperties properties,
			ObjectProvider<JtaTransactionManager> jtaTransactionManager) {
		super(dataSource, properties, jtaTransactionManager);
	}

	@Override
	protected AbstractJpaVendorAdapter createJpaVendorAdapter() {
		return new EclipseLinkJpaVendorAdapter();
	}

	/**
	 * With weaving off, no agent or build step rewrites the entity classes, so EclipseLink
	 * features that need woven classes, such as lazy loading of to-one links, are not available.
	 */
	@Override
	protected Map<String, Object> getVendorProperties() {
		return Map.of(PersistenceUnitProperties.WEAVING, "false");
	}
}
