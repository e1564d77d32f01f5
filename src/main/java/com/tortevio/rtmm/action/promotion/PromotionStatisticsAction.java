/*
 * Spring MVC handlers for promotion statistics pages. One handler draws a timeline of an item's
 * promotion periods across chosen stores, one loads the store and region lists for the query page,
 * one returns item details as JSON, and two serve the promotion unit popup and its paged list.
 * Each handler looks up its facade through ServiceUtil.getService on every call and keeps no state
 * between requests. Results reach the views as request or model attributes, with the timeline sent
 * as JSON arrays of groups and items.
 */
package com.tortevio.rtmm.action.promotion;

import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.service.CommonFacade;
import com.tortevio.rtmm.common.vo.RegionVO;
import com.tortevio.rtmm.prom.service.PromItemPeriodsFacade;
import com.tortevio.rtmm.prom.service.PromStoreFacade;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.ItemInfoVO;
import com.tortevio.rtmm.prom.vo.PromItemPeriodVO;
import com.tortevio.rtmm.prom.vo.SearchPromItemPeriodsVO;
import com.tortevio.rtmm.prom.vo.SearchStoreVO;
import com.tortevio.rtmm.prom.vo.SearchUnitVO;
import com.tortevio.rtmm.prom.vo.StoreVO;
import com.tortevio.rtmm.supplier.service.SupplierFacade;
import com.tortevio.rtmm.util.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能： 促销维护-促销商品期数查询 功能： 促销统计-促销单位维护
 * 
 */
@Controller
@RequestMapping("/promotion/promotionItemStatistics")
public class PromotionStatisticsAction extends BasicAction {

