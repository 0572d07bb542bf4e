package com.selnovel.schedule.server.repository;

import com.selnovel.framework.server.exception.repository.ApplifirePersistenceException;
import com.selnovel.schedule.server.entity.ArtJobDetails;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import java.util.List;

/**
 * 
 * <p>
 * <b>ArtScheduleConfigRepository</b> interface
 * <p>
 * Declaration of all the data access methods for schedule core system
 * 
 *
 */
public interface ArtScheduleConfigRepository {

	/**
	 * Create a schedule entry
	 * 
	 * @param entity
	 * @throws ApplifirePersistenceException
	 * 
	 */
	public void save(ArtScheduleConfig entity) throws ApplifirePersistenceException;

	/**
	 * Update a schedule entry
	 * 
	 * @param entity
	 * @throws ApplifirePersistenceException
	 * 
	 */
	public void update(ArtScheduleConfig entity) throws ApplifirePersistenceException;

	/**
	 * Get all schedule entries
	 * 
	 * @return list of schedules
	 * @throws ApplifirePersistenceException
	 * 
	 */
	public List<ArtScheduleConfig> findAll() throws ApplifirePersistenceException;

	/**
	 * Get a schedule that matches the ID
	 * 
	 * @param scheduleId
	 * @return schedule matching the id
	 * @throws ApplifirePersistenceException
	 * 
	 */
	public ArtScheduleConfig findById(String scheduleId) throws ApplifirePersistenceException;

	/**
	 * Get scedules matching a name
	 * 
	 * @param name
	 * @return matching Schedule
	 * @throws ApplifirePersistenceException
	 * @throws Exception
	 * 
	 */
	public List<ArtScheduleConfig> findByName(String name) throws ApplifirePersistenceException, Exception;

	/**
	 * Get all jobs
	 * 
	 * @return list of jobs
	 * @throws ApplifirePersistenceException
	 * @throws Exception
	 * 
	 */
	public List<ArtJobDetails> findJobs() throws ApplifirePersistenceException, Exception;

}
