/*
 * Declares service operations on schedule configurations, together with a job-details listing and
 * a store tree.
 */
package com.selnovel.serviceImpl;

import atg.taglib.json.util.JSONArray;

import com.selnovel.schedule.server.entity.ArtJobDetails;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import java.util.List;

public interface ArtScheduleConfigService {
	
	public void save(ArtScheduleConfig obj) throws Exception;
	
	public void update(ArtScheduleConfig obj);
	
	public List<ArtScheduleConfig> findAll();
	
	public ArtScheduleConfig findById(String id) throws Exception;
	
	/**
	 * The tree comes back as an atg taglib JSONArray rather than a typed list.
	 */
	public JSONArray getTreeStores() throws Exception;
	
	List<ArtJobDetails> findAllJobs() throws Exception;
}