	/**
	 * Resolves the store list from the storeRange parameter, loads every promotion period of the
	 * requested item for those stores, and turns the rows into one timeline group per store and up
	 * to two bars per row: a green buy window and a red sale window.
	 */
	@RequestMapping(value = "/getPromotionItemSheduleChart")
	public String getPromotionItemSheduleChart(HttpServletRequest request, SearchPromItemPeriodsVO searchPromItemPeriodsVO) throws ParseException {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 从request取得表单数据
		String storeRange = request.getParameter("storeRange");
		// 获取服务
		SupplierFacade sf = ServiceUtil.getService("supplierFacade", SupplierFacade.class);
		PromItemPeriodsFacade promItemPeriodsService = ServiceUtil.getService("promItemPeriodsFacade",
				PromItemPeriodsFacade.class);
		// 获得对应的门店编码
		List<Object> ls = new ArrayList<Object>();
		// If storeRange is missing or any value other than "0", "1" or "2", the store list stays
		// empty.
		if ("0".equals(storeRange)) {
			String storeNo = request.getParameter("storeNo");
			ls.add(storeNo);
		}
		if ("1".equals(storeRange)) {
			String regnStr = request.getParameter("regnStr");
			// For example, regnStr "10,20" runs searchStore for region 10 and then for region 20,
			// appending each returned storeNo in order. A non-numeric entry makes Integer.parseInt
			// throw NumberFormatException.
			String[] regnNos = regnStr.split(",");
			List storeNoLs = null;
			for (int i = 0; i < regnNos.length; i++) {
				storeNoLs = sf.searchStore(Integer.parseInt(regnNos[i]), "1");
				for (int j = 0; j < storeNoLs.size(); j++) {
					Map storeVO = (Map) storeNoLs.get(j);
					ls.add(storeVO.get("storeNo"));
				}
			}
		}
		if ("2".equals(storeRange)) {
			// The region number 2000000 is passed as is, so this branch takes the stores
			// searchStore returns for it.
			List storeNoLs = sf.searchStore(2000000, "1");
			for (int j = 0; j < storeNoLs.size(); j++) {
				Map storeVO = (Map) storeNoLs.get(j);
				ls.add(storeVO.get("storeNo"));
			}
		}

		searchPromItemPeriodsVO.setStoreNoList(ls);

		Page<PromItemPeriodVO> page = new Page<PromItemPeriodVO>();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		// The very large page size brings the whole result back in one page, so the chart is never
		// split across pages.
		pageSettings.setPageSize(9999999);
		Ordering order = new Ordering(true, "buyBeginDate");
		Ordering order1 = new Ordering(true, "promBeginDate");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		olist.add(order1);
		pageSettings.setOrderBy(olist);
		PaginationResult result = null;

		List<Object> promItemPeriodsLs = new ArrayList<Object>();
		// Without an itemNo no query runs, the list stays empty, and the view gets empty groups
		// and items while the date attributes below are still set.
		if (searchPromItemPeriodsVO.getItemNo() != null) {
			result = promItemPeriodsService.getPromotionItemSheduleChart(searchPromItemPeriodsVO, pageSettings);
			promItemPeriodsLs = result.getData();
		}

		// Each row adds a new object holding only the store number and name. Whether rows for the
		// same store merge into one group depends on the equality that PromItemPeriodVO defines.
		HashSet storeSet = new HashSet();
		if (promItemPeriodsLs != null && promItemPeriodsLs.size() > 0) {
			for (int i = 0; i < promItemPeriodsLs.size(); i++) {
				PromItemPeriodVO promItemPeriodVO = (PromItemPeriodVO) promItemPeriodsLs.get(i);
				PromItemPeriodVO replacePromItemPeriodVO = new PromItemPeriodVO();
				replacePromItemPeriodVO.setStoreNo(promItemPeriodVO.getStoreNo());
				replacePromItemPeriodVO.setStoreName(promItemPeriodVO.getStoreName());
				storeSet.add(replacePromItemPeriodVO);
			}
		}

		// HashSet iteration order is unspecified, so the group order in the chart does not follow
		// the query ordering.
		Iterator<PromItemPeriodVO> it = storeSet.iterator();
		JSONArray groupsArr = new JSONArray();
		while (it.hasNext()) {
			PromItemPeriodVO promItemPeriodVO = it.next();
			// 设置组
			JSONObject groupsObj = new JSONObject();
			groupsObj.put("id", promItemPeriodVO.getStoreNo());
			groupsObj.put("content", promItemPeriodVO.getStoreNo() + "-" + promItemPeriodVO.getStoreName());
			groupsObj.put("value", promItemPeriodVO.getStoreNo());
			groupsArr.add(groupsObj);
		}

		JSONArray itemsArr = new JSONArray();
		JSONArray promItemPeriodsArr = new JSONArray();
		if (promItemPeriodsLs != null && promItemPeriodsLs.size() > 0) {
			// n gives item ids across both bar kinds. Row 0 uses ids 1 and 2 and row 1 uses 3 and
			// 4, so ids stay unique and odd ids always mark buy windows.
			for (int i = 0, n = 0; i < promItemPeriodsLs.size(); i++) {
				PromItemPeriodVO promItemPeriodVO = (PromItemPeriodVO) promItemPeriodsLs.get(i);
				// 原始数据转换为前台vo
				if (promItemPeriodVO.getBuyBeginDate() != null) {
					// The formatted strings are set on the same objects that go into
					// promItemPeriodsArr, so the view receives the raw dates together with
					// yyyy-MM-dd text.
					promItemPeriodVO.setBuyBeginDateStr(format.format(promItemPeriodVO.getBuyBeginDate()));
				}
				if (promItemPeriodVO.getBuyEndDate() != null) {
					promItemPeriodVO.setBuyEndDateStr(format.format(promItemPeriodVO.getBuyEndDate()));
				}
				if (promItemPeriodVO.getPromBeginDate() != null) {
					promItemPeriodVO.setPromBeginDateStr(format.format(promItemPeriodVO.getPromBeginDate()));
				}
				if (promItemPeriodVO.getPromEndDate() != null) {
					promItemPeriodVO.setPromEndDateStr(format.format(promItemPeriodVO.getPromEndDate()));
				}
				promItemPeriodsArr.add(promItemPeriodVO);

				// n advances before the null check below, so a row without a buy begin date still
				// uses up its odd id.
				n++;
				JSONObject itemsObj = new JSONObject();
				itemsObj.put("id", n);
				itemsObj.put("group", promItemPeriodVO.getStoreNo());
				itemsObj.put("className", "green");

				// The buy-window bar is added only when a buy begin date exists. Its tooltip shows
				// the promotion and normal buy prices.
				if (promItemPeriodVO.getBuyBeginDate() != null) {
					itemsObj.put("title", "促销期数:" + promItemPeriodVO.getPromNo() + "  促销进价：" + promItemPeriodVO.getPromBuyPrice() + " 正常进价:"
							+ promItemPeriodVO.getNormBuyPrice() + " 期间:" + format.format(promItemPeriodVO.getBuyBeginDate()) + "-"
							+ format.format(promItemPeriodVO.getBuyEndDate()));
					itemsObj.put("start", format.format(promItemPeriodVO.getBuyBeginDate()));
					itemsObj.put("end", format.format(promItemPeriodVO.getBuyEndDate()));
					itemsObj.put("content", "");
					itemsObj.put("promType", "1");
					itemsArr.add(itemsObj);
				}

				n++;
				JSONObject itemsObj1 = new JSONObject();
				itemsObj1.put("id", n);
				itemsObj1.put("group", promItemPeriodVO.getStoreNo());
				itemsObj1.put("className", "red");
				// The sale-window bar is added only when a promotion begin date exists. Its
				// tooltip shows the promotion and normal selling prices, and promType "2" marks it
				// apart from the buy bar's "1".
				if (promItemPeriodVO.getPromBeginDate() != null) {
					itemsObj1.put("title", "促销期数:" + promItemPeriodVO.getPromNo() + "  促销售价：" + promItemPeriodVO.getPromSellPrice() + " 正常售价:"
							+ promItemPeriodVO.getNormSellPrice() + " 期间:" + format.format(promItemPeriodVO.getPromBeginDate()) + "-"
							+ format.format(promItemPeriodVO.getPromEndDate()));
					itemsObj1.put("start", format.format(promItemPeriodVO.getPromBeginDate()));
					itemsObj1.put("end", format.format(promItemPeriodVO.getPromEndDate()));
					itemsObj1.put("content", "");
					itemsObj1.put("promType", "2");
					itemsArr.add(itemsObj1);
				}
			}
		}

		request.setAttribute("groups", groupsArr);
		request.setAttribute("items", itemsArr);
		// 开始和结束时间
		if (searchPromItemPeriodsVO.getBeginDate() != null) {
			// The requested date range goes back as yyyy-MM-dd text, or as an empty string when
			// absent, so the view always gets both attributes.
			request.setAttribute("beginDate", format.format(searchPromItemPeriodsVO.getBeginDate()));
		} else {
			request.setAttribute("beginDate", "");
		}
		if (searchPromItemPeriodsVO.getEndDate() != null) {
			request.setAttribute("endDate", format.format(searchPromItemPeriodsVO.getEndDate()));
		} else {
			request.setAttribute("endDate", "");
		}

		request.setAttribute("promItemPeriodsArr", promItemPeriodsArr);
		return "promotion/promotionStatistics/query/promotionItemSheduleIframe";
	}

