/*
 * Spring MVC handlers under /catalog for divisions and their sections: one lists all divisions,
 * one pages the sections of a division, two open the shared section form in create or update mode,
 * and the rest save sections or return one section as JSON. Each handler fetches DivisionFacade
 * from ServiceUtil by name on every call, and only the static logger is shared between them. Save
 * handlers catch every exception and report the outcome through the "status" and "message" entries
 * of the returned map.
 */
package com.tortevio.rtmm.action.catalog;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.common.security.SCMException;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.catalogue.CatalogueException;
import com.tortevio.rtmm.catalogue.service.DivisionFacade;
import com.tortevio.rtmm.catalogue.vo.ClCatalogCreateVO;
import com.tortevio.rtmm.catalogue.vo.ClCatalogUpdateVO;
import com.tortevio.rtmm.catalogue.vo.DivisionVOWhole;
import com.tortevio.rtmm.catalogue.vo.SectionCtrlVO;
import com.tortevio.rtmm.catalogue.vo.SectionInfoVO;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.util.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 处理division
 */
@Controller
@RequestMapping("/catalog")
public class CatalogDivisionAction extends BasicAction{
	
	private static final AuchanLogger log = AuchanLogger.getLogger(CatalogDivisionAction.class);
	/**
	 * 查询division的信息
	 * @param model
	 * @return 视图名称
	 */
	@RequestMapping(value="/catalogDivisionAction")
	public String CatalogDepartment(Model model){
		
		// The facade is looked up per request rather than held in a field, so each call goes
		// through the service registry by the name "divisionFacade".
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVOWhole> divisionList = df.listAllDivisions();
		model.addAttribute("divisionList", divisionList);
		return "catalog/catalogDivisionPage";
	}
	/**
	 * 查询section的信息
	 * @param model
	 * @param page
	 * @param divisionId
	 * @return 视图名称
	 */
	@RequestMapping(value="getSectionByPage")
	public String ShowSection(Model model, Page page,Long divisionId){
		
		/* 判断page是否为空，如果为空返回一个page的值 */		
		if(null == page){
			// A null page is replaced by a fresh Page, so the paging settings below read that
			// object's page number and size instead of failing.
			page = new Page();
		}
		// 设置分页参数 PaginationSettings
		PaginationSettings pageSettings = new PaginationSettings();
		// 设置第几页（需要查询的第几页）
		pageSettings.setPageNo(page.getPageNo());
		// 设置每页显示的条数（每页显示多少条）
		pageSettings.setPageSize(page.getPageSize());
		// 设置排序的字段及规则
		Ordering order = new Ordering(true, "catlgNo");
		// One ordering on catlgNo with flag true is the only sort rule passed with the page
		// settings.
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);			
		// 执行查询
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		// divisionId goes through unchanged and may be null when the request omits it. The second
		// search argument is always null here.
		PaginationResult paginationResult = df.searchSections(divisionId, null, pageSettings);
			// 设置返回值
		if(0!= paginationResult.getTotalCount()){
			page.setResult(paginationResult.getData());
			page.setTotalCount(paginationResult.getTotalCount());	
		}
		model.addAttribute("page", page);
		return "catalog/sectionListPage";
		
	}
	/**
	 * 展现需要updata的section
	 * @param catlgId,model
	 * @return 视图名称
	 */
	@RequestMapping(value="/updateSection")
	public String sectionEdit(Integer catlgId, Model model){
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVOWhole> divisionList = df.listAllDivisions();
		// catlgId comes from the request unchanged and may be null when the parameter is missing.
		SectionInfoVO sectionInfoVO = df.getSectionInfoVOById(catlgId);
		model.addAttribute("sectionInfoVO", sectionInfoVO);
		model.addAttribute("divisionList", divisionList);
		// The same createSection view serves both modes, and "action" tells it which one;
		// openCreateSection sets "create" instead.
		model.addAttribute("action", "update");
		return "catalog/createSection";
	}
	/**
	 * 展现需要创建的section
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/createSection")
	public String openCreateSection(Model model){
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVOWhole> divisionList = df.listAllDivisions();
		model.addAttribute("divisionList", divisionList);
		model.addAttribute("action", "create");
		return "catalog/createSection";
	}
	/**
	 * 创建Section
	 * @param sectionVO
	 * @return map
	 */
	@ResponseBody
	@RequestMapping(value="/doCreateSection")
	public Map<String, Object> createSection(ClCatalogCreateVO sectionVO, SectionCtrlVO sectionCtrlVO){
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		try{
			df.createSection(sectionVO, sectionCtrlVO);
			// The success message is literal text, while the generic error message below is looked
			// up by id.
			map.put("status", "success");
			map.put("message", "创建成功!");
		}catch(Exception scme){
			// Only the exception's cause is inspected. A CatalogueException cause is turned into a
			// message by getErrorTitle from its classifier and code. Anything else, including a
			// CatalogueException thrown directly, gets generic message 100000008.
			Throwable cause = scme.getCause();
			if(cause != null && cause instanceof CatalogueException){				
				String errorCode = ((CatalogueException) cause).getErrorCode();
				String prefix = ((CatalogueException) cause).getErrorCodeClassfier();
				map.put("status", "error");
				map.put("message", getErrorTitle(prefix, errorCode));
				log.error("Error. System code is" + errorCode);
			}else{
				log.error(scme.getMessage(), scme);
				map.put("status", "error");
				map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
			}			
		}
		return map;
	}
	/**
	 * 更新Section信息
	 * @param sectionVO
	 * @return map
	 */
	@ResponseBody
	@RequestMapping(value="/doUpdateSection")
	public Map<String, Object> updateSection(ClCatalogUpdateVO sectionVO, SectionCtrlVO sectionCtrlVO){
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		try{
			// On success "status" is "success". Any exception from updateSection skips these puts
			// and reaches the catch block.
			df.updateSection(sectionVO, sectionCtrlVO);
			map.put("status", "success");
			map.put("message", "修改成功！");
		}catch(Exception scme){
			// An SCMException logs only its error code, without the stack trace. Every failure
			// returns the same fixed message whatever the cause.
			if(scme instanceof SCMException){
				log.error("Error. System code is" + ((SCMException) scme).getErrorCode());
			}else{
				log.error(scme.getMessage(), scme);
			}			
			map.put("status", "error");
			map.put("message", "修改失败！");
		}
		return map;
	}
	
	@RequestMapping(value="/sectionForm")
	public String sectionForm(Integer lvl){

		return "catalog/sectionForm";
	}
	
	/**
	 * 挑选Section（区域）
	 * @param catlgId section编号
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value="/searchSectionMessAction")
	public Map<String, Object> searchSectionMess(Integer catlgId){
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		df.listAllDivisions();
		
		// The JSON body has one key, "sectionInfoVO", holding whatever getSectionInfoVOById
		// returns for catlgId.
		SectionInfoVO sectionInfoVO = df.getSectionInfoVOById(catlgId);
		
		map.put("sectionInfoVO", sectionInfoVO);
		
		return map;
	}

}
