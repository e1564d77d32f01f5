/*
 * Spring MVC controller under /catalog that serves warehouse screens: a list page, a paged table
 * fragment, a form shared by create and update, and boolean response bodies for saving, updating
 * and checking whether a warehouse number exists. Each handler looks up a facade by bean name on
 * every call and hands it the request-bound page or warehouse objects. Nothing is kept between
 * requests except the static logger. The form view tells create from update only by the "action"
 * model attribute.
 */
package com.tortevio.rtmm.action.catalog;

import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.catalogue.service.AuchanCompanyFacade;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.service.CommonFacade;
import com.tortevio.rtmm.company.vo.WareHouseSearchCondVO;
import com.tortevio.rtmm.company.vo.WareHouseVO;
import com.tortevio.rtmm.util.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/catalog")
public class CatalogWarehouseAction extends BasicAction {
	private static AuchanLogger log = AuchanLogger.getLogger(CatalogWarehouseAction.class);

	/**
	 *  简介：转发到仓库管理页面
	 * @return
	 */
	@RequestMapping("/catalogWarehouseAction")
	public String catalogWarehouse() {
		return "catalog/catalogWarehouseList";
	}


	/**
	 * 获取仓库表格数据
	 * @return
	 */
	@RequestMapping("/getWarehouseByPage")
	public String getWarehouseByPage(Model model ,Page page , WareHouseSearchCondVO whsVO) {
		// With no Page bound, a new Page supplies its own default page number and size for the
		// settings below.
		if (null == page) page = new Page();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(page.getPageSize());
		// The result is always ordered by whseNo alone, built with the flag value true.
		Ordering order = new Ordering(true,"whseNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		// The facade is resolved by bean name on each request rather than injected.
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade",AuchanCompanyFacade.class);
		PaginationResult paginationResult = acf.doWarehouseSearch(whsVO, pageSettings);
		// Rows and total are copied only when the total is non-zero, so an empty search leaves the
		// Page's own result and count untouched.
		if(0 != paginationResult.getTotalCount().intValue()){
			page.setResult(paginationResult.getData());
			page.setTotalCount(paginationResult.getTotalCount().intValue());
		}
		// The page attribute is set even for an empty search, so the fragment view always has it
		// to render.
		model.addAttribute("page",page);
		return "catalog/catalogWarehouseListPage";
	}

	/**
	 * 简介：公司详细信息页面
	 * @param model
	 * @param companyNum
	 * @return
	 */
	@RequestMapping("/warehouseDetailedAction")
	public String  warehouseDetailed(Model model,Integer companyNum){
		System.out.println();
		return "catalog/catalogCompanyDetailedPage";
	}

//***************************************create WareHouse****************************************************//
	/**
	 *  简介：转发至创建仓库页面
	 * @return
	 */
	@RequestMapping("/createWarehouse")
	public String createWarehouse(Model model) {

		WareHouseVO wareHouseVO = new WareHouseVO();
		// A blank value object gives the shared form empty fields to bind.
		model.addAttribute("wareHouseVO",wareHouseVO);
		// "create" tells the shared form view which mode it is in.
		model.addAttribute("action","create");
		return "catalog/updataWarehousePage";
	}

	@ResponseBody
	@RequestMapping("/doCreatWarehouse")
	public boolean saveWarehouse(WareHouseVO wareHouseVO) {
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade",AuchanCompanyFacade.class);
		acf.createWareHouse(wareHouseVO);
		// True is returned whenever createWareHouse returns without throwing; any exception
		// propagates instead.
		return true;
	}
	@RequestMapping("/warehouseChooseCity")
	public String popupCitySelectedAction(Model model){
		CommonFacade cf = ServiceUtil.getService("commonFacade",CommonFacade.class);
		// Provinces feed the city chooser popup used from the warehouse form.
		List provinceList = cf.getProvinceList();
		model.addAttribute("provinceList",provinceList);
		return "catalog/warehousechooseCity";
	}
//***************************************create WareHouse****************************************************//

//******************************************update WareHouse**************************************************//
	/**
	 * 简介：更新仓库
	 * @param whseNo
	 * @param model
	 * @return
	 */
	@RequestMapping("/updataWarehouse")
	public String updataWarehouse(Integer whseNo,Model model){
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade",AuchanCompanyFacade.class);
		// String concatenation turns the number into the lookup key, e.g. 12 becomes "12"; a null
		// whseNo becomes "null".
		WareHouseVO wareHouseVO = acf.getWarehouseInfo(whseNo+"");
		model.addAttribute("wareHouseVO",wareHouseVO);
		// "update" puts the same form as createWarehouse into edit mode, pre-filled with the
		// loaded warehouse.
		model.addAttribute("action","update");
		return  "catalog/updataWarehousePage";
	}

	/**
	 * 简介：执行更新仓库表
	 * @param wareHouseVO
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/doUpdataWarehouse")
	public boolean updataWarehouseMess(WareHouseVO wareHouseVO){
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade",AuchanCompanyFacade.class);
		acf.updatetWarehouseInfo(wareHouseVO);
		return true;
	}
//******************************************update WareHouse**************************************************//
	@ResponseBody
	@RequestMapping("/checkWarehouseIsExists")
	public  boolean  checkIsExists(String warehouseNo){
		AuchanCompanyFacade acf = ServiceUtil.getService("auchanCompanyFacade",AuchanCompanyFacade.class);
		WareHouseVO wareHouseVO = acf.getWarehouseInfo(warehouseNo);
		// Existence depends only on whether the lookup returns null, so a non-null result of any
		// content counts as existing.
		if(null == wareHouseVO){
			return false;
		}else{
			return true;
		}
	}

}
