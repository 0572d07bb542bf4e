/*
 * Reads job details through an EntityManager taken from the injected ResourceFactoryManagerHelper;
 * findAll runs an unfiltered JPQL query, and findById gives null.
 */
package com.selnovel.repository;

import com.selnovel.config.server.helper.ResourceFactoryManagerHelper;
import com.selnovel.schedule.server.entity.ArtJobDetails;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ArtJobDetailsRepositoryImpl implements ArtJobDetailsRepository{

	
	
	
	/**
	 * Spring injects this after construction, so it is still null inside the constructor.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	
	
	
	public ArtJobDetailsRepositoryImpl()
	{
	}

	@Override
	@Transactional
	public List<ArtJobDetails> findAll() throws Exception {
		EntityManager entityManager = emfResource.getResource();
		// The JPQL has no WHERE or ORDER BY, so every ArtJobDetails row comes back in provider
		// order.
		return entityManager.createQuery("select u from ArtJobDetails u").getResultList();
	}

	@Override
	@Transactional
	public ArtJobDetails findById() throws Exception {
		// Lookup by id is not supported; always returns null.
		return null;
	}

	

}
