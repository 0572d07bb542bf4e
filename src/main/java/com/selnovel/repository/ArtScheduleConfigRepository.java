/*
 * Declares storage and lookup operations for ArtScheduleConfig records; only the project and name
 * searches declare checked exceptions.
 */
package com.selnovel.repository;

import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import java.util.List;

public interface ArtScheduleConfigRepository {
	
	public void save(ArtScheduleConfig obj);
	
	public void update(ArtScheduleConfig obj);
	
	public List<ArtScheduleConfig> findAll();
	
	public List<ArtScheduleConfig> findByProjectId(String projectId) throws Exception;
	
	public ArtScheduleConfig findById(String id);

	/**
	 * The name search also receives a user name and password.
	 */
	List<ArtScheduleConfig> findByName(String scheduleName, String userName, String userPassword) throws Exception;

}
