/*
 * Implements the schedule repository with JPA, reading and writing schedule configurations and job
 * details. Every method takes an EntityManager from the injected resource helper and runs one
 * persist, merge or query against it. Any JPA PersistenceException is rethrown as
 * ApplifirePersistenceException, so callers deal with a single exception type. The class-level
 * @Transactional makes each public method run inside a Spring-managed transaction.
 */
package com.selnovel.schedule.server.repository;

import com.selnovel.config.server.helper.ResourceFactoryManagerHelper;
import com.selnovel.framework.server.exception.repository.ApplifirePersistenceException;
import com.selnovel.schedule.server.entity.ArtJobDetails;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <p>
 * <b>ArtScheduleConfigRepositoryImpl</b> implementation class
 * <p>
 * Definition of all methods to access the database and perform operations
 * 
 *
 */
@Repository
@Transactional
public class ArtScheduleConfigRepositoryImpl implements ArtScheduleConfigRepository {

	/**
	 * Source of the EntityManager; each method asks it again rather than keeping one in a field.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#save(com.
	 * selnovel.schedule.server.entity.ArtScheduleConfig)
	 */
	@Override
	@Transactional
	public void save(ArtScheduleConfig entity) throws ApplifirePersistenceException {
		try {
			EntityManager entityManager = emfResource.getResource();

			// Makes the new entity managed, so it is inserted when the surrounding transaction
			// flushes or commits.
			entityManager.persist(entity);
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error in entity creation", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#update(com.
	 * selnovel.schedule.server.entity.ArtScheduleConfig)
	 */
	@Override
	@Transactional
	public void update(ArtScheduleConfig entity) throws ApplifirePersistenceException {
		try {
			EntityManager entityManager = emfResource.getResource();
			// merge copies the state onto a managed instance and returns that instance; the
			// argument stays detached, so later changes to it are not tracked.
			entityManager.merge(entity);
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error while updating entity", e);
		} catch (Exception e) {
			// Non-JPA runtime failures are wrapped here too, so update reports every error as the
			// persistence exception.
			throw new ApplifirePersistenceException("Error while updating entity", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#findAll()
	 */
	@Override
	public List<ArtScheduleConfig> findAll() throws ApplifirePersistenceException {
		try {
			EntityManager entityManager = emfResource.getResource();
			// Unfiltered JPQL over all schedule configurations; an empty table gives an empty
			// list, not null.
			return entityManager.createQuery(
					"select u from ArtScheduleConfig u").getResultList();
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error in retrieving entity", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#findById(
	 * java.lang.String)
	 */
	@Override
	public ArtScheduleConfig findById(String scheduleId) throws ApplifirePersistenceException {
		try {

			EntityManager entityManager = emfResource.getResource();
			Query query = entityManager.createNamedQuery("ArtScheduleConfig.findById");
			query.setParameter("scheduleId", scheduleId);
			// The named query also takes an activeStatus parameter, and it is always bound to true
			// here.
			query.setParameter("activeStatus", true);
			// getSingleResult throws NoResultException when nothing matches and
			// NonUniqueResultException when several rows do; both are PersistenceExceptions, so
			// each is wrapped below.
			return (ArtScheduleConfig) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error in fetching entity", e);
		} catch (Exception e) {
			throw new ApplifirePersistenceException("Error in fetching entity", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#findByName(
	 * java.lang.String)
	 */
	@Override
	public List<ArtScheduleConfig> findByName(String scheduleName) throws ApplifirePersistenceException, Exception {
		try {
			EntityManager entityManager = emfResource.getResource();
			Query query = entityManager.createNamedQuery("ArtScheduleConfig.findByName");
			// Unlike findById, this query binds no activeStatus value.
			query.setParameter("scheduleName", scheduleName);
			// Returns an empty list when no schedule has this name.
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error in fetching entity by name", e);
		} catch (Exception e) {
			throw new ApplifirePersistenceException("Error in fetching entity by name", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selnovel.schedule.server.repository.ArtScheduleConfigRepository#findJobs()
	 */
	@Override
	public List<ArtJobDetails> findJobs() throws ApplifirePersistenceException, Exception {
		try {
			EntityManager entityManager = emfResource.getResource();
			// Reads every job detail row with no filter; only PersistenceException is wrapped, and
			// other runtime exceptions pass through as they are.
			return entityManager.createQuery("select u from ArtJobDetails u")
					.getResultList();
		} catch (PersistenceException e) {
			throw new ApplifirePersistenceException("Error in retrieving entity", e);
		}
	}
}
