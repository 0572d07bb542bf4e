/*
 * Implements the schedule service on top of one repository. Each public method runs its repository
 * call inside a try block and fills a fresh ResponseBean with success, message and, for reads,
 * data. It then returns the bean in a ResponseEntity with status OK, or BAD_REQUEST on any
 * Exception. Saves check the name first and set all four audit fields, while updates set only the
 * updated ones. The tree and job listings build a JSON array and hand it back as a string.
 */
package com.selnovel.schedule.server.bizService;

import atg.taglib.json.util.JSONArray;

import com.selnovel.framework.server.bean.ResponseBean;
import com.selnovel.framework.server.exception.repository.ApplifirePersistenceException;
import com.selnovel.schedule.server.entity.ArtJobDetails;
import com.selnovel.schedule.server.entity.ArtScheduleConfig;
import com.selnovel.schedule.server.repository.ArtScheduleConfigRepository;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class ArtScheduleConfigServiceImpl implements ArtScheduleConfigService {
	
	/**
	 * Spring injects this repository, and every method uses it for lookups and persistence.
	 */
	@Autowired
	private ArtScheduleConfigRepository scheduleConfigRepo;

	
	// A schedule is valid only if no other schedule has the same name
	private boolean isValidEntity(ArtScheduleConfig entity) throws ApplifirePersistenceException,Exception{
		// The entity's id is not compared, so an existing schedule would always match itself; only
		// save calls this check.
		List<ArtScheduleConfig>lstEntity=this.scheduleConfigRepo.findByName(entity.getScheduleName());
	if(lstEntity.size()>0){
		return false;
	}
		return true;
	}
	
	@Override
	public HttpEntity<ResponseBean> save(ArtScheduleConfig entity,
			String userId) throws ApplifirePersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// A duplicate name throws into this method's own catch, so nothing is saved. The
			// caller gets BAD_REQUEST with "Schedule creation failed" followed directly by
			// "Schedule present of same name".
			if(!isValidEntity(entity)){
				throw new Exception("Schedule present of same name");
			}
			entity.setCreatedBy(userId);
			entity.setUpdatedBy(userId);
			// The created and updated stamps come from two separate clock reads, so they can
			// differ by a millisecond.
			entity.setCreatedDate(new Timestamp(System.currentTimeMillis()));
			entity.setUpdatedDate(new Timestamp(System.currentTimeMillis()));
			this.scheduleConfigRepo.save(entity);

			responseBean.add("success", true);
			responseBean.add("message", "Schedule successfully created");

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", "Schedule creation failed"+e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

	@Override
	public HttpEntity<ResponseBean> update(ArtScheduleConfig entity,
			String userId) throws ApplifirePersistenceException,Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// Only the updated audit fields are set here. createdBy and createdDate keep whatever
			// the incoming entity carries, and the name is not checked again for duplicates.
			entity.setUpdatedBy(userId);
			entity.setUpdatedDate(new Timestamp(System.currentTimeMillis()));
			this.scheduleConfigRepo.update(entity);

			responseBean.add("success", true);
			responseBean.add("message", "Schedule  successfully updated");

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message",
					"Schedule creation failed" + e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

	@Override
	public HttpEntity<ResponseBean> findAll()
			throws ApplifirePersistenceException {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			
			// The entity list itself goes into data, whereas the tree and job methods put a JSON
			// string there.
			List<ArtScheduleConfig>lstEntity=this.scheduleConfigRepo.findAll();
			


			responseBean.add("success", true);
			responseBean.add("message", "Successfully fetched");
			responseBean.add("data", lstEntity);

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", "Schedule creation failed"+e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

	@Override
	public HttpEntity<ResponseBean> findById(String findKey)
			throws ApplifirePersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			
			// Whatever the repository returns for the key is reported as a success, including null
			// if it returns that; only an exception leads to BAD_REQUEST.
			ArtScheduleConfig entity= this.scheduleConfigRepo.findById(findKey);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully fetched");
			responseBean.add("data", entity);

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", "Schedule creation failed"+e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

	@Override
	public HttpEntity<ResponseBean> getTreeStore()
			throws ApplifirePersistenceException, Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			List<ArtScheduleConfig>lstEntity=this.scheduleConfigRepo.findAll();
			// One node is added per schedule, in the order findAll returns them. The array is then
			// sent in its string form, so clients must parse data a second time.
			JSONArray treeStoreJSONArray = new JSONArray();
			for(ArtScheduleConfig entity:lstEntity){
				treeStoreJSONArray.add(entity.toTreeNode());
			}

			responseBean.add("success", true);
			responseBean.add("message", "Successfully fetched");
			responseBean.add("data", treeStoreJSONArray.toString());

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", "Schedule creation failed"+e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

	@Override
	public HttpEntity<ResponseBean> findJobs()
			throws ApplifirePersistenceException, Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			JSONArray jsonArray = new JSONArray();
			// Only the fields that toJsonObject writes reach the client: id, name, UI JSON and
			// process JSON. Bean name, status and status time are left out.
			List<ArtJobDetails>lstEntities=this.scheduleConfigRepo.findJobs();
			for(ArtJobDetails entity:lstEntities){
				jsonArray.add(entity.toJsonObject());
			}

			responseBean.add("success", true);
			responseBean.add("message", "Successfully fetched");
			responseBean.add("data", jsonArray.toString());

			httpStatus = HttpStatus.OK;
		} catch (Exception e) {
			responseBean.add("success", false);
			responseBean.add("message", "Schedule creation failed"+e.getMessage());

			httpStatus = HttpStatus.BAD_REQUEST;
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}

}
