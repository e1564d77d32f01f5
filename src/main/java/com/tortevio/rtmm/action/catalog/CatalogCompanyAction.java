/*
 * Spring MVC handlers under /catalog for browsing companies. The list page echoes the search
 * filters back, and a separate fragment loads one page of matches through AuchanCompanyFacade,
 * sorted on comNo. doGeneralSearch sets the page size to 1, so its page number selects a single
 * company, and then calls getCompanyDetailedInfo to add that company's addresses and licences to
 * the same model. Each handler fetches the facade by bean name through ServiceUtil on each
 * request.
 */
package com.tortevio.rtmm.action.catalog;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.codetable.vo.MetaDataVO;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.catalogue.service.AuchanCompanyFacade;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.company.vo.AddressVO;
import com.tortevio.rtmm.company.vo.ComLicenceVO;
import com.tortevio.rtmm.company.vo.CompSearchCondVO;
import com.tortevio.rtmm.company.vo.CompanyVO;
import com.tortevio.rtmm.staff.service.StaffSessionFacade;
import com.tortevio.rtmm.util.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：公司相关
 */
@Controller
@RequestMapping("/catalog")
public class CatalogCompanyAction extends BasicAction {

	private static final AuchanLogger log = AuchanLogger.getLogger(CatalogCompanyAction.class);
	
	@ModelAttribute
    public void setAttribute(Model model){
		model.addAttribute("CompanyInformation", CodeTableI18NUtil.getMsgById("101001001").getTitle());
	}
	
	@RequestMapping(value = "/catalogCompanyAction")
	public String catalogStore(Model model,String comNo,String comName,String comEnName,String status,String legalRpstv,String bizScopeDesc,String setupDate,String regCity,String unifmNo){
		// Code-table entries for the status filter drop-down on the list view.
		List<MetaDataVO> comStatusList = CodeTableI18NUtil.getMetaDataList("COMPANY_STATUS");
		model.addAttribute("comStatusList", comStatusList);
		
		// Filter values are put back on the model unchanged, so the list view can refill its
		// search form; any parameter missing from the request arrives as null.
		model.addAttribute("comNo", comNo);
		model.addAttribute("comName", comName);
		model.addAttribute("comEnName", comEnName);
		model.addAttribute("status", status);
		model.addAttribute("legalRpstv", legalRpstv);
		model.addAttribute("bizScopeDesc", bizScopeDesc);
		model.addAttribute("setupDate", setupDate);
		model.addAttribute("regCity", regCity);
		model.addAttribute("unifmNo", unifmNo);
		
		return "catalog/companyList";
	}
	
