/*
 * Spring MVC controller under /storeGroup that manages store group types, the store groups inside
 * each type, and the stores assigned to each group. Popup handlers load any needed entity through
 * GrpTypeFacade, put it in request attributes and return a JSP view name. Handlers marked
 * @ResponseBody return a map that is serialised as JSON, usually a single "flag" entry. Each
 * handler fetches its facade from ServiceUtil on every call, and no state is kept between
 * requests. Several ids may arrive joined by ";" and are processed one by one.
 */
package com.tortevio.rtmm.action.promotion;

import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.service.CommonFacade;
import com.tortevio.rtmm.common.vo.RegionVO;
import com.tortevio.rtmm.prom.service.GrpTypeFacade;
import com.tortevio.rtmm.prom.vo.GrpTypeSearchCondVO;
import com.tortevio.rtmm.supplier.service.SupplierFacade;
import com.tortevio.rtmm.util.JsonUtil;
import com.tortevio.rtmm.util.TreeVo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import rtmm.store.entity.StoreGrp;
import rtmm.store.entity.StoreGrpType;

@Controller
@RequestMapping("/storeGroup")
public class StoreGroupAction extends BasicAction {
	//add
	@RequestMapping("/DMManagement/addGrpTypePop")
	public String addGrpTypePop() {
		
		// No model data is set, so the create popup opens empty and only the view name is
		// resolved.
		return "promotion/dmManagement/create/promotionStoreGroupCreateSet";
	}
	//modify
	@RequestMapping("/DMManagement/updateGrpTypePop")
	public String updateGrpTypePop(HttpServletRequest request) {
		// The id stays a String here and is passed straight to getGrpTypeByGrpTypeId, unlike the
		// handlers below that parse it to an int.
		String grpTypeId = request.getParameter("grpTypeId");
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		//根据ID获取修改框数据
		StoreGrpType sg = fac.getGrpTypeByGrpTypeId(grpTypeId);
		// The JSP reads the type under the attribute name "storeGrpType" to fill the edit form.
		request.setAttribute("storeGrpType",sg);
		return "promotion/dmManagement/update/promotionStoreGroupTypeUpdate";
	}
	//添加集合类型时查找StoreGrp显示
	@RequestMapping("/DMManagement/findStoreGrpByGrpTypeId")
    @ResponseBody
	public Map<String,Object> findStoreGrpByGrpTypeId(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		// A missing or non-numeric sid makes Integer.parseInt below throw NumberFormatException,
		// so the request fails without building a JSON map.
		String sid = request.getParameter("sid");
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		PaginationSettings pageSettings = new PaginationSettings();
		// Requests page 1 with a page size of 1,000,000, so one page is meant to carry every group
		// of the type.
		pageSettings.setPageNo(1);
		pageSettings.setPageSize(1000000);
		// Rows are ordered by grpId. The boolean is passed to Ordering as given.
		Ordering order = new Ordering(true, "grpId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		GrpTypeSearchCondVO searchCond = new GrpTypeSearchCondVO();
		searchCond.setGrpTypeId(Integer.parseInt(sid));
		PaginationResult paginationResult = fac.getStoreGrpByGrpTypeId(pageSettings, searchCond);
		jsonMap.put("total", paginationResult.getTotalCount());
        // "page" is always 1, because only the first page is ever requested above.
        jsonMap.put("page", 1);
        jsonMap.put("row", paginationResult.getData());
        return jsonMap;
	}
	//根据ID查找对应门店显示
	@RequestMapping("/DMManagement/findStoreBygrpId")
    @ResponseBody
	public Map<String,Object> findStoreBygrpId(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		// Same single large page and grpId ordering as findStoreGrpByGrpTypeId, but keyed by a
		// group id instead of a type id.
		String sid = request.getParameter("sid");
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(1);
		pageSettings.setPageSize(1000000);
		Ordering order = new Ordering(true, "grpId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		PaginationResult paginationResult = fac.getStoreBygrpId(pageSettings, Integer.parseInt(sid));
		jsonMap.put("total", paginationResult.getTotalCount());
        jsonMap.put("page", 1);
        jsonMap.put("row", paginationResult.getData());
        return jsonMap;
	}
	//根据区域显示
	@RequestMapping("/DMManagement/findStoreByRegnNos")
    @ResponseBody
	public Map<String,Object> findStoreByRegnNos(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		String sid = request.getParameter("sid");
		SupplierFacade sf = ServiceUtil.getService("supplierFacade", SupplierFacade.class);
		// sid is parsed as the region argument of searchStore. The literal "1" is passed through
		// unchanged, and the list is returned under "storeLs" with no paging fields.
		jsonMap.put("storeLs",sf.searchStore(Integer.parseInt(sid),"1"));
        return jsonMap;
	}
	//新建集合类型
	@RequestMapping("/DMManagement/addGrpType")
    @ResponseBody
	public Map<String,Object> addGrpType(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String grpTypeName = request.getParameter("grpTypeName");
		int i = 0;
		// Only null is filtered here, so an empty name still reaches createGrpType. The call's
		// return value decides the flag: 0 gives false and any other value gives true.
		if (grpTypeName != null) {
			i = fac.createGrpType(grpTypeName);
		}
		jsonMap.put("flag",i == 0?false:true);
		return jsonMap;
	}
	//修改集合类型
	@RequestMapping("/DMManagement/updateGrpType")
    @ResponseBody
	public Map<String,Object> updateGrpType(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String grpTypeName = request.getParameter("grpTypeName");
		String grpTypeId = request.getParameter("grpTypeId");
		int i = 0;
		// Both the id and the new name must be non-empty. Otherwise the facade is not called, i
		// stays 0 and the flag is false.
		if (grpTypeId != null && !"".equals(grpTypeId)) {
			 if (grpTypeName != null && !"".equals(grpTypeName)) {
				i = fac.updateStoreGrpType(grpTypeId, grpTypeName);
			}
		}
		jsonMap.put("flag",i == 0?false:true);
		return jsonMap;
	}
	//删除集合类型
	@RequestMapping("/DMManagement/deleteGrpType")
    @ResponseBody
	public Map<String,Object> deleteGrpType(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String grpTypeId = request.getParameter("grpTypeId");
		boolean flag = false;
		if (grpTypeId != null && !"".equals(grpTypeId)) {
			// split drops trailing empty strings, so "4;5;" yields ["4","5"]. However, "4;;5"
			// yields an empty element, and parseInt throws on it.
			String[] str = grpTypeId.split(";");//对传来的多个grpTypeId进行拆分
			for (int i = 0; i < str.length; i++) {
				flag = fac.deleteGrpType(Integer.parseInt(str[i]));
				// The loop stops at the first failed delete. For "1;2;3" where 2 fails, id 1 has
				// already been passed to deleteGrpType, 3 is never tried, and the flag is false.
				// The flag therefore reports only the last attempt.
				if (!flag) {
					break;
				}
			}
		}
		jsonMap.put("flag", flag);
		return jsonMap;
	}

	@RequestMapping("/DMManagement/storeGroupCreateGroupPop")
	public String storeGroupCreateGroupPop(HttpServletRequest request) {
		String grpTypeId = request.getParameter("grpTypeId");
		// The type id is forwarded unchanged so the create form can post it back with the new
		// group.
		request.setAttribute("grpTypeId",grpTypeId);
		return "promotion/dmManagement/create/storeGroupCreateGroup";
	}
	//modify
	@RequestMapping("/DMManagement/updateStoreGrpPop")
	public String updateStoreGrpPop(HttpServletRequest request) {
		String grpId = request.getParameter("grpId");
		String grpTypeId = request.getParameter("grpTypeId");
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		//根据ID获取修改框数据
		StoreGrp sg = fac.getStoreGrpByStoreGrpId(grpId);
		request.setAttribute("storeGrp",sg);
		request.setAttribute("grpTypeId", grpTypeId);
		return "promotion/dmManagement/update/promotionStoreGroupUpdate";
	}
	
	
	//添加门店
	@RequestMapping("/DMManagement/storeCreatePop")
	public String storeCreatePop(HttpServletRequest request) {
		String storeGroupName = request.getParameter("storeGroupName");
		String grpTypeId = request.getParameter("grpTypeId");
		String grpId = request.getParameter("grpId");
		
		//找树
		List<TreeVo> treeList = new ArrayList<TreeVo>();
		CommonFacade cf = ServiceUtil.getService("commonFacade", CommonFacade.class);
		List<RegionVO> areaList = cf.getAuchanAreaList();
		
		for(RegionVO regionVO : areaList){
			String id         = regionVO.getAssrtId().toString();
			// A null parent id becomes "", which isBlank treats as a root below.
			String pid        = regionVO.getParntAssrtId() != null ? regionVO.getParntAssrtId().toString() : "";
			String text       = regionVO.getRegnName();
			TreeVo parentTreeVo = null;

			if(StringUtils.isBlank(pid)){ //最上级根节点
				// Roots are rendered expanded ("open") and children collapsed ("closed").
				treeList.add(new TreeVo(id, text, "open", new ArrayList<TreeVo>()));
		        continue;
	    	}
			
			// If findParentNodeByTree returns null, for example when the parent has not been
			// placed yet, the region is added at top level instead of being dropped.
			parentTreeVo = findParentNodeByTree(treeList, pid);
			
			if(parentTreeVo!=null){
				List<TreeVo> list = parentTreeVo.getChildren();
				
				// Guards against a parent node whose children list is null, so add below cannot
				// throw.
				if(list==null){
					list = new ArrayList<TreeVo>();
					parentTreeVo.setChildren(list);
				}
				
				list.add(new TreeVo(id, text, "closed", new ArrayList<TreeVo>()));
			}else{
				treeList.add(new TreeVo(id, text, "open", new ArrayList<TreeVo>()));
			}
	   	}
		//回显
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		// Fetches the stores already tied to this group type so the selection page can show them.
		// grpTypeId must parse as an int or this throws.
		List<?> ls = fac.getStoreBYStoreGrpTypeId(Integer.parseInt(grpTypeId));
		
		// Both the stores and the tree are handed to the JSP as JSON strings rather than objects.
		request.setAttribute("storeList",JsonUtil.java2json(ls));
		request.setAttribute("grpTypeId",grpTypeId);
		request.setAttribute("grpId",grpId);
		request.setAttribute("storeGroupName",storeGroupName);
		
		request.setAttribute("tree", JsonUtil.java2json(treeList));
		
		return "promotion/dmManagement/create/storeGroupSelectStores";
	}
	//添加新建集合
	@RequestMapping("/DMManagement/addStoreGrpAndStore")
    @ResponseBody
	public Map<String,Object> addStoreGrpAndStore(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String storeGroupName = request.getParameter("storeGroupName");	
		try {
			// The client sends the name URL-encoded, so it is decoded as UTF-8. Every Java
			// platform must support UTF-8, so the catch branch is not expected to run.
			storeGroupName=java.net.URLDecoder.decode(storeGroupName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String grpTypeId = request.getParameter("grpTypeId");
		String storeId = request.getParameter("storeId");
		String grpId = request.getParameter("grpId");
		// With no storeId the array stays empty rather than null, so the facade always receives an
		// array.
		String[] storeIds = new String[0];
		if (storeId != null && !"".equals(storeId)) {
			storeIds = storeId.split(";");
		}
		int i = 0;
		// A non-empty grpId means adding stores to an existing group. Otherwise a non-empty
		// grpTypeId creates a new named group with these stores. With neither, i stays 0 and the
		// flag is false.
		if (grpId != null && !"".equals(grpId)) {
			i = fac.createStore(grpTypeId,storeIds,grpId);
		}else if (grpTypeId != null && !"".equals(grpTypeId)) {
			i = fac.createStoreGrpAndStore(grpTypeId,storeIds, storeGroupName);
		}
		jsonMap.put("flag",i == 0?false:true);
		return jsonMap;
	}
	//修改StoreGrp
	@RequestMapping("/DMManagement/updateStoreGrp")
    @ResponseBody
	public Map<String,Object> updateStoreGrp(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String storeGroupName = request.getParameter("storeGroupName");
		String grpId = request.getParameter("grpId");
		int i = 0;
		// Both the group id and the new name must be non-empty, or no update is attempted.
		if (grpId != null && !"".equals(grpId) &&  storeGroupName != null && !"".equals(storeGroupName)) {
			i = fac.updateStoreGrp(grpId, storeGroupName);
		}
		jsonMap.put("flag",i == 0?false:true);
		return jsonMap;
	}
	//删除StoreGrpAndStore
	@RequestMapping("/DMManagement/deleteStoreGrp")
    @ResponseBody
	public Map<String,Object> deleteStoreGrp(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String storeGrpId = request.getParameter("storeGrpId");
		boolean flag = false;
		if (storeGrpId != null && !"".equals(storeGrpId)) {
			// Same ";" splitting and stop-at-first-failure rule as deleteGrpType. Each id removes
			// the group together with its store links.
			String[] str = storeGrpId.split(";");//对传来的多个grpId进行拆分
			for (int i = 0; i < str.length; i++) {
				flag = fac.deleteStoreGrpAndStoreGrpStore(Integer.parseInt(str[i]));
				if (!flag) {
					break;
				}
			}
		}
		jsonMap.put("flag",flag);
		return jsonMap;
	}
	//查看StoreGrpType是否使用
	@RequestMapping("/DMManagement/checkIsGrpTypeInUse")
    @ResponseBody
	public Map<String,Object> checkIsGrpTypeInUse(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String storeGrpTypeId = request.getParameter("grpTypeId");
		boolean flag = false;
		if (storeGrpTypeId != null && !"".equals(storeGrpTypeId)) {
			// The flag becomes true as soon as any listed type reports in use, and the remaining
			// ids are skipped. An empty or missing parameter answers false.
			String[] str = storeGrpTypeId.split(";");//对传来的多个grpTypeId进行拆分
			for (int i = 0; i < str.length; i++) {
				flag = fac.checkIsGrpTypeInUse(str[i]);
				if (flag) {
					flag = true;
					break;
				}
			}
		}
		jsonMap.put("flag",flag);
		return jsonMap;
	}
	//查看该集合是否使用过
	@RequestMapping("/DMManagement/checkWasGrpTypeUsed")
    @ResponseBody
	public Map<String,Object> checkWasGrpTypeUsed(HttpServletRequest request){
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		String storeGrpTypeId = request.getParameter("grpTypeId");
		boolean flag = false;
		if (storeGrpTypeId != null && !"".equals(storeGrpTypeId)) {
			// Same any-match scan as checkIsGrpTypeInUse, but it asks checkWasGrpTypeUsed whether
			// each type was ever used.
			String[] str = storeGrpTypeId.split(";");//对传来的多个grpTypeId进行拆分
			for (int i = 0; i < str.length; i++) {
				flag = fac.checkWasGrpTypeUsed(str[i]);
				if (flag) {
					flag = true;
					break;
				}
			}
		}
		jsonMap.put("flag",flag);
		return jsonMap;
	}
	
}
