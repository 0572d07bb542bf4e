/*
 * Declares the schedule-configuration operations of the service layer: creating and updating a
 * schedule for a given user, listing and fetching schedules, building a tree view of them, and
 * listing jobs. Each operation returns an HTTP entity that wraps a response bean.
 */
package com.selnovel.schedule.server.bizService;

import com.selnovel.framework.server.bean.ResponseBean;
import com.selnovel.framework.server.exception.repository.ApplifirePersistenceException;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import org.springframework.http.HttpEntity;

public interface ArtScheduleConfigService {
	
	HttpEntity<ResponseBean> save(ArtScheduleConfig entity,String userId) throws ApplifirePersistenceException,Exception;
	HttpEntity<ResponseBean> update(ArtScheduleConfig entity,String userId) throws ApplifirePersistenceException,Exception;
	HttpEntity<ResponseBean> findAll() throws ApplifirePersistenceException;	
	HttpEntity<ResponseBean> findById(String findKey) throws ApplifirePersistenceException,Exception;
	HttpEntity<ResponseBean> getTreeStore()throws ApplifirePersistenceException,Exception;
	HttpEntity<ResponseBean> findJobs()throws ApplifirePersistenceException,Exception;
}
