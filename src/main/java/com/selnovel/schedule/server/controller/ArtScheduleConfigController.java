/*
 * Maps the /ArtScheduleConfig routes for creating, updating and reading schedules, the schedule
 * tree and the job list onto the service. The controller keeps no state and adds no checks, so the
 * status codes and bodies come wholly from the service.
 */
package com.selnovel.schedule.server.controller;

import com.selnovel.framework.server.bean.ResponseBean;
import com.selnovel.schedule.server.bizService.ArtScheduleConfigService;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * <p>
 * <b>ArtScheduleConfigController</b> class
 * <p>
 * Web routes of the schedule service: each hands its request to
 * ArtScheduleConfigService and returns its response as it is
 * 
 *
 */
@RestController
@RequestMapping("/ArtScheduleConfig")
public class ArtScheduleConfigController {

	@Autowired
	private ArtScheduleConfigService scheduleConfigService;

	/**
	 * POST creates a schedule from the JSON body. The userId header is required, so Spring answers
	 * 400 before the service runs when that header is absent.
	 */
	@PostMapping
	public HttpEntity<ResponseBean> save(@RequestBody ArtScheduleConfig entity, @RequestHeader("userId") String userId)
			throws Exception {
		return this.scheduleConfigService.save(entity, userId);
	}

	/**
	 * PUT takes the same body and header as save; the tests send the row's scheduleId in the body
	 * together with the new values.
	 */
	@PutMapping
	public HttpEntity<ResponseBean> update(@RequestBody ArtScheduleConfig entity, @RequestHeader("userId") String userId)
			throws Exception {
		return this.scheduleConfigService.update(entity, userId);
	}

	@GetMapping("/findAll")
	public HttpEntity<ResponseBean> findAll() throws Exception {
		return this.scheduleConfigService.findAll();
	}

	/**
	 * findKey is the scheduleId taken from the path and passed on as text.
	 */
	@GetMapping("/findById/{findKey}")
	public HttpEntity<ResponseBean> findById(@PathVariable String findKey) throws Exception {
		return this.scheduleConfigService.findById(findKey);
	}

	/**
	 * Returns the schedules as tree nodes in the id, text and leaf shape that
	 * ArtScheduleConfig.toTreeNode builds.
	 */
	@GetMapping("/getTreeStore")
	public HttpEntity<ResponseBean> getTreeStore() throws Exception {
		return this.scheduleConfigService.getTreeStore();
	}

	@GetMapping("/findJobs")
	public HttpEntity<ResponseBean> findJobs() throws Exception {
		return this.scheduleConfigService.findJobs();
	}
}