	/**
	 * Prepares the query page by listing stores with business type 1 as storeNo/storeName maps,
	 * plus the regions whose parent id is 2000000.
	 */
	@RequestMapping(value = "/getPromotionItemShedule")
	public String getPromotionItemShedule(HttpServletRequest request) {

		// 获得所有门店
		Collection<StoreVO> stores = null;
		List<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class);
		List<Integer> lsBizType = new ArrayList<Integer>();
		lsBizType.add(1);
		SearchStoreVO searchStoreVo = new SearchStoreVO();
		searchStoreVo.setIncludeBizType(lsBizType);
		stores = ps.getStoreList(searchStoreVo);
		// Each StoreVO is copied into a plain map holding only storeNo and storeName, so the view
		// receives just these two fields.
		Iterator<StoreVO> storeIterator = stores.iterator();
		while (storeIterator.hasNext()) {
			StoreVO store = storeIterator.next();
			Map<String, Object> retMap = new HashMap<String, Object>();
			retMap.put("storeNo", store.getStoreNo());
			retMap.put("storeName", store.getStoreName());
			retList.add(retMap);
		}
		// 获得区域
		CommonFacade cf = ServiceUtil.getService("commonFacade", CommonFacade.class);
		List<RegionVO> areaList = cf.getAuchanAreaList();
		List<RegionVO> aeraLs = new ArrayList<RegionVO>();
		for (int i = 0; i < areaList.size(); i++) {
			RegionVO region = areaList.get(i);
			// Regions with a null parent id are skipped before unboxing, which avoids a
			// NullPointerException from intValue.
			if (region.getParntAssrtId()!=null&&region.getParntAssrtId().intValue() == 2000000) {
				aeraLs.add(region);
			}
		}
		request.setAttribute("storeLs", retList);
		request.setAttribute("areaList", aeraLs);

