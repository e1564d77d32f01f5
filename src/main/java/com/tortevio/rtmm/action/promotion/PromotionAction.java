/*
 * A Spring MVC controller for promotion DM management pages, with every handler path under
 * /promotion. Most handlers only return a view name. Two handlers copy paging from the incoming
 * Page into PaginationSettings, add the same two-key ordering, query PromThemeFacade, and copy the
 * rows and total back into Page for the view. storeGroup loads every group type at once and puts
 * them on the request as a map.
 */
package com.tortevio.rtmm.action.promotion;

import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.service.GrpTypeFacade;
import com.tortevio.rtmm.prom.service.PromThemeFacade;
import com.tortevio.rtmm.prom.vo.GrpTypeSearchCondVO;
import com.tortevio.rtmm.prom.vo.SearchPromThemeVO;
import com.tortevio.rtmm.util.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The controller has no fields of its own, so each request builds its own settings and orderings.
 */
@Controller
@RequestMapping("/promotion")
public class PromotionAction extends BasicAction {

	/**
	 * 进入促销期数查询页面
	 */
	@RequestMapping("/DMManagement/periodAndTheme")
	public String promotionIssueList() {
		// This view gets no model data; it is filled by the iframe that searchPeriodToTheTopic
		// renders.
		return "promotion/dmManagement/query/promoIssueNatList";
	}
	
