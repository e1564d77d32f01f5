/*
 * Spring MVC handlers under /catalog for catalogue groups: a management page, a paged search
 * sorted on catlgNo, control details, create and update forms, and the JSON endpoints that save,
 * delete and feed the cascading division and section drop-downs. Facades are fetched by bean name
 * through ServiceUtil on each request. The save endpoints return a map with status set to success
 * or error, plus a localized message. When the thrown exception's cause is a CatalogueException,
 * the message comes from getErrorTitle using that exception's classifier and code. Any other
 * failure gets a generic message.
 */
package com.tortevio.rtmm.action.catalog;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.common.security.SCMException;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.catalogue.CatalogueException;
import com.tortevio.rtmm.catalogue.service.DivisionFacade;
import com.tortevio.rtmm.catalogue.service.GroupFacade;
import com.tortevio.rtmm.catalogue.vo.DivisionVO;
import com.tortevio.rtmm.catalogue.vo.GroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.GroupVO;
import com.tortevio.rtmm.catalogue.vo.GroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.GrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.SectionVO;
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
 * @Description: group相关控制信息
 */
@Controller
@RequestMapping(value = "/catalog")
public class CatalogGroupAction extends BasicAction {

	private static final AuchanLogger log = AuchanLogger.getLogger(CatalogGroupAction.class);

	/**
	 * @param model
	 *            MVC的视图定义
	 * @return string 用于定位视图的名称
	 * @Title: groupList
	 * @Description: 产生groupList
	 */
	@RequestMapping(value = "/groupManagement")
	public String groupList(Model model) {
		// Divisions fill the filter drop-down of the management page.
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVO> divisionVO = df.listAllDivisions();
		model.addAttribute("divisionList", divisionVO);
		return "catalog/groupManagement";
	}

	/**
	 * @param model
	 * @param page
	 *            分页参数
	 * @param groupSearchCondVO
	 *            查询条件
	 * @return
	 * @Title: groupList
	 * @Description: 分页查询group列表
	 */
	@RequestMapping(value = "/groupListPage")
	public String groupList(Model model, Page page, GroupSearchCondVO groupSearchCondVO) {
		/* 判断page是否为空，如果为空返回一个page的值 */
		if (null == page) {
			// Gives an unbound request the defaults of a fresh Page.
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
		// The only sort key is catlgNo with flag true, which gives a stable order across pages.
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);

		// 执行查询
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		PaginationResult paginationResult = gf.searchGroups(groupSearchCondVO, pageSettings);
	
		// 设置返回值
		if (0 != paginationResult.getTotalCount()) {
			page.setResult(paginationResult.getData());
			page.setTotalCount(paginationResult.getTotalCount());
		}
		model.addAttribute("page", page);

		return "catalog/groupListPage";
	}

	/***
	 * @Title: groupMessage
	 * @Description: 获取组织额外信息的方法
	 * @param model
	 * @param groupCode
	 * @return String
	 */
	@RequestMapping(value = "/getGroupExtInfo")
	public String groupMessage(Model model,Long groupCode) {
		// groupCode is handed to getGroupCtrl as received, and the returned control object goes to
		// the view unchanged.
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		GrpCtrlVO grpCtrlVOs = gf.getGroupCtrl(groupCode);
		model.addAttribute("grpCtrlVOs", grpCtrlVOs);
		return "catalog/groupExtInfo";
	}

	/**
	 * @param model
	 * @return
	 * @Title: groupForm
	 * @Description: creat a new form to save the group message
	 */
	@RequestMapping(value = "/createGroup")
	public String groupForm(Model model) {

		// The create form needs the division list for its first cascading drop-down.
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVO> divisionVO = df.listAllDivisions();
		model.addAttribute("divisionList", divisionVO);
		return "catalog/createGroupForm";
	}