		return "promotion/promotionStatistics/query/promotionItemShedule";
	}

	@RequestMapping(value = "/getItemInfo")
	@ResponseBody
	public Map<String, Object> getItemInfo(HttpServletRequest request) {
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		String itemNo = request.getParameter("itemNo");
		PromItemPeriodsFacade promItemPeriodsService = ServiceUtil.getService("promItemPeriodsFacade",
				PromItemPeriodsFacade.class);
		// A missing or empty itemNo returns {"itemInfo": null} instead of an error. A non-numeric
		// value makes Integer.parseInt throw NumberFormatException.
		if (itemNo != null && !itemNo.isEmpty()) {
			ItemInfoVO itemInfo = promItemPeriodsService.getItemInfo(Integer.parseInt(itemNo));
			jsonMap.put("itemInfo", itemInfo);
		} else {
			jsonMap.put("itemInfo", null);
		}
		return jsonMap;
	}

	@RequestMapping(value = "/showUnitWin")
	public String showUnitWin(Model model) {
		// unitType 0 matches the unit type that showUnitData forces into its search.
		model.addAttribute("unitType", 0);
		return "promotion/promotionStatistics/query/showUnitWin";
	}
	
	@RequestMapping(value = "/showUnitData")
	public String showUnitData(Model model, SearchUnitVO searchUnitVO, Page<ItemClusterVO> page) {
		// A null page or search object is replaced with a new default one, so the pagination
		// settings and filters always have values to read.
		if(page == null){
			page = new Page<ItemClusterVO>();
		}
		
		PromStoreFacade psf  = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class);
		PaginationSettings paginationSettings = new PaginationSettings();
		paginationSettings.setPageNo(page.getPageNo());
		paginationSettings.setPageSize(page.getPageSize());
		if(searchUnitVO == null){
			searchUnitVO = new SearchUnitVO();
		}
		// The caller's unit type and internal flag are always overwritten with 0 and "1", so the
		// form cannot widen the search to other units.
		searchUnitVO.setUnitType(0);
		searchUnitVO.setInternalInd("1");
		
		Ordering order = new Ordering(true, "clstrId");

		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		paginationSettings.setOrderBy(olist);
		
		PaginationResult paginationResult = psf.searchPromUnitPageResult(paginationSettings, searchUnitVO);
		// The result and total count are copied onto the page only when the query returns rows.
		// Otherwise the page keeps its default contents.
		if (paginationResult.getData() != null && paginationResult.getData().size() > 0) {
			page.setResult(paginationResult.getData());
			page.setTotalCount(paginationResult.getTotalCount().intValue());
		}
		
		//是否是最后一页判断
		paginationSettings.setPageNo(paginationSettings.getPageNo()+1);
		// The last-page check runs the same search again for the next page number, which is
		// already set on paginationSettings. isEnd is 0 when that page has rows and 1 when it is
		// empty. For example, page 3 of a list that ends on page 3 yields isEnd 1.
		PaginationResult pageResult = psf.searchPromUnitPageResult(paginationSettings, searchUnitVO);
		if (pageResult.getData() != null && pageResult.getData().size() != 0) {
			model.addAttribute("isEnd", 0);
		}else{
			model.addAttribute("isEnd", 1);
		}
		
		model.addAttribute("unitType", 0);
		model.addAttribute("page", page);
		
		return "promotion/promotionStatistics/query/showUnitList";
	}
}
