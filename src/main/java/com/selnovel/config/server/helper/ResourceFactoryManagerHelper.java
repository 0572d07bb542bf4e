package com.selnovel.config.server.helper;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

/**
 * 
 * <p>
 * <b>ResourceFactoryManagerHelper</b> class
 * <p>
 * Hands the repositories the container's shared, transaction-bound entity manager
 * 
 *
 */
@Component
public class ResourceFactoryManagerHelper {

	/**
	 * Spring injects a shared proxy that hands each call to the entity manager of the current
	 * transaction.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public EntityManager getResource() {
		return entityManager;
	}
}