	/**
	 * 进入促销期数查询页面
	 */
	@RequestMapping("/DMManagement/searchPeriodToTheTopicAction")
	public String searchPeriodToTheTopic(Model model,SearchPromThemeVO serachPromThemeVO,Page page) {
		// The service is looked up by bean name on every request.
		PromThemeFacade ptf = ServiceUtil.getService("promThemeFacade", PromThemeFacade.class);
		// PaginationSettings holds the paging numbers in the form the facade takes, while Page
		// carries them in from the request and later carries results out.
		PaginationSettings ps = new PaginationSettings();
		PaginationResult result = null;
		ps.setPageNo(page.getPageNo());
		ps.setPageSize(page.getPageSize());
		// Sorts first on the first two characters of promNo, then on promBeginDate. The list order
		// sets the priority.
		Ordering order1 = new Ordering(false, "substr(t.promNo,1,2)");
		Ordering order2 = new Ordering(true, "t.promBeginDate");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);		
		olist.add(order2);      //按照促销起期升序排列
		ps.setOrderBy(olist);
		// The result can be null, and that case is handled below.
		result =ptf.getSearchPromThemeList(ps, serachPromThemeVO);
		// When the result exists but its data is null, "page" is never put on the model.
		if(result !=null){
			if(result.getData()!=null){
				page.setResult(result.getData());
				// getTotalCount() is converted with intValue(), so a null total with non-null data
				// would throw here.
				page.setTotalCount(result.getTotalCount().intValue());
				model.addAttribute("page", page);
			}
		}else{
			// With no result, the view still gets page, carrying only the pageNo and pageSize that
			// came with the request.
			model.addAttribute("page", page);
		}
		return "promotion/dmManagement/query/promoIssueNatListIframe";
	}
	
	/**
	 * 进入门店实施查询页面
	 */
	@RequestMapping("/DMManagement/promotionIssueListByStore")
	public String promotionIssueListByStore() {
		return "promotion/dmManagement/query/promotionIssueListByStore";
		
	}

	/**
	 *全国促销信息发布
	 */
	@RequestMapping("/DMManagement/promoIssueAllList")
	public String promoIssueAllList(Model model, SearchPromThemeVO serachPromThemeVO, Page page) {
		// This handler repeats the paging and ordering of searchPeriodToTheTopic but calls
		// getPromIssedAllPage, and it also puts the rows on the model as promThemeVOList.
		PromThemeFacade ptf = ServiceUtil.getService("promThemeFacade", PromThemeFacade.class);
		PaginationSettings ps = new PaginationSettings();
		PaginationResult result = null;
		ps.setPageNo(page.getPageNo());
		ps.setPageSize(page.getPageSize());
		Ordering order1 = new Ordering(false, "substr(t.promNo,1,2)");
		Ordering order2 = new Ordering(true, "t.promBeginDate");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);		
		olist.add(order2);      //按照促销起期升序排列
		ps.setOrderBy(olist);
		result =ptf.getPromIssedAllPage(ps, serachPromThemeVO);
		if(result !=null){
			if(result.getData()!=null){
				page.setResult(result.getData());
				page.setTotalCount(result.getTotalCount().intValue());
				model.addAttribute("promThemeVOList", result.getData());
				model.addAttribute("page", page);
			} else {
				// When there is no data, promThemeVOList holds one empty SearchPromThemeVO instead
				// of a list, and page is not put on the model.
				model.addAttribute("promThemeVOList", new SearchPromThemeVO());
			}
		} else {
			// A null result is treated the same as null data.
			model.addAttribute("promThemeVOList", new SearchPromThemeVO());
		}
		return "promotion/dmManagement/query/promoIssueAllList";
	}
	
	
	/**
	 * 全国促销信息发布
	 *
	 */
	@RequestMapping("/DMManagement/promoIssueAll")
	public String promoIssueAll() {
		
		return "promotion/dmManagement/query/promoIssueAll";
	}

	/**
	 *按门店信息发布
	 *
	 */
	@RequestMapping("/DMManagement/promoIssueFormStoreByHO")
	public String promoIssueFormStoreByHO() {

		return "promotion/dmManagement/query/promoIssueFormStoreByHO";
	}
	
	/**
	 *按商品启动(日清):创建新期数
	 *
	 */
	@RequestMapping("/DMManagement/issueFormbySetCreateNewAction")
	public String issueFormbySetCreateNew() {

		return "promotion/dmManagement/create/issueFormbySetCreateNew";
	}
	
	
	/**
	 *全国信息发布:查看详情
	 *
	 */
	@RequestMapping("/DMManagement/promoIssueAllDetailednessAction")
	public String promoIssueAllDetailedness() {

		// The mapped path says detail, but it renders promoIssueNatFormByHO from the query folder.
		return "promotion/dmManagement/query/promoIssueNatFormByHO";
	}
	
	/**
	 * 进入选择促销期页
	 *
	 */
	@RequestMapping("/DMManagement/openPromotionWindowAction")
	public String openPromotionWindow() {
		
		// This is a shared popup view under commons/window rather than under the promotion views.
		return "commons/window/selectPromotion";
	}	
	
	/**
	 * 获取门店群组
	 * 
	 * @param request
	 */
	@RequestMapping("/DMManagement/storeGroup")
	public String storeGroup(HttpServletRequest request) {
		GrpTypeFacade fac = ServiceUtil.getService("grpTypeFacade", GrpTypeFacade.class);
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(1);
		// Page 1 with size 1000000 fetches all group types in one call.
		pageSettings.setPageSize(1000000);
		// Group types are sorted on the single column grp_type_id.
		Ordering order = new Ordering(true, "grp_type_id");

		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);

		// The search condition is left empty, so no filter is set here.
		GrpTypeSearchCondVO searchCond = new GrpTypeSearchCondVO();
		// paginationResult is not checked, so a null return would throw when total is read below.
		PaginationResult paginationResult = fac.getGrpTypes(pageSettings, searchCond);
		Map<String, Object> searchGrpTypeMap = new HashMap<String, Object>();
		// The view reads total, page and row. page is always 1 because everything comes back at
		// once.
		searchGrpTypeMap.put("total", paginationResult.getTotalCount());
		searchGrpTypeMap.put("page", 1);
		searchGrpTypeMap.put("row", paginationResult.getData());
		// The map goes on the request rather than on a Model, because this handler takes only
		// HttpServletRequest.
		request.setAttribute("searchGrpTypeMap", searchGrpTypeMap);
		return "promotion/dmManagement/query/promotion";
	}
}