	/**
	 * @param group
	 *            创建的表单内容
	 * @return Map 保存结果
	 * @Title: saveGroupMessage
	 * @Description: 对录入信息进行保存
	 */
	@ResponseBody
	@RequestMapping(value = "/doCreateGroup")
	public Map<String, Object> saveGroupMessage(GroupVO group) {
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Success is reported only when createGroup returns without throwing.
			gf.createGroup(group);
			map.put("status", "success");
			map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
		} catch (Exception scme) {
			// Only the cause is tested. A CatalogueException thrown without wrapping, or any other
			// failure, gets the generic message 100000008 and a full stack trace in the log.
			Throwable cause = scme.getCause();
			if (cause != null && cause instanceof CatalogueException) {
				String errorCode = ((CatalogueException) cause).getErrorCode();
				String prefix = ((CatalogueException) cause).getErrorCodeClassfier();
				map.put("status", "error");
				// getErrorTitle turns the classifier prefix and the error code into a user
				// message. Only the code is logged, with no stack trace.
				map.put("message", getErrorTitle(prefix, errorCode));
				log.error("Error. System code is" + errorCode);
			} else {
				log.error(scme.getMessage(), scme);
				map.put("status", "error");
				map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
			}
		}
		return map;
	}

	/**
	 * @param model
	 * @param catlgId
	 * @return
	 * @Title: groupUpdata
	 * @Description: 用于修改group信息
	 */
	@RequestMapping(value = "/updateGroup")
	public String groupUpdata(Model model, Long catlgId) {
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		// Loads the group by catlgId to fill the edit form.
		GroupVO groupVO = gf.getGroupById(catlgId);
		model.addAttribute("groupVO", groupVO);
		return "catalog/updataGroupForm";
	}
	
	/**
	 * @param group
	 * @return
	 * @Title: saveGroupUpdata
	 * @Description: 用于保存修改完成的信息
	 */
	@ResponseBody
	@RequestMapping(value = "/doUpdataGroup")
	public Map<String, Object> saveGroupUpdata(GroupVOWhole group) {
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Update takes the fuller GroupVOWhole and uses the same success and error mapping as
			// create.
			gf.updateGroup(group);
			map.put("status", "success");
			map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
		} catch (Exception scme) {
			Throwable cause = scme.getCause();
			if (cause != null && cause instanceof CatalogueException) {
				String errorCode = ((CatalogueException) cause).getErrorCode();
				String prefix = ((CatalogueException) cause).getErrorCodeClassfier();
				map.put("status", "error");
				map.put("message", getErrorTitle(prefix, errorCode));
				log.error("Error. System code is" + errorCode);
			} else {
				log.error(scme.getMessage(), scme);
				map.put("status", "error");
				map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
			}
		}
		return map;
	}
	
	/**
	 * @param model
	 * @return List
	 * @Title: showDivisions
	 * @Description: 展现所有的 division
	 */
	@ResponseBody
	@RequestMapping(value = "/groupShowDivisionsAction")
    public List<DivisionVO> showDivisions(Model model) {
		// The division list is written as the JSON response body. If listing fails, the error is
		// logged and null is returned.
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		List<DivisionVO> divisionVO = null;
        try {
			divisionVO = df.listAllDivisions();
		} catch (Exception e) {
			log.error("message", e);
		}
    	model.addAttribute("divisionList", divisionVO);
     	return divisionVO;
	}
	
	/**
	 * @return List
	 * @param divisionId
	 * @Title: ShowSection
	 * @Description: 展现所有的 division下所有的section
	 */
	@ResponseBody
	@RequestMapping(value = "/groupShowSectionAction")
    public List<SectionVO> ShowSection(Long divisionId) {
		
		DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
		// Fetches every section of one division in a single page of up to 9999 rows, ordered on
		// catlgId, with a null second search argument.
		PaginationSettings paginationSettings= new PaginationSettings (); 
		List<SectionVO> sectionVOs = null;
		paginationSettings.setPageNo(1);
		paginationSettings.setPageSize(9999);
		Ordering order = new Ordering(true, "catlgId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		paginationSettings.setOrderBy(olist);
		PaginationResult result = null;
		try {
			result = df.searchSections(divisionId, null, paginationSettings);
			// A null result or null data gives an empty list. An exception leaves sectionVOs null,
			// so null is returned.
			if(null != result){
				if(null != result.getData()){
					sectionVOs = (List<SectionVO>)result.getData();
				}else{
					sectionVOs = new ArrayList<SectionVO>();
				}
			}else{
				sectionVOs = new ArrayList<SectionVO>();
			}
		} catch (Exception e) {
			log.error("message", e);
		}
		return sectionVOs;	
		
	}
		
	/**
	 * @return boolean
	 * @param groupCode
	 * @Title: deleteGroup
	 * @Description: 删除group
	 */
	@ResponseBody
	@RequestMapping(value = "/deleteGroupAction")
	public boolean deleteGroup(Long groupCode) {
		// Returns true when doGroupDelete completes and false on any exception, so the caller only
		// learns whether the delete succeeded.
		GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
		boolean flag = true; 
		try {
			gf.doGroupDelete(groupCode);
		} catch (Exception scme) {			
			// This tests the exception itself, not its cause. An SCMException logs only its error
			// code, and any other exception logs its full stack trace.
			if (scme instanceof SCMException) {
				log.error("Error. System code is" + ((SCMException) scme).getErrorCode());
			} else {
				log.error(scme.getMessage(), scme);
			}
			flag = false;
		}
		return flag;
	}

}
