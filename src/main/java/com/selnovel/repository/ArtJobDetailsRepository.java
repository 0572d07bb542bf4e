/*
 * Declares read access to ArtJobDetails records, either as a full listing or as a single lookup
 * that takes no key.
 */
package com.selnovel.repository;

import com.selnovel.schedule.server.entity.ArtJobDetails;

import java.util.List;

public interface ArtJobDetailsRepository {
	
	public List<ArtJobDetails> findAll() throws Exception;
	
	public ArtJobDetails findById() throws Exception;

}