	@RequestMapping(value = "/getCompanyByPage")
	public String getCompanyByPage(Model model,Page page,CompSearchCondVO cscVO){
		/* 判断page是否为空，如果为空返回一个page的值 */		
		if(null == page){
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
		Ordering order = new Ordering(true, "comNo");
		// The only sort key is comNo with flag true, which gives a stable order across pages.
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);			
		
		//执行查询
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade", AuchanCompanyFacade.class);
		PaginationResult paginationResult = acf.doCompanySearch(cscVO, pageSettings);
				
		// 设置返回值
		if(0!= paginationResult.getTotalCount()){
			page.setResult(paginationResult.getData());
			page.setTotalCount(paginationResult.getTotalCount());	
		}
		model.addAttribute("page", page);
			
		return "catalog/companyListPage";	
	}
	
	
	/**
	 * Page size 1 makes pageNo the position of one company in the comNo order. For example, pageNo
	 * 3 with 10 matches shows the third company, and totalCount 10 lets the view step from 1 to
	 * 10.
	 */
	@RequestMapping(value = "/doGeneralSearch")
	public String companyDetailed(Model model, CompSearchCondVO cscVO,Page page) {
		// 设置分页参数 PaginationSettings
		PaginationSettings pageSettings = new PaginationSettings();
		// 获取系统语种
		StaffSessionFacade saf = ServiceUtil.getService("staffSessionFacade", StaffSessionFacade.class);		
		// The staff member's runtime language is exposed so the detail view can choose localized
		// fields.
		model.addAttribute("locale", saf.getRuntimeStaffLang());
		// 设置第几页（需要查询的第几页）
		pageSettings.setPageNo(page.getPageNo());
		// 设置每页显示的条数（每页显示多少条）
		pageSettings.setPageSize(1);
		// 设置排序的字段及规则
		Ordering order = new Ordering(true, "comNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		//执行查询
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade", AuchanCompanyFacade.class);
		PaginationResult paginationResult = acf.doCompanySearch(cscVO, pageSettings);
		// A page without a match gives no comNo, so the detail page shows no company.
		List<CompanyVO> companyVOList = (List<CompanyVO>) paginationResult.getData();
		// 提取VO中的组织代码
		String comNo = companyVOList.isEmpty() ? null : companyVOList.get(0).getComNo();
		// A plain method call, not a redirect, so the locale attribute and the detail attributes
		// share one model and one view.
		return  getCompanyDetailedInfo(model,comNo,page.getPageNo(),paginationResult.getTotalCount());
	}
	
	
	/**
	 * The detail page can also be opened directly by comNo. If getCompanyInfo finds nothing, only
	 * a null companyVO and the paging numbers reach the view.
	 */
	@RequestMapping(value = "/getCompanyDetailedInfo")
	public String getCompanyDetailedInfo(Model model, String comNo, Integer currentPage, Integer totalCount) {
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade", AuchanCompanyFacade.class);
		// 获取组织信息
		CompanyVO companyVO = acf.getCompanyInfo(comNo);
		// 获取发票地址		
		if(companyVO!=null && companyVO.getInvDlvryAddrId()!=null){
			// The invoice address is looked up only when the company has an address id for it.
			// Otherwise invAddr is left off the model.
			AddressVO invAddr = acf.getAddressVOById(companyVO.getInvDlvryAddrId());
			model.addAttribute("invAddr", invAddr);
		}
		// 注册地址	
		if(companyVO!=null && companyVO.getComRegstrAddrId()!=null){					
			AddressVO regAddr = acf.getAddressVOById(companyVO.getComRegstrAddrId());
			model.addAttribute("regAddr", regAddr);
		}
		// 证照信息		
		if(companyVO!=null){
			// Licences are fetched by the comNo of the loaded company, not by the request
			// parameter.
			List<ComLicenceVO> clvList = acf.getComLicenceVOListByComNo(companyVO.getComNo());
			model.addAttribute("clvList", clvList);
		}
		
		// Added even when null, so the view always has the key.
		model.addAttribute("companyVO", companyVO);
		model.addAttribute("currentPage",currentPage);
		model.addAttribute("totalCount",totalCount);
		return "catalog/catalogCompanyDetailedPage";
	}
	
	/**
	 * @Title: createCompany
	 * @Description: 新建公司页面
	 * @return String
	 */
	@RequestMapping(value = "/createCompanyAction")
	public String createCompany() {
		return "catalog/createCompanyPage";
	}
	
	/**
	 * @Title: openRegisterCompany
	 * @Description: 打开公司注册页面
	 * @return String
	 */
	@RequestMapping(value = "/openRegisterCompanyAction")
	public String openRegisterCompany() {
		return "catalog/cityWindowPage";
	}
	
	/**
	 * @Title: upplierCompanyWindow
	 * @Description: 查询所有的公司
	 * @return String
	 */
	@RequestMapping(value = "/upplierCompanyWindowAction")
	public String upplierCompanyWindow(Model model) {
		// A picker window listing every company, with a null search condition passed to the
		// facade.
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade", AuchanCompanyFacade.class);
		PaginationSettings paginationSettings = new PaginationSettings();
		PaginationResult result = null;
		//获取存储Company的List
		paginationSettings.setPageNo(1);
		// All companies come back in one page of at most 9999 rows. Any further rows are not
		// shown.
		paginationSettings.setPageSize(9999);
		// A null result, null data or any exception all give an empty companyList, so the view
		// never gets a missing list.
		try {
			result = acf.doCompanySearch(null, paginationSettings);
			if(null != result){
				if(null != result.getData()){
					model.addAttribute("companyList",result.getData());
				}else{
					model.addAttribute("companyList",new ArrayList<>());
				}
			}else{
				model.addAttribute("companyList",new ArrayList<>());
			}
		} catch (Exception e) {
			log.error("message", e);
			model.addAttribute("companyList",new ArrayList<>());
		}
		return "supplier/companyWindowPage";
	}
}
