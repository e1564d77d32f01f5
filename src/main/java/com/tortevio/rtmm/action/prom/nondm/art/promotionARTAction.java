/*
 * Spring MVC controller behind the purchase-price promotion screens. It handles search, detail,
 * edit and create pages, item and store pickers, date validation, save, delete and order checks.
 * Each handler reads request parameters into a condition object (PromMgVO, ArtParameterCond,
 * HeadARTPromCond or SearchItemVO), passes it to a facade looked up by name through ServiceUtil,
 * and returns a view name with Model attributes or a JSON-ready map. The class holds no instance
 * state, so handlers share only the static helpers. Those helpers fill status and project-label
 * filters into a condition (getItemNoStatusList supplies the status ranges) or derive
 * started/ended flags from a promotion's dates and its price promotion type ("1", "2" or "3").
 */
package com.tortevio.rtmm.action.prom.nondm.art;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.session.SessionHelper;
import com.tortevio.rtmm.items.service.ItemsFacade;
import com.tortevio.rtmm.items.vo.ItemBasicVO;
import com.tortevio.rtmm.items.vo.ItemStoreInfoVO;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import com.tortevio.rtmm.orders.service.CreateOrderFacade;
import com.tortevio.rtmm.orders.vo.CreateHoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.SearchCrondHoOrderInfoByPromNoVO;
import com.tortevio.rtmm.prom.service.HeadARTPromFacade;
import com.tortevio.rtmm.prom.service.PromMgARTFacade;
import com.tortevio.rtmm.prom.service.PromStoreFacade;
import com.tortevio.rtmm.prom.vo.ArtItemVO;
import com.tortevio.rtmm.prom.vo.ArtParameterCond;
import com.tortevio.rtmm.prom.vo.ArtUnitVO;
import com.tortevio.rtmm.prom.vo.ClstrItemVO;
import com.tortevio.rtmm.prom.vo.HeadARTPromCond;
import com.tortevio.rtmm.prom.vo.HeadARTPromVO;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.ItemStoreSupplierVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.util.DateUtils;
import com.tortevio.rtmm.util.JsonUtil;
import com.tortevio.rtmm.util.Page;
import com.tortevio.rtmm.util.StringUtils;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import rtmm.promotion.entity.FreePromUnitBySt;
import rtmm.promotion.entity.PromStoreItem;
import rtmm.promotion.entity.PromStoreItemPK;
import rtmm.promotion.entity.PromUnitByStPK;

/**
 *<strong>Description: 采购价格促销</strong><br>
 */
@Controller
@RequestMapping("/prom/nondm/art")
public class promotionARTAction {

	/**
	 * Spring calls this before every handler in the controller, so each view it renders can read
	 * calendarL without the handler adding it.
	 */
	@ModelAttribute
	public void setAttribute(Model model){
		// The label is fetched from the code table on each request rather than cached in a field.
		model.addAttribute("calendarL",CodeTableI18NUtil.getMsgById("100003001").getTitle());
	}
	
	/**
	 * 采购价格促销(查询)
	 * @param request
	 * @param model
	 * @param paramArray
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping(value = "/ARTPromo")
	public String ARTPromo(HttpServletRequest request, Model model,String paramArray[]) throws Exception {
		// Builds the search-form state for the page. When paramArray is present, criteria from an
		// earlier search are restored and the page is flagged to search again; otherwise only the
		// two end-date lower bounds get a default.
		PromMgVO promART = new PromMgVO();
		// A new formatter is made per request because SimpleDateFormat holds mutable parse state.
		// Text that is not yyyy-MM-dd makes parse throw ParseException, which leaves the handler
		// uncaught.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		// When paramArray is non-empty it must hold at least 14 entries at fixed positions:
		// promotion number, subject, section, unit type, unit number, promotion type, then eight
		// date bounds. A shorter array throws ArrayIndexOutOfBoundsException at the first missing
		// position.
		if(paramArray != null && paramArray.length > 0){
			Page<PromMgVO> page = new Page<PromMgVO>();
			String pageSizeList = request.getParameter("pageSizeList");
			if(pageSizeList != null && !"".equals(pageSizeList)){
				// Integer.valueOf throws NumberFormatException on non-numeric text, so
				// pageSizeList and pageNoList must be digits when sent.
				page.setPageSize(Integer.valueOf(pageSizeList));
			}
			String pageNoList = request.getParameter("pageNoList");
			if(pageNoList != null && !"".equals(pageNoList)){
				page.setPageNo(Integer.valueOf(pageNoList));
			}
			if(paramArray[0] != null && !"".equals(paramArray[0])){
				promART.setPromNo(paramArray[0]);//促销编号
	        }
	        //此处加encodeURI转码  接受URI转码
	        if(paramArray[1] != null && !"".equals(paramArray[1])){
	        	// The subject text arrives URI-encoded from the page and is decoded as UTF-8 here;
	        	// the other positions are used as sent.
	        	promART.setSubjName(URLDecoder.decode(paramArray[1],"utf-8"));//促销主题
	        }
	        if(paramArray[2] != null && !"".equals(paramArray[2])){
	        	promART.setCatlgId(Integer.valueOf(paramArray[2]));//部类
	        }
	        if(paramArray[3] != null && !"".equals(paramArray[3])){
	        	promART.setUnitType(paramArray[3]);//单元类型
	        }
	        if(paramArray[4] != null && !"".equals(paramArray[4])){
	        	promART.setUnitNo(paramArray[4]);//单元编号
	        }
	        if(paramArray[5] != null && !"".equals(paramArray[5])){
	        	promART.setPricePromType(paramArray[5]);//促销类型
	        }
	        if(paramArray[6] != null && !"".equals(paramArray[6])){
	        	promART.setBuyBeginDateStart(sdf.parse(paramArray[6]));//采购开始日期区间开始时间
	        }
	        if(paramArray[7] != null && !"".equals(paramArray[7])){
	        	promART.setBuyBeginDateEnd(sdf.parse(paramArray[7]));//采购开始日期区间结束时间
	        }
	        if(paramArray[8] != null && !"".equals(paramArray[8])){
	        	promART.setBuyEndDateStart(sdf.parse(paramArray[8]));//采购结束日期区间开始时间
	        }
	        if(paramArray[9] != null && !"".equals(paramArray[9])){
	        	promART.setBuyEndDateEnd(sdf.parse(paramArray[9]));//采购结束日期区间结束时间
	        }
	        if(paramArray[10] != null && !"".equals(paramArray[10])){
	        	promART.setPromBeginDateStart(sdf.parse(paramArray[10]));//促销开始日期区间开始时间
	        }
	        if(paramArray[11] != null && !"".equals(paramArray[11])){
	        	promART.setPromBeginDateEnd(sdf.parse(paramArray[11]));//促销开始日期区间结束时间
	        }
	        if(paramArray[12] != null && !"".equals(paramArray[12])){
	        	promART.setPromEndDateStart(sdf.parse(paramArray[12]));//促销结束日期区间开始时间
	        }
	        if(paramArray[13] != null && !"".equals(paramArray[13])){
	        	promART.setPromEndDateEnd(sdf.parse(paramArray[13]));//促销结束日期区间结束时间
	        }
			// jump is "jump" only on this restore path; searchARTPromoList sets it to "", which
			// lets the view tell a restored search from a fresh one.
			model.addAttribute("page", page);
			model.addAttribute("jump", "jump");
		}else{
			// Formatting today's date to yyyy-MM-dd and parsing it back drops the time of day, so
			// both default lower bounds are midnight today rather than the current instant.
			promART.setBuyEndDateStart(DateUtils.parseDate(DateUtils.parseDate2Str(new Date(), "yyyy-MM-dd")));
			promART.setPromEndDateStart(DateUtils.parseDate(DateUtils.parseDate2Str(new Date(), "yyyy-MM-dd")));
		}
		model.addAttribute("promART", promART);
		return "promotion/promoManagement/ART/ARTPromo";
	}

	/**
	 * 采购价格促销查询列表
	 * @param promART
	 * @param model
	 * @param page
	 * @return
	 */
	@RequestMapping(value = "/searchARTPromoList")
	public String searchARTPromoList(PromMgVO promART, Model model,Page<PromMgVO> page) {
		// Spring may leave page null when no matching request parameters are bound, so a default
		// Page is made before any of its setters are used.
		if (page == null) {
			page = new Page<PromMgVO>();
		}
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		PaginationSettings ps = new PaginationSettings();
		if(promART == null){
			promART = new PromMgVO();
		}
		// pSize and pNo travel as strings on the VO. Absent or empty values default to 20 rows and
		// page 1 before they are turned into integers for the query.
		if(promART.getPSize() == null || "".equals(promART.getPSize())){
			promART.setPSize("20");
		}
		if(promART.getPNo() == null || "".equals(promART.getPNo())){
			promART.setPNo("1");
		}
		ps.setPageNo(Integer.valueOf(promART.getPNo()));
		ps.setPageSize(Integer.valueOf(promART.getPSize()));
		// Results are sorted on the single key t.promNo; this list replaces any ordering already
		// on ps.
		Ordering order1 = new Ordering(false, "t.promNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);
		ps.setOrderBy(olist);
		// The list query runs twice: first for the requested page, then for the page after it. The
		// second result only drives the isEnd flag.
		PaginationResult paginationResult = pmARTService.getARTPageListBy(ps,
				promART);
		//isEnd 1为最后一页 0为不是最后一页
		ps.setPageNo(ps.getPageNo()+1);
		// Worked case with 45 rows and page size 20: on page 2 the query for page 3 returns 5
		// rows, so isEnd is 0; on page 3 the query for page 4 returns nothing, so isEnd is 1. When
		// totalCount is 0, isEnd is never set.
		PaginationResult pageResult = pmARTService.getARTPageListBy(ps,
				promART);
		if(pageResult.getTotalCount()!=0){
			if(pageResult.getData()==null||pageResult.getData().size()==0){
				model.addAttribute("isEnd",1);//是最后一页
			}else{
				model.addAttribute("isEnd",0);//不是最后一页
			}
		}
		// getData() on the first result is used without a null check, so the facade must return a
		// list, which may be empty.
		if (paginationResult.getData().size() != 0) {
			List list = paginationResult.getData();
			//给每条促销设置promEnd、promStart
			if(list!=null&&list.size()>0){
				for (int i = 0; i <list.size(); i++) {
					// The raw list is cast per row, so every row the facade returns must be a
					// PromMgVO.
					PromMgVO pmv = (PromMgVO) list .get(i);
					//promEnd 1为已结束 0为未结束
					checkPromIsEnd(pmv);
					//promStart 1为已开始 0为未开始
					checkPromIsStart(pmv);
				}
			}
			// Page size and number are copied back only when rows were found; an empty search
			// leaves page with its defaults and no result.
			page.setResult(paginationResult.getData());
			page.setPageSize(Integer.valueOf(promART.getPSize()));
			page.setPageNo(Integer.valueOf(promART.getPNo()));
		}
		model.addAttribute("page", page);
		model.addAttribute("jump", "");
		return "promotion/promoManagement/ART/ARTPromoList";
	}
	
	/**
	 * 查询促销信息详情
	 * @param request
	 * @param model
	 * @param paramArray
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/detailARTPromo")
	public String detailARTPromo(HttpServletRequest request, Model model,String paramArray[]) throws Exception {
		// Loads one promotion for the detail page. It reads the unit rows for promNo, then every
		// store row under the same subject, and groups the store rows under their unit into a JSON
		// array for the page script.
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		// pageNo and pageSize are required. Integer.valueOf on a missing parameter throws
		// NumberFormatException before any query runs.
		Integer pageNo = Integer.valueOf(request.getParameter("pageNo"));
		Integer pageSize = Integer.valueOf(request.getParameter("pageSize"));
		String pageSizeList = request.getParameter("pageSizeList");
		String pageNoList = request.getParameter("pageNoList");
		String arrayStr = "";
		List<Object> supplerList = new ArrayList<Object>();
		// The decoded search criteria are joined with a trailing comma that is cut off when the
		// model is filled. paramArray must be non-null with at least one element, or the substring
		// call throws at the end.
		for(int i=0;i<paramArray.length;i++){
			arrayStr += URLDecoder.decode(paramArray[i], "utf-8")+",";
		}
		// pageSizeList and pageNoList are added to the model only when the request lacks them,
		// falling back to the detail page's own pageSize and pageNo so the list page can be
		// restored later.
		if(pageSizeList == null || "".equals(pageSizeList)){
			pageSizeList = pageSize.toString();
			model.addAttribute("pageSizeList",pageSizeList);
		}
		if(pageNoList == null || "".equals(pageNoList)){
			pageNoList = pageNo.toString();
			model.addAttribute("pageNoList",pageNoList);
		}
		String promSubjNo = "";
		String promNo = request.getParameter("promNo");
		Page<PromMgVO> page = new Page<PromMgVO>();
		PaginationSettings ps = new PaginationSettings();
		PromMgVO promART = new PromMgVO();
		promART.setPromNo(promNo);
		// Page 1 with 10000 rows fetches every unit of the promotion in one call; units beyond
		// that count would not appear.
		ps.setPageNo(1);
		ps.setPageSize(10000);
		Ordering order1 = new Ordering(false, "t.creatDate");
		Ordering order2 = new Ordering(false, "t.chngDate");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);
		olist.add(order2);
		ps.setOrderBy(olist);
		PaginationResult paginationResult = pmARTService.getARTPageList(ps, promART);
		//unit 信息
		List<Object> jsonArray = new ArrayList<Object>();
		// With no unit rows, promMgVO and promSubjNo are never set, and initJsonArray is written
		// as an empty JSON array.
		if (paginationResult.getData().size() > 0) {
			page.setResult(paginationResult.getData());
			// The first unit row supplies the header fields (subject, dates, promotion type) shown
			// for the whole promotion.
			PromMgVO pmvd = (PromMgVO) paginationResult.getData().get(0);
			promSubjNo = pmvd.getSubjNo().toString();
			PromMgVO  pmvdSubj = new PromMgVO();
			pmvdSubj.setSubjNo(pmvd.getSubjNo());
			PaginationSettings pssuppler = new PaginationSettings();
	        // page is freshly created, so this is its default page number; the 10000-row size is
	        // what makes the store lookup fetch everything.
	        pssuppler.setPageNo(page.getPageNo());
	        pssuppler.setPageSize(10000);
			Ordering ordersuppler = new Ordering(true, "t.storeNo");
			List<Ordering> olistsuppler = new ArrayList<Ordering>();
			olistsuppler.add(ordersuppler);
			pssuppler.setOrderBy(olistsuppler);
			// A single query returns the store rows for every unit of the subject; the nested loop
			// below splits them by unit instead of querying once per unit.
			supplerList = pmARTService.getARTListBySubjNo(pmvdSubj,pssuppler);
			model.addAttribute("promSubjNo", promSubjNo);
			checkPromIsEnd(pmvd);
			checkPromIsStart(pmvd);
			model.addAttribute("promMgVO",pmvd);
			// For each unit row, the loop builds a map of unit fields plus storeArray. storeArray
			// holds the store rows whose unitNo and unitType both equal the unit's, so a store row
			// is placed once per matching unit row. The cost is units times store rows
			// comparisons.
			for(int i=0;i<paginationResult.getData().size();i++){
				PromMgVO jsonUnitpmv = (PromMgVO) paginationResult.getData().get(i);
				Map<String, Object> jsonUnit = new HashMap<String, Object>();
				List<Object> jsonItemArray = new ArrayList<Object>();
				String JsonUnitNo =  jsonUnitpmv.getUnitNo();
				String jsonUnitType = jsonUnitpmv.getUnitType();
				String jsonUnitCatlgId = jsonUnitpmv.getCatlgId().toString();
				jsonUnit.put("unitNo", JsonUnitNo);
				jsonUnit.put("unitType", jsonUnitType);
				jsonUnit.put("catlgId", jsonUnitCatlgId);
				jsonUnit.put("unitNoName", jsonUnitpmv.getUnitName());
				jsonUnit.put("unitTypeName", jsonUnitpmv.getUnitTypeName());
				//store 信息
				for(int j=0; j< supplerList.size();j++){
					PromMgVO jsonItempmv = (PromMgVO) supplerList.get(j);
					Map<String, Object> jsonItem = new HashMap<String, Object>();
					String JsonItemUnitNo = jsonItempmv.getUnitNo();
					String jsonItemUnitType = jsonItempmv.getUnitType();
					// equals is called on the unit row's values, so a unit row with a null unitNo
					// or unitType throws NullPointerException here.
					if(JsonUnitNo.equals(JsonItemUnitNo) && jsonUnitType.equals(jsonItemUnitType)){
						jsonItem.put("storeNo", jsonItempmv.getStoreNo());
						jsonItem.put("itemNo", jsonItempmv.getItemNo());
						jsonItem.put("normBuyPrice", jsonItempmv.getNormBuyPrice());
						jsonItem.put("normSellPrice", jsonItempmv.getNormSellPrice());
						jsonItem.put("itemName", jsonItempmv.getItemName());
						jsonItem.put("status", jsonItempmv.getStatus());
						jsonItem.put("promSupNo", jsonItempmv.getStMainSupNo());
						jsonItem.put("mainComName", jsonItempmv.getMainComName());
						jsonItem.put("storeName", jsonItempmv.getStoreName());
						jsonItem.put("netCost", jsonItempmv.getNetCost());
						jsonItem.put("sellVat", jsonItempmv.getVat());
						jsonItem.put("statusName", jsonItempmv.getItemStatusName());
						jsonItem.put("unitType", jsonItemUnitType);
						jsonItem.put("unitNo", JsonItemUnitNo);
						jsonItem.put("buyPriceLimit", jsonItempmv.getBuyPriceLimit());
						jsonItem.put("buyWhen", jsonItempmv.getBuyWhen());
						// Types "1" and "3" have a promotional sell price, so price cut and net
						// margin are computed; other types show only the promotional buy price.
						if("1".equals(pmvd.getPricePromType())||"3".equals(pmvd.getPricePromType())){
							// These getters are unboxed to double, so normSellPrice,
							// promSellPrice, vat and netCost must be non-null for types "1" and
							// "3".
							double normSellPrice = jsonItempmv.getNormSellPrice();
							double promSellPrice = jsonItempmv.getPromSellPrice();
							double vat = jsonItempmv.getVat();
							double netCost = jsonItempmv.getNetCost();
							double netProfit =0.00d;
							double priceRange =0.00d;
							if(normSellPrice!=0){
								// Price cut is the percentage drop from normal to promotional sell
								// price, rounded to two decimals by scaling by 100, rounding and
								// scaling back. For example 10.00 falls to 8.50, giving 15.0; a
								// raw 12.3456 becomes 1234.56, rounds to 1235 and returns 12.35.
								priceRange = (normSellPrice-promSellPrice)/normSellPrice*100;
								priceRange = Math.round(priceRange*100.00)/100.00;
							}
							if(promSellPrice!=0){
								// Net margin removes VAT from the promotional sell price first,
								// then takes (net price − net cost) / net price × 100. For example
								// 11.30 with VAT 13 gives a net price of 10.00; with net cost 8.00
								// the margin is 20.0. A zero sell price skips the division and
								// leaves 0.
								netProfit = (promSellPrice/(1+vat/100)-netCost)/(promSellPrice/(1+vat/100))*100;
								netProfit = Math.round(netProfit*100.00)/100.00;
							}
							jsonItem.put("priceCut", priceRange);
							jsonItem.put("netMaori", netProfit);
							//类型3不显示促销采购价
							if("3".equals(pmvd.getPricePromType())){
								jsonItem.put("promBuyPrice", "");
							}else{
								jsonItem.put("promBuyPrice", jsonItempmv.getPromBuyPrice());
							}
							jsonItem.put("promSellPrice", jsonItempmv.getPromSellPrice());
						}else{
							jsonItem.put("priceCut", "");
							jsonItem.put("netMaori", "");
							jsonItem.put("promBuyPrice", jsonItempmv.getPromBuyPrice());
							jsonItem.put("promSellPrice", "");
						}
						jsonItemArray.add(jsonItem);
					}
				}
				jsonUnit.put("storeArray",	jsonItemArray);
				jsonArray.add(jsonUnit);
			}
		}
		// The nested list is serialized once into a JSON string that the page script reads
		// directly.
		model.addAttribute("initJsonArray", JsonUtil.java2json(jsonArray));
		model.addAttribute("page", page);
		model.addAttribute("paramArray", arrayStr.substring(0, arrayStr.length()-1));
		return "promotion/promoManagement/ART/ARTPromoDetail";
	}

	/**
	 * 修改采购价格促销信息
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/editARTPromo")
	public String editARTPromo(HttpServletRequest request, Model model) throws Exception {
		// Loads one promotion for the edit page. It reads the unit rows, derives the editable date
		// bounds from the first row, and fetches store rows per unit, while checkARTPromIsStart
		// puts lock flags in the model.
		String promNo = request.getParameter("promNo");
		String paramArrayJson = request.getParameter("paramArrayJson");
		List<PromMgVO> supplerList = new ArrayList<PromMgVO>();
		List<Object> initDataList = new ArrayList<Object>();
		List<PromMgVO> unitList = new ArrayList<PromMgVO>();
		Page<PromMgVO> page = new Page<PromMgVO>();
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		PaginationSettings ps = new PaginationSettings();
		PromMgVO promART = new PromMgVO();
		// page is new, so ps gets its default page number; with size 10000 that returns all units
		// at once.
		ps.setPageNo(page.getPageNo());
		ps.setPageSize(10000);
		Ordering order1 = new Ordering(false, "t.creatDate");
		Ordering order2 = new Ordering(false, "t.chngDate");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);
		olist.add(order2);
		ps.setOrderBy(olist);
		promART.setPromNo(promNo);
		PaginationResult paginationResult = pmARTService.getARTPageList(ps,
				promART);
		// The store query settings are built once, outside the loop, and reused for every unit's
		// lookup.
		if (paginationResult.getData().size() > 0) {
			PaginationSettings pssuppler = new PaginationSettings();
	        pssuppler.setPageNo(page.getPageNo());
	        pssuppler.setPageSize(10000);
			Ordering ordersuppler = new Ordering(true, "t.storeNo");
			List<Ordering> olistsuppler = new ArrayList<Ordering>();
			olistsuppler.add(ordersuppler);
			pssuppler.setOrderBy(olistsuppler);
			for(int i=0;i<paginationResult.getData().size();i++){
				Map<String, Object> initDataMap = new HashMap<String, Object>();
				PromMgVO pmvd = (PromMgVO) paginationResult.getData().get(i);
				//判断是否可以修改时间
				checkARTPromIsStart(model,pmvd);
				//unit
				unitList.add(pmvd);
				// Header fields and date limits come only from the first unit row and are sent as
				// a one-element JSON array under promMgVO.
				if(i==0){//基本信息只取第一条
					Map<String, Object> basicInfoMap = new HashMap<String, Object>();
					List<Object> basiceArray = new ArrayList<Object>();
					// subjNo and catlgId are converted with toString(), so the first row must
					// carry both or this throws NullPointerException.
					basicInfoMap.put("subjNo", pmvd.getSubjNo().toString());
					basicInfoMap.put("buyBeginDate", pmvd.getBuyBeginDate() == null?"":DateUtils.parseDate2Str(pmvd.getBuyBeginDate(), "yyyy-MM-dd"));
					basicInfoMap.put("buyEndDate", pmvd.getBuyEndDate() == null?"":DateUtils.parseDate2Str(pmvd.getBuyEndDate(), "yyyy-MM-dd"));
					basicInfoMap.put("promBeginDate", pmvd.getPromBeginDate() == null?"":DateUtils.parseDate2Str(pmvd.getPromBeginDate(), "yyyy-MM-dd"));
					basicInfoMap.put("promEndDate", pmvd.getPromEndDate() == null?"":DateUtils.parseDate2Str(pmvd.getPromEndDate(), "yyyy-MM-dd"));
					basicInfoMap.put("promType", pmvd.getPricePromType());
					basicInfoMap.put("promTypeName", pmvd.getPricePromName());
					basicInfoMap.put("catlgId", pmvd.getCatlgId().toString());
					basicInfoMap.put("catlgName", pmvd.getCatlgName());
					basicInfoMap.put("subjName", pmvd.getSubjName());
					// Two thresholds are built as yyyy-MM-dd strings: tomorrow and the day after
					// tomorrow. They become the earliest dates the edit page offers.
					Date nowDate = new Date();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Calendar cc = Calendar.getInstance();
					cc.setTime(nowDate);
					cc.add(Calendar.DATE, 1);
					Calendar c = Calendar.getInstance();
					c.add(Calendar.DATE, 2);
					String compareDateStr = formatter.format(cc.getTime());
					String compareAnotherDateStr = formatter.format(c.getTime());
					// Parsing the formatted string gives tomorrow at midnight, which is what the
					// stored begin dates are compared against.
					Date compareDate = DateUtils.parseDate(compareDateStr,"yyyy-MM-dd");
					// nowDate goes into the request scope rather than the model, so the view reads
					// it as a request attribute.
					request.setAttribute("nowDate", formatter.format(nowDate));
					if(pmvd.getBuyBeginDate()!=null){
						// If the stored buy begin date is exactly tomorrow at midnight, tomorrow
						// stays selectable so the current value remains valid; any other or
						// missing date sets the minimum to the day after tomorrow. For example, on
						// day 10 a begin date of day 11 gives a minimum of day 11, and a begin
						// date of day 14 gives a minimum of day 12.
						if(pmvd.getBuyBeginDate().compareTo(compareDate)==0){
							basicInfoMap.put("minBuyDate", compareDateStr);
						}else{
							basicInfoMap.put("minBuyDate", compareAnotherDateStr);
						}
					}else{
						basicInfoMap.put("minBuyDate", compareAnotherDateStr);
					}
					if(pmvd.getPromBeginDate()!=null){
						// Same rule for the promotion begin date: tomorrow only when the stored
						// date equals it exactly, otherwise the day after tomorrow.
						if(pmvd.getPromBeginDate().compareTo(compareDate)==0){
							basicInfoMap.put("minPromDate", compareDateStr);
						}else{
							basicInfoMap.put("minPromDate", compareAnotherDateStr);
						}
					}else{
						basicInfoMap.put("minPromDate", compareAnotherDateStr);
					}
					basiceArray.add(basicInfoMap);
					model.addAttribute("promMgVO", JsonUtil.java2json(basiceArray));
				}
				// Unlike the detail page, store rows are fetched per unit by subject plus unit
				// number, one facade call per unit row.
				PromMgVO  pmvdSubj = new PromMgVO();
				pmvdSubj.setSubjNo(pmvd.getSubjNo());
				pmvdSubj.setUnitNo(pmvd.getUnitNo());
				supplerList = pmARTService.getARTListBySubjNo(pmvdSubj,pssuppler);
				initDataMap.put("unitNo", pmvd.getUnitNo());
				// datas already holds a JSON string, so when initDataList is serialized it appears
				// as a string value that the page must parse a second time.
				initDataMap.put("datas",JsonUtil.java2json(supplerList));
				initDataList.add(initDataMap);
			}
		}
		model.addAttribute("itemStoreList", JsonUtil.java2json(initDataList));
		model.addAttribute("unitList", JsonUtil.java2json(unitList));
		model.addAttribute("paramArrayJson", paramArrayJson);
		return "promotion/promoManagement/ART/ARTPromoEdit";
	}
	
	/**
	 * 	新增采购价格促销信息
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/createARTPromo")
	public String createARTPromo(Model model) {
		// get(0) requires getSectionInfo to return at least one row, or this throws
		// IndexOutOfBoundsException; only that first row is used as the section for a new
		// promotion.
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		PromMgVO pmvClag = (PromMgVO) pmARTService.getSectionInfo().get(0);
		model.addAttribute("catlg",pmvClag);
		return "promotion/promoManagement/ART/ARTPromoCreate";
	}
	
	/**
	 * 商品单元查询 查询界面
	 * @param model
	 * @param page
	 * @param request
	 * @return
	 */
	@RequestMapping("/showUnitWin")
	public String showUnitWin(Model model,Page<ItemClusterVO> page,HttpServletRequest request) {
		// Opens the unit picker popup. The handler queries nothing itself; it passes the caller's
		// criteria into the model so the popup can run its own search.
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		
		String isSearch = request.getParameter("isSearch");
		String unitType = request.getParameter("unitType");
		String catlgId = request.getParameter("catlgId");
		String promType = request.getParameter("promType");
		String buyStartDate = request.getParameter("buyStartDate");
		String buyEndDate = request.getParameter("buyEndDate");
		String promStartDate = request.getParameter("promStartDate");
		String promEndDate = request.getParameter("promEndDate");
		String promNo = request.getParameter("promNo");
		String singleUnitNo = request.getParameter("singleUnitNo");
		
		if(singleUnitNo != null && !"".equals(singleUnitNo)){
			// singleUnitNo is a JSON object whose "singleUnitNo" key holds a list. The raw JSON
			// text is passed back only when that list is non-empty; otherwise the model gets an
			// empty string.
			Map<String,List<Object>> singleUnitNoMap = (Map<String, List<Object>>) JsonUtil.json2java(singleUnitNo,Map.class); 
			List<Object> singleUnitNoList = singleUnitNoMap.get("singleUnitNo");
			if(singleUnitNoList != null && singleUnitNoList.size() > 0){
				model.addAttribute("singleUnitNo",singleUnitNo);
			}else{
				model.addAttribute("singleUnitNo","");
			}
		}else{
			model.addAttribute("singleUnitNo","");
		}
		
		// isSearch is copied only when it equals "yes"; for any other value the attribute is left
		// out.
		if(isSearch != null && "yes".equals(isSearch)){
			model.addAttribute("isSearch","yes");
		}
		model.addAttribute("buyStartDate",buyStartDate);
		model.addAttribute("buyEndDate",buyEndDate);
		model.addAttribute("promStartDate",promStartDate);
		model.addAttribute("promEndDate",promEndDate);
		model.addAttribute("unitType",unitType);
		model.addAttribute("catlgId",catlgId);
		// The request's promType is exposed under the key pricePromType, which is the name the
		// shared picker view reads.
		model.addAttribute("pricePromType",promType);
		model.addAttribute("promNo",promNo);
		// flag "promART" tells the shared query view which promotion screen opened it.
		model.addAttribute("flag","promART");
		return "promotion/promoManagement/query/showUnitWin";
	}
	
	
	/**
	 * 商品单元查询 查询部类界面
	 * @return
	 */
	@RequestMapping(value = "/showCatlgWin")
	public String showCatlgWin() {
		return "promotion/promoManagement/query/showCatlgWin";
	}
	
	/**
	 * 商品单元查询 查询商品界面 
	 * @param model
	 * @param itemsValue
	 * @param request
	 * @return 
	 * @throws ParseException 
	 */
	@RequestMapping("/showARTDeleteItemsList")
	public String showDeleteItemsList(Model model,Integer[] itemsValue,HttpServletRequest request) throws ParseException {
		// Lists the items of a unit that can still be chosen, using the ART condition path. The
		// already-chosen item numbers are sent as exclusions and the dates and current promotion
		// number go into an ArtParameterCond.
		Map<Object,Object> unitItemMap = new HashMap<Object, Object>();
		String buyStartDate = request.getParameter("buyStartDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promStartDate = request.getParameter("promStartDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		String promType = request.getParameter("promType");
		String promNo = request.getParameter("promNo");
		String unitType = request.getParameter("unitType");
		
		List<Object> itemList = new ArrayList<Object>();
		// Collections.addAll needs a non-null array, so itemsValue must be sent, even if it is
		// empty.
		Collections.addAll(itemList, itemsValue);
		ArtParameterCond  artParameterCond  = new  ArtParameterCond();
		if (StringUtils.isNotEmpty(buyStartDate)) {
			artParameterCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			artParameterCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promStartDate)) {
			artParameterCond.setSalesBeginDate(DateUtils.parseDate(promStartDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			artParameterCond.setSalesEndDate(DateUtils.parseDate(promEndDate));
		}
		
		if(StringUtils.isNotEmpty(promNo)){
			// The promotion being edited is passed as an exclusion, so its own records are left
			// out of the search.
			artParameterCond.setExcludePromNo(promNo);
		}
		if(StringUtils.isNotEmpty(unitNo)){
			artParameterCond.setUnitNo(unitNo);
		}
		if(StringUtils.isNotEmpty(catlgId)){
			artParameterCond.setSectionId(catlgId);
		}
		if(StringUtils.isNotEmpty(unitType)){
			// Integer.valueOf throws NumberFormatException if unitType is not numeric.
			artParameterCond.setUnitType(Integer.valueOf(unitType));
		}
		// Only the "items" entry of the returned map is used here; getUnitItemsMap also adds the
		// status range for promType and project labels 1 and 2 to the condition.
		unitItemMap = getUnitItemsMap(itemList,promType,artParameterCond);
		model.addAttribute("itemList",unitItemMap.get("items"));
		model.addAttribute("flag","promART");
		// basiecInfo is "unitNo-unitType" as received; absent values render as the text "null".
		model.addAttribute("basiecInfo",unitNo+"-"+unitType);
		return "promotion/promoManagement/query/showDeleteItemsList";
	}
	
	/**
	 * 商品单元查询 查询商品界面 控制前台显示
	 * @param model
	 * @param unitNo
	 * @param itemsValue
	 * @param catlgId
	 * @param flag
	 * @param unitType
	 * @param promType
	 * @return
	 */
	@RequestMapping(value = "/showDeleteItemsList")
	public String showDeleteItemsList(Model model,Integer unitNo,Integer[] itemsValue,Integer catlgId ,String flag,Integer unitType,String promType ) {
		// Item picker built directly on the items facade. The chosen items are excluded, and the
		// statuses and buy methods depend on whether flag is "ART".
		List<Integer> itemList = new ArrayList<Integer>(); 
		Collections.addAll(itemList, itemsValue);
		
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		Page<ItemStoreInfoVO> page = new Page<ItemStoreInfoVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "itemNo");	
    	List<Ordering> olist= new ArrayList<Ordering>();                  
        olist.add(order);                                   
        pageSettings.setOrderBy(olist);
        List<Integer> listNo  = new ArrayList<Integer>();
        // unitType is unboxed here, so a missing unitType throws NullPointerException. For type 0
        // the unit number is itself an item number and is added to the exclusions; otherwise it
        // becomes the cluster filter.
        if(unitType == 0){
			itemList.add(unitNo);
		}else{
			searchItemVO.setClstrId(unitNo);
		}
		searchItemVO.setSectionId(catlgId);
		// The "ART" path takes its status range from getItemNoStatusList and allows buy methods 2
		// and 1. Every other flag excludes process types 2, 4, 5, project labels 1, 2 and buy
		// method 2, and allows statuses 0 to 5.
		if(flag!=null&&"ART".equals(flag)){
			listNo = getItemNoStatusList(promType);
			//采购方式包含2、1
			List<Object> buyMethdList = new ArrayList<Object>();
			buyMethdList.add(2);buyMethdList.add(1);
			searchItemVO.setIncludeBuyMethd(buyMethdList);
		}else{
			//排除总部进程类型2、4、5
			List<Integer> HOprcssType = new ArrayList<Integer>();
			HOprcssType.add(2);HOprcssType.add(4);
			HOprcssType.add(5);
			searchItemVO.setExcludePrcssType(HOprcssType);
			//排除项目标签1、2
			List<Integer> promStatus = new ArrayList<Integer>();
			promStatus.add(1);promStatus.add(2);
			searchItemVO.setExcludeProjLabel(promStatus);
			//排除采购方式2
			List<Integer> buyStatus = new ArrayList<Integer>();
			buyStatus.add(2);
			searchItemVO.setExcludeBuyMethd(buyStatus);
			listNo.add(0);
			listNo.add(1);
			listNo.add(2);
			listNo.add(3);
			listNo.add(4);
			listNo.add(5);
		}
		// listNo stays empty only if flag is "ART" and getItemNoStatusList returns nothing, which
		// it cannot, so a status filter is always set.
		searchItemVO.setIncludeItemStatus(listNo);
		//排除已选商品
		if(itemList!=null&&itemList.size()>0){
			searchItemVO.setExcludeItemNo(itemList);
		}
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		// Page size 99999 loads all matching items in one page; the result is put into the model
		// unpaged.
		PaginationResult paginationResult = itemsService.searchItemBasicList(pageSettings, searchItemVO);
		jsonMap.put("total", paginationResult.getTotalCount());
		jsonMap.put("page", 1);
		jsonMap.put("row", paginationResult.getData());
		model.addAttribute("itemList",paginationResult.getData());
		return "promotion/promoManagement/query/showDeleteItemsList";
	}
	
	/**
	 * 商品单元查询 查询供应商界面
	 * @param request
	 * @param storeNos
	 * @param model
	 * @return
	 * @throws ParseException 
	 */
	@RequestMapping(value = "/showARTDeleteSupplerList")
	public String showARTDeleteSupplerList(HttpServletRequest request, Integer[] storeNos,Model model) throws ParseException {
		// Lists the stores of one item that are not yet chosen. storeNos holds the chosen ones and
		// becomes an exclusion on the HeadARTPromCond, and the date bounds and current promotion
		// number are added as well.
		String buyStartDate = request.getParameter("buyStartDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promStartDate = request.getParameter("promStartDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		String itemNo = request.getParameter("itemNo");
		String promType = request.getParameter("promType");
		String promNo = request.getParameter("promNo");
		
		List<Integer> storeList = new ArrayList<Integer>(); 
		List<Object> itemNoList = new ArrayList<Object>(); 
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		// storeNos must be non-null for Collections.addAll; an empty array still sets an empty
		// exclusion list.
		Collections.addAll(storeList, storeNos);
		HeadARTPromCond  headARTPromCond  = new  HeadARTPromCond();
		if (StringUtils.isNotEmpty(buyStartDate)) {
			headARTPromCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			headARTPromCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promStartDate)) {
			headARTPromCond.setPromBeginDate(DateUtils.parseDate(promStartDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			headARTPromCond.setPromEndDate(DateUtils.parseDate(promEndDate));
		}
		if(StringUtils.isNotEmpty(promNo)){
			headARTPromCond.setExcludePromNo(promNo);
		}
		itemNoList.add(itemNo);
		//排除已选的storeNo
		headARTPromCond.setExcludeStoreNo(storeList);
		// unitNo is passed as null, so no cluster filter is applied; the search is by item,
		// section and status only.
		artstoreList = getStoreInfoList(itemNoList, null, catlgId , promType , headARTPromCond);
		
		model.addAttribute("storelist",artstoreList);
		model.addAttribute("unitNo",unitNo);
		model.addAttribute("catlgId",catlgId);
		model.addAttribute("itemNo",itemNo);
		model.addAttribute("flag","promART");
		return "promotion/promoManagement/query/showDeleteSupplerList";
	}
	
	/**
	 * 商品单元查询 查询供应商界面 控制前台显示
	 * @param unitNo
	 * @param storeNos
	 * @param catlgId
	 * @param unitType
	 * @param itemNo
	 * @param model
	 * @param promType
	 * @return
	 */
	@RequestMapping(value = "/showDeleteSupplerList")
	public String showDeleteSupplerList(Integer unitNo,Integer[] storeNos,Integer catlgId ,Integer unitType,Integer itemNo,Model model,String promType) {
		// Store picker built on the items facade instead of the ART condition. It returns the
		// item's store rows, leaving out the stores already chosen.
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		List<Integer> storeList = new ArrayList<Integer>(); 
		Collections.addAll(storeList, storeNos);
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "storeNo");	
    	List<Ordering> olist= new ArrayList<Ordering>();                  
        olist.add(order);                                   
        pageSettings.setOrderBy(olist);
        searchItemVO.setSectionId(catlgId);
        // unitType is unboxed, so it must be sent. Type 0 clears the cluster filter; any other
        // type filters by cluster id and cluster type.
        if(unitType == 0){
			//unitType为0表示单品，清空clstrId
			searchItemVO.setClstrId(null);
		}else{
			searchItemVO.setClstrId(unitNo);
			searchItemVO.setClstrType(unitType);
		}
        List<Integer> statuList  = new ArrayList<Integer>();
		// "promHO" gets statuses 0 to 6 inclusive, seven values, the same range
		// getItemNoStatusList gives types "1" and "2".
		if("promHO".equals(promType)){
			//总部促销取状态0到6
			for (int statu=0;statu<=6;statu++) {
				statuList.add(statu);
			}
		}else{
			//其他促销按促销类型取状态
			statuList = getItemNoStatusList(promType);
		}
        List<Object> itemNoList =  new ArrayList<Object>(); 
        itemNoList.add(itemNo);
        searchItemVO.setIncludeItemStatus(statuList);
        searchItemVO.setIncludeItemNo(itemNoList);
		// The store exclusion is set only when at least one store was chosen, so an empty array
		// returns every store of the item.
		if(storeList.size() > 0){
			searchItemVO.setExcludeStoreNo(storeList);
		}
		PaginationResult paginationResult = itemsService.searchItemStoreInfoList(pageSettings, searchItemVO);
		List<Object> storelist = new ArrayList<Object>();
		// Rows are copied into a fresh list; a null data list from the facade yields an empty list
		// instead of failing.
		if ((paginationResult.getData() != null && paginationResult.getData().size() > 0)) {
			for(int i=0;i<paginationResult.getData().size();i++){
				ItemStoreInfoVO isiv = (ItemStoreInfoVO) paginationResult.getData().get(i);
				storelist.add(isiv);
			}
		}
		model.addAttribute("storelist",storelist);
		model.addAttribute("unitNo",unitNo);
		model.addAttribute("catlgId",catlgId);
		model.addAttribute("itemNo",itemNo);
		return "promotion/promoManagement/query/showDeleteSupplerList";
	}
	
	/**
	 * 供应商删除 查询供应商界面 控制前台显示
	 * @param storeData
	 * @param model
	 * @param promType
	 * @param unitNo
	 * @param catlgId
	 * @param unitType
	 * @param itemNo
	 * @return
	 */
	@RequestMapping(value = "/showStoreSupplerListPage")
	public String showStoreSupplerListPage(String storeData,Model model,String promType,Integer unitNo,Integer catlgId ,Integer unitType,Integer itemNo) {
		List<ItemStoreInfoVO> storelist = new ArrayList<ItemStoreInfoVO>();
		// storeData is a series of JSON objects joined by "--". Each piece is parsed separately,
		// so no object's text may contain "--", and storeData must be non-null.
		String[] json = storeData.split("--");
		for(String str : json){
			storelist.add((ItemStoreInfoVO)JsonUtil.json2java(str, ItemStoreInfoVO.class));
		}
		model.addAttribute("storelist",storelist);
		model.addAttribute("unitNo",unitNo);
		model.addAttribute("catlgId",catlgId);
		model.addAttribute("unitType",unitType);
		model.addAttribute("promType",promType);
		// show=1 tells the shared store list view to render in its display mode.
		model.addAttribute("show",1);
		return "promotion/promoManagement/ART/itemStoreList";
	}
	
	/**
	 * 	供应商删除 查询供应商界面 控制前台显示
	 * @param storeNos
	 * @param request
	 * @param model
	 * @return
	 * @throws ParseException 
	 */
	@RequestMapping(value = "/showSupplerList")
	@ResponseBody
	public Map<String,Object> showSupplerList(Integer[] storeNos,HttpServletRequest request,Model model) throws ParseException {
		// JSON counterpart of showARTDeleteSupplerList, differing in two ways. The given stores
		// become an inclusion, not an exclusion, and the date parameters are read as buyBeginDate
		// and promBeginDate instead of buyStartDate and promStartDate.
		Map<String, Object> map = new HashMap<String, Object>();
		String buyStartDate = request.getParameter("buyBeginDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promStartDate = request.getParameter("promBeginDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		String catlgId = request.getParameter("catlgId");
		String itemNo = request.getParameter("itemNo");
		String promType = request.getParameter("promType");
		String promNo = request.getParameter("promNo");
		
		List<Integer> storeList = new ArrayList<Integer>(); 
		List<Object> itemNoList = new ArrayList<Object>(); 
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		Collections.addAll(storeList, storeNos);
		HeadARTPromCond  headARTPromCond  = new  HeadARTPromCond();
		if (StringUtils.isNotEmpty(buyStartDate)) {
			headARTPromCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			headARTPromCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promStartDate)) {
			headARTPromCond.setPromBeginDate(DateUtils.parseDate(promStartDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			headARTPromCond.setPromEndDate(DateUtils.parseDate(promEndDate));
		}
		if(StringUtils.isNotEmpty(promNo)){
			headARTPromCond.setExcludePromNo(promNo);
		}
		itemNoList.add(itemNo);
		// An empty storeNos array sets an empty inclusion list; how the facade treats an empty
		// inclusion is decided there.
		headARTPromCond.setIncludeStoreNo(storeList);
		artstoreList = getStoreInfoList(itemNoList, null, catlgId , promType , headARTPromCond);
		for (int artstoreIndex = 0; artstoreIndex < artstoreList.size();
				artstoreIndex++) {
			// Each returned row is stamped with the requested promType, so the caller can tell
			// which type the rows were checked against.
			artstoreList.get(artstoreIndex).setPricePromType(promType);
		}
		map.put("storelist", artstoreList);
		return map;
	}
	
	/**
	 * 	供应商删除 查询供应商界面 控制前台显示
	 * @param unitNo
	 * @param storeNos
	 * @param catlgId
	 * @param unitType
	 * @param itemNo
	 * @param model
	 * @param promType
	 * @return
	 */
	@RequestMapping(value = "/showSupplerList1")
	@ResponseBody
	public Map<String,Object> showSupplerList1(Integer unitNo,Integer[] storeNos,Integer catlgId ,Integer unitType,Integer itemNo,Model model,String promType) {
		// JSON counterpart of showDeleteSupplerList that returns only the chosen stores. Unlike
		// that method, a null storeNos is allowed and means no store filter.
		Map<String, Object> map = new HashMap<String, Object>();
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		List<Integer> storeList = new ArrayList<Integer>(); 
		if(storeNos != null){
			Collections.addAll(storeList, storeNos);
		}
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "storeNo");	
    	List<Ordering> olist= new ArrayList<Ordering>();                  
        olist.add(order);                                   
        pageSettings.setOrderBy(olist);
        searchItemVO.setSectionId(catlgId);
        // unitType is unboxed and must be sent; 0 means a single item, so no cluster filter is
        // set.
        if(unitType == 0){
			//unitType为0表示单品，清空clstrId
			searchItemVO.setClstrId(null);
		}else{
			searchItemVO.setClstrId(unitNo);
			searchItemVO.setClstrType(unitType);
		}
        List<Integer> statuList  = new ArrayList<Integer>();
		if("promHO".equals(promType)){
			//总部促销取状态0到6
			for (int statu=0;statu<=6;statu++) {
				statuList.add(statu);
			}
		}else{
			//其他促销按促销类型取状态
			statuList = getItemNoStatusList(promType);
		}
        List<Integer> itemNoList = new ArrayList<Integer>();
        itemNoList.add(itemNo);
        searchItemVO.setIncludeItemStatus(statuList);
        searchItemVO.setIncludeItemNo(itemNoList);
        //只查所选的storeNo
		if(storeList.size() > 0){
			searchItemVO.setIncludeStoreNo(storeList);
		}
		PaginationResult paginationResult = itemsService.searchItemStoreInfoList(pageSettings, searchItemVO);
		List<ItemStoreInfoVO> storelist = new ArrayList<ItemStoreInfoVO>();
		if ((paginationResult.getData() != null && paginationResult.getData().size() > 0)) {
			for(int i=0;i<paginationResult.getData().size();i++){
				ItemStoreInfoVO isiv = (ItemStoreInfoVO) paginationResult.getData().get(i);
				storelist.add(isiv);
			}
		}
		map.put("storelist", storelist);
		return map;
	}
	
	/**
	 * 根据商品获取对应供应商信息
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/getSupplierByItemNo")
	@ResponseBody
	public Map<String,Object> getSupplierByItemNo(HttpServletRequest request, Model model) {
		// subjNo and itemNo are passed as raw strings; the facade decides how to match them,
		// including when they are missing.
		Map<String, Object> map = new HashMap<String, Object>();
		String subjNo = request.getParameter("subjNo");
		String itemNo = request.getParameter("itemNo");
		PromMgARTFacade pmARTService = ServiceUtil.getService("promMgARTFacade", PromMgARTFacade.class);
		List<ItemStoreSupplierVO> supplierList = pmARTService.getSupplierByItemNo(itemNo, subjNo);
		map.put("supplierList", supplierList);
		return map;
	}
	
	/**
	 * 根据单元得到单元里面的商品集合
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/getItemsBy")
	@ResponseBody
    public Map<String,Object> getItemsBy( HttpServletRequest request, Model model) {
		Map<String, Object> map = new HashMap<String, Object>();
		String unitType = request.getParameter("unitType");
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		// An empty promType is non-null and not "1" or "2", so getItemsNoPageList filters on
		// statuses 0 to 8.
		PaginationResult paginationResult = getItemsNoPageList(unitType, unitNo, catlgId,"");
		map.put("itemsList", paginationResult.getData());
		return map;
	}

	/**
	 * 	根据商品得到对应的供应商集合
	 * @param request
	 * @param model
	 * @param itemsNoArray
	 * @return
	 */
	@RequestMapping(value = "/ItemsStoreInfoBy")
	@ResponseBody
	public Map<String,Object> ItemsStoreInfoBy(HttpServletRequest request,Model model,String[] itemsNoArray) throws ParseException {
		// Returns the store rows for a set of items as a JSON string, checked against the given
		// date ranges, with the current promotion excluded.
		Map<String,Object> map = new HashMap<String,Object>();
		String ItemNo = request.getParameter("ItemNo");
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		String promType = request.getParameter("promType");
		String unitType = request.getParameter("unitType");
		String buyBeginDate = request.getParameter("buyBeginDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promBeginDate = request.getParameter("promBeginDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		
		String promNo = request.getParameter("promNo");
		
		List<Object> itemNoList = new ArrayList<Object>();
		// The itemsNoArray array takes precedence. Only when it is absent or empty is the single
		// ItemNo parameter used, and that may add a null entry.
		if(itemsNoArray != null && itemsNoArray.length > 0 ){
			for(int i=0;i<itemsNoArray.length;i++){
				itemNoList.add(itemsNoArray[i]);
			}
		}else{
			itemNoList.add(ItemNo);
		}
		HeadARTPromCond  headARTPromCond  = new  HeadARTPromCond();
		ArtParameterCond  artParameterCond  = new ArtParameterCond();
		if (StringUtils.isNotEmpty(buyBeginDate)) {
			headARTPromCond.setBuyBeginDate(DateUtils.parseDate(buyBeginDate));
			artParameterCond.setBuyBeginDate(DateUtils.parseDate(buyBeginDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			headARTPromCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
			artParameterCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promBeginDate)) {
			headARTPromCond.setPromBeginDate(DateUtils.parseDate(promBeginDate));
			artParameterCond.setSalesBeginDate(DateUtils.parseDate(promBeginDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			headARTPromCond.setPromEndDate(DateUtils.parseDate(promEndDate));
			artParameterCond.setSalesEndDate(DateUtils.parseDate(promEndDate));
		}
		if(StringUtils.isNotEmpty(unitType)){
			artParameterCond.setUnitType(Integer.valueOf(unitType));
		}
		if(StringUtils.isNotEmpty(unitNo)){
			artParameterCond.setUnitNo(unitNo);
		}
		if(StringUtils.isNotEmpty(catlgId)){
			artParameterCond.setSectionId(catlgId);
		}
		if(StringUtils.isNotEmpty(promNo)){
			headARTPromCond.setExcludePromNo(promNo);
		}
		// Passing unitNo lets getStoreInfoList add a cluster filter when it is non-empty; it also
		// sets section, status and project-label filters on headARTPromCond.
		List<HeadARTPromVO> artstoreList = getStoreInfoList(itemNoList, unitNo, catlgId , promType , headARTPromCond);
		map.put("storeList", JsonUtil.java2json(artstoreList));
		return map;
	}
	
	/**
	 * 采购价格促销更新保存
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping(value = "/saveARTInfo")
	@ResponseBody
	public Map<String,Object> saveARTInfo( HttpServletRequest request, Model model) throws Exception {
		// Builds every promotion record from the page's JSON and saves it as a create or an
		// update. The JSON has four parts: basicInfo (dates, type, section, subject, number),
		// units (unitNo and unitType), unitItems keyed by unit number, and itemStores keyed by
		// item number, each keyed entry holding its list under "data".
		SimpleDateFormat   sdf      =   new   SimpleDateFormat(   "yyyy-MM-dd HH:mm:ss");
		// Formatting and parsing back drops milliseconds, and the same nowDate is used as create
		// and change time on every record in the save.
		Date   nowDate  =  sdf.parse(sdf.format(new Date()));
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		String artSaveParamJsonStr = request.getParameter("artSaveOrUpdateParamJsonStr");
		String toDoFlag = request.getParameter("toDoFlag");
		Map<String, Object> rootMap = (Map<String, Object>) JsonUtil.json2java(artSaveParamJsonStr,Map.class);
		Map<String, Object> basicInfoMap = (Map<String, Object>) rootMap.get("basicInfo");
		String promBeginDate = MapUtils.getString(basicInfoMap , "promBeginDate");//售价开始时间
		String promEndDate = MapUtils.getString(basicInfoMap , "promEndDate");//售价结束时间
		String buyBeginDate = MapUtils.getString(basicInfoMap , "buyBeginDate");//采购开始时间
		String buyEndDate = MapUtils.getString(basicInfoMap , "buyEndDate");//采购结束时间
		String catlgId = MapUtils.getString(basicInfoMap , "catlgId");//部类id
		String pricePromType = MapUtils.getString(basicInfoMap , "pricePromType");//促销类型
		String subjName = MapUtils.getString(basicInfoMap , "subjName");//主题
		String promNo = MapUtils.getString(basicInfoMap , "promNo");//促销编号
		Date saveBuyBeginDate = null;
		Date saveBuyEndDate = null;
		Date savePromBeginDate = null;
		Date savePromEndDate = null;
		//新建时生成促销编号：1 + 两位年份 + 序号
		if(promNo==null||"".equals(promNo)){
			String promNoYearStr = DateUtils.parseDate2Str(new Date(), "yyyy");
			promNo = "1"+promNoYearStr.substring(2, promNoYearStr.length())+pmARTService.getARTPromNo();
		}
		// Each date pair is parsed only when both of its ends are present; otherwise both stay
		// null and are stored as null, as with a type that has no promotion sell period.
		if((promBeginDate != null && promEndDate != null)&&!"".equals(promBeginDate)&&!"".equals(promEndDate)){
			savePromBeginDate = DateUtils.parseDate(promBeginDate,"yyyy-MM-dd");
			savePromEndDate = DateUtils.parseDate(promEndDate,"yyyy-MM-dd");
		}
		if((buyBeginDate != null && buyEndDate != null)&&!"".equals(buyBeginDate)&&!"".equals(buyEndDate)){
			saveBuyBeginDate = DateUtils.parseDate(buyBeginDate,"yyyy-MM-dd");
			saveBuyEndDate = DateUtils.parseDate(buyEndDate,"yyyy-MM-dd");
		}
		List<FreePromUnitBySt> savePromUnitSetByList = new ArrayList<FreePromUnitBySt>();
		List<PromStoreItem> savePromItemList = new ArrayList<PromStoreItem>();
		List<Map<String, Object>> unitList = (List<Map<String, Object>>)rootMap.get("units");
		// Records are built unit by unit. Each item-store pair always yields one PromStoreItem,
		// and each distinct store within a unit also yields one FreePromUnitBySt, plus one store-0
		// record per unit.
		for (Map<String, Object> unitMap : unitList) {
			Integer unitNo = MapUtils.getInteger(unitMap , "unitNo");//单元号
			Integer unitType = MapUtils.getInteger(unitMap , "unitType");//单元类型
			//获取商品信息
			List<Map<String, Object>> unitItemsList = (List<Map<String, Object>>)((Map<String, Object>)((Map<String, Object>)rootMap.get("unitItems")).get(unitNo.toString())).get("data");
			List<Integer> storeNoList = new ArrayList<Integer>();
			// This counter limits the store-0 unit record to one per unit; it resets for each
			// unit.
			int freepromUnitStZoreFlag = 0;
			for (Map<String, Object> unitItemsMap : unitItemsList) {
				Integer itemNo = MapUtils.getInteger(unitItemsMap, "itemNo");//商品id
				//获取供应商信息
				List<Map<String, Object>> ItemStoreList = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) rootMap.get("itemStores")).get(itemNo.toString()))
						.get("data");
				for(Map<String, Object> itemStoreMap : ItemStoreList){
					PromStoreItem storeItem = PromStoreItem.Factory.newInstance();
					FreePromUnitBySt freepromUnitSt = FreePromUnitBySt.Factory.newInstance();
					PromStoreItemPK promStoreItemPk = new PromStoreItemPK();
					Integer promSupNo = MapUtils.getInteger(itemStoreMap, "stMainSupNo");//促销供应商
					Integer storeNo = MapUtils.getInteger(itemStoreMap, "storeNo");
					Double normBuyPrice = MapUtils.getDouble(itemStoreMap, "normBuyPrice");//采购价
					Double normSellPrice = MapUtils.getDouble(itemStoreMap, "normSellPrice");//售价
					// A missing promotional price is saved as 0, not null; the normal prices are
					// passed through, null included.
					Double promBuyPrice = MapUtils.getDouble(itemStoreMap, "promBuyPrice") == null ? 0d:MapUtils.getDouble(itemStoreMap, "promBuyPrice");//促销采购价
					Double promSellPrice = MapUtils.getDouble(itemStoreMap, "promSellPrice") == null ? 0d:MapUtils.getDouble(itemStoreMap, "promSellPrice");//促销售价
					promStoreItemPk.setItemNo(itemNo);
					// Long.valueOf throws NumberFormatException if promNo is not numeric, which
					// aborts the save before any facade call.
					promStoreItemPk.setDmPromNo(Long.valueOf(promNo));
					promStoreItemPk.setStoreNo(storeNo);
					storeItem.setPromStoreItemPk(promStoreItemPk);
					storeItem.setMemo(subjName);
					storeItem.setPromParty("S");
					storeItem.setSchedPlanParty(3);
					storeItem.setPromUnitNo(unitNo);
					storeItem.setUnitType(unitType);
					storeItem.setPricePromType(Integer.valueOf(pricePromType));
					storeItem.setPromSupNo(promSupNo);
					storeItem.setNormBuyPrice(normBuyPrice);
					storeItem.setPromBuyPrice(promBuyPrice);
					storeItem.setNormSellPrice(normSellPrice);
					storeItem.setPromSellPrice(promSellPrice);
					storeItem.setCreatBy(SessionHelper.getCurrentStaffNo());
					storeItem.setCreatDate(nowDate);
					storeItem.setChngBy(SessionHelper.getCurrentStaffNo());
					storeItem.setChngDate(nowDate);
					storeItem.setSalesBeginDate(savePromBeginDate);
					storeItem.setSalesEndDate(savePromEndDate);
					storeItem.setBuyBeginDate(saveBuyBeginDate);
					storeItem.setBuyEndDate(saveBuyEndDate);
					storeItem.setPromRailcard(0);
					savePromItemList.add(storeItem);
					//每个storeNo在单元内只生成一条单元记录
					if(storeNoList.contains(storeNo)){
						continue;
					}else{
						storeNoList.add(storeNo);
					}
					PromUnitByStPK pubs = new PromUnitByStPK();
					pubs.setDmPromNo(Long.valueOf(promNo));
					pubs.setPromUnitNo(unitNo);
					pubs.setUnitType(unitType);
					pubs.setStoreNo(storeNo);
					freepromUnitSt.setPromUnitByStPk(pubs);
					freepromUnitSt.setCatlgId(Integer.valueOf(catlgId));
					freepromUnitSt.setPromParty("S");
					freepromUnitSt.setSchedPlanParty(3);
					freepromUnitSt.setPricePromType(Integer.valueOf(pricePromType));
					freepromUnitSt.setBuyBeginDate(saveBuyBeginDate);
					freepromUnitSt.setBuyEndDate(saveBuyEndDate);
					freepromUnitSt.setSalesBeginDate(savePromBeginDate);
					freepromUnitSt.setSalesEndDate(savePromEndDate);
					freepromUnitSt.setPromSupNo(promSupNo);
					// The supplier confirmation status is set to 2 only for types "1" and "2";
					// type "3" leaves it unset.
					if("2".equals(pricePromType)||"1".equals(pricePromType)){
						freepromUnitSt.setSupConfrmSttus(2);
					}
					freepromUnitSt.setSalesPlanSttus(2);
					freepromUnitSt.setMemo(subjName);
					freepromUnitSt.setCreatBy(SessionHelper.getCurrentStaffNo());
					freepromUnitSt.setCreatDate(nowDate);
					freepromUnitSt.setChngBy(SessionHelper.getCurrentStaffNo());
					freepromUnitSt.setChngDate(nowDate);
					savePromUnitSetByList.add(freepromUnitSt);
					//每个单元另加一条storeNo为0的记录
					if(freepromUnitStZoreFlag==0){
						FreePromUnitBySt freepromUnitStZore = FreePromUnitBySt.Factory.newInstance();
						PromUnitByStPK pubsZore = new PromUnitByStPK();
						pubsZore.setDmPromNo(Long.valueOf(promNo));
						pubsZore.setPromUnitNo(unitNo);
						pubsZore.setUnitType(unitType);
						pubsZore.setStoreNo(0);
						freepromUnitStZore.setPromUnitByStPk(pubsZore);
						freepromUnitStZore.setCatlgId(Integer.valueOf(catlgId));
						freepromUnitStZore.setPromParty("S");
						freepromUnitStZore.setBuyBeginDate(saveBuyBeginDate);
						freepromUnitStZore.setBuyEndDate(saveBuyEndDate);
						freepromUnitStZore.setSalesBeginDate(savePromBeginDate);
						freepromUnitStZore.setSalesEndDate(savePromEndDate);
						freepromUnitStZore.setPromSupNo(promSupNo);
						if("2".equals(pricePromType)||"1".equals(pricePromType)){
							freepromUnitStZore.setSupConfrmSttus(2);
						}
						freepromUnitStZore.setSchedPlanParty(3);
						freepromUnitStZore.setPricePromType(Integer.valueOf(pricePromType));
						freepromUnitStZore.setSalesPlanSttus(2);
						freepromUnitStZore.setMemo(subjName);
						freepromUnitStZore.setCreatBy(SessionHelper.getCurrentStaffNo());
						freepromUnitStZore.setCreatDate(nowDate);
						freepromUnitStZore.setChngBy(SessionHelper.getCurrentStaffNo());
						freepromUnitStZore.setChngDate(nowDate);
						savePromUnitSetByList.add(freepromUnitStZore);
						freepromUnitStZoreFlag ++;
					}
				}
			}
		}
		if("create".equals(toDoFlag)){
			pmARTService.addARTPromtion(savePromUnitSetByList,savePromItemList);
		}else{
			pmARTService.modifyARTPromtion(savePromUnitSetByList,savePromItemList,promNo);
		}
		// The success message is returned only after the facade call completes; any exception
		// along the way propagates instead.
		map.put("message", "保存成功！");
		return map;
	}
	
	/**
	 * 判断增加时供应商信息
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping(value = "/newGetARTJsonData")
	@ResponseBody
	public Map<String,Object> newGetARTJsonData(HttpServletRequest request,Model model) throws Exception {
		// Checks a unit before it is added. hasUnitFlag is 0 when the unit exists and has usable
		// items and stores (the rows then go out under list) and 1 otherwise; date overlap is
		// judged against other promotions, leaving out promNo.
		PromMgARTFacade pmARTService = ServiceUtil.getService("promMgARTFacade",PromMgARTFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		List<Object> itemNoList = new ArrayList<Object>();
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		List<ArtItemVO> itemList = new ArrayList<ArtItemVO>();
		Map<Object,Object> unitItemMap = new HashMap<Object,Object>();
		String unitType = request.getParameter("unitType");
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		String promType = request.getParameter("promType");
		
		String buyStartDate = request.getParameter("buyStartDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promStartDate = request.getParameter("promStartDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		String promNo = request.getParameter("promNo");
		String singleUnitNo = request.getParameter("singleUnitNo");
		List<Object> singleUnitNoList = new ArrayList<Object>();
		// singleUnitNo is a JSON object whose "singleUnitNo" list holds item numbers that
		// getUnitItemsMap excludes from the unit's items.
		if(singleUnitNo != null && !"".equals(singleUnitNo)){
			Map<String,List<Object>> singleUnitNoMap = (Map<String, List<Object>>) JsonUtil.json2java(singleUnitNo,Map.class); 
			singleUnitNoList = singleUnitNoMap.get("singleUnitNo");
		}
		HeadARTPromCond  headARTPromCond  = new  HeadARTPromCond();
		ArtParameterCond  artParameterCond  = new  ArtParameterCond();
		if (StringUtils.isNotEmpty(buyStartDate)) {
			headARTPromCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
			artParameterCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			headARTPromCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
			artParameterCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promStartDate)) {
			headARTPromCond.setPromBeginDate(DateUtils.parseDate(promStartDate));
			artParameterCond.setSalesBeginDate(DateUtils.parseDate(promStartDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			headARTPromCond.setPromEndDate(DateUtils.parseDate(promEndDate));
			artParameterCond.setSalesEndDate(DateUtils.parseDate(promEndDate));
		}
		if(StringUtils.isNotEmpty(promNo)){
			headARTPromCond.setExcludePromNo(promNo);
			artParameterCond.setExcludePromNo(promNo);
		}
		if(StringUtils.isNotEmpty(unitType)){
			artParameterCond.setUnitType(Integer.valueOf(unitType));
		}
		if(StringUtils.isNotEmpty(unitNo)){
			artParameterCond.setUnitNo(unitNo);
		}
		if(StringUtils.isNotEmpty(catlgId)){
			artParameterCond.setSectionId(catlgId);
		}
		// A null result means the unit number and type match no unit, so the response carries only
		// hasUnitFlag 1.
		PromMgVO promUnitNamePmv = pmARTService.getPromUnitNameBy(unitNo,unitType);
		if(promUnitNamePmv != null){
			// For a cluster unit, the unit's items (minus the excluded ones) are loaded first and
			// their item numbers drive the store search.
			if(!"0".equals(unitType)){
				unitItemMap = getUnitItemsMap(singleUnitNoList,promType,artParameterCond);
				itemList = (List<ArtItemVO>)unitItemMap.get("items");
				if(itemList != null && itemList.size() > 0){
					for (Iterator<ArtItemVO> it = itemList.iterator(); it.hasNext();) {
						ArtItemVO artItemVO = it.next();
						itemNoList.add(artItemVO.getItemNo());
					}
				}
			}else{
				//单品：unitNo即商品号
				headARTPromCond.setItemNo(unitNo);
				unitItemMap = getUnitItemsMap(null,promType,artParameterCond);
				itemNoList.add(unitNo);
				unitNo = "";
			}
			// With items found, the result depends on whether any store rows remain. With none, it
			// depends on whether the facade's "unit" entry carries a non-empty unit number.
			if(unitItemMap.get("items") != null && ((List<ArtItemVO>)unitItemMap.get("items")).size() > 0){
				artstoreList = getStoreInfoList(itemNoList, unitNo, catlgId , promType , headARTPromCond);
				if(artstoreList != null && artstoreList.size() > 0){
					map.put("list", artstoreList);
					map.put("unitName", promUnitNamePmv.getUnitName());
					map.put("unitItemMap", unitItemMap); 
					map.put("hasUnitFlag", 0);
				}else{
					map.put("hasUnitFlag", 1);
				}
			}else{
				ArtUnitVO artUnitVo = (ArtUnitVO) unitItemMap.get("unit");
				if(artUnitVo == null || artUnitVo.getUnitNo() == null || "".equals(artUnitVo.getUnitNo())){
					map.put("hasUnitFlag", 1);
				}else{
					map.put("hasUnitFlag", 0);
				}
			}
		}else{
			map.put("hasUnitFlag", 1);
		}
		
		return map;
	}
	
	
	
	/**
	 * 	粘贴促销单元界面
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pastePromUnitNo")
	public String pastePromUnitNo(HttpServletRequest request, Model model) throws Exception {
		// Returns the popup view for pasting unit numbers; the handler reads nothing from the
		// request.
		return "promotion/promoManagement/ART/pastePromUnitNo";
	}
	
	/**
	 * 判断增加时供应商信息
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping(value = "/getARTJsonData")
	@ResponseBody
	public Map<String,Object> getARTJsonData(HttpServletRequest request,Model model) throws Exception {
		// Older variant of newGetARTJsonData built on the items facade. It has no date or overlap
		// checks and returns an empty map when the unit is unknown or has no store rows.
		Map<String, Object> map = new HashMap<String, Object>();
		PromMgARTFacade pmARTService = ServiceUtil.getService("promMgARTFacade",PromMgARTFacade.class);
		String unitType = request.getParameter("unitType");
		String unitNo = request.getParameter("unitNo");
		String catlgId = request.getParameter("catlgId");
		String promType = request.getParameter("promType");
		List<Object> itemNoList = new ArrayList<Object>();
		List<Object> itemVoList = new ArrayList<Object>();
		PromMgVO promUnitNamePmv = pmARTService.getPromUnitNameBy(unitNo,unitType);
		if(promUnitNamePmv != null){
			if(!"0".equals(unitType)){
				PaginationResult itemPagingatioinResult = getItemsNoPageList(unitType, unitNo, catlgId, promType);
				if(itemPagingatioinResult.getData() != null && itemPagingatioinResult.getData().size() > 0){
					// The raw data list is iterated as ItemBasicVO, so searchItemBasicList must
					// return that type.
					for (Iterator<ItemBasicVO> it = itemPagingatioinResult.getData().iterator(); it.hasNext();) {
						ItemBasicVO iteBasicVO = it.next();
						itemVoList.add(iteBasicVO);
						itemNoList.add(iteBasicVO.getItemNo());
					}
				}
			}else{
				// For a single-item unit the unit number is the item number, and clearing unitNo
				// stops getStoreInfoPageList from adding a cluster filter.
				itemNoList.add(unitNo);
				unitNo = "";
			}
			PaginationResult storePagingatioinResult = getStoreInfoPageList(itemNoList, unitNo, catlgId , promType ,unitType);
			if(storePagingatioinResult.getData() != null && storePagingatioinResult.getData().size() > 0){
				map.put("list", storePagingatioinResult.getData());
				map.put("unitName", promUnitNamePmv.getUnitName());
				map.put("itemList", itemVoList);
			}
		}
		return map;
	}
	
	/**
	 * 判断促销时间是否合法
	 */
	@RequestMapping(value = "/checkTime")
	@ResponseBody
	public static Map<String, Object> checkTime(HttpServletRequest request) throws ParseException {
		// Validates the buy and promotion date ranges and returns at the first failure with a
		// message and key. Key 1 is the buy start, key 2 the buy end or the gap to the promotion,
		// key 3 the promotion start, key 4 the promotion end or length. "success" means all checks
		// passed.
		Map<String, Object> map = new HashMap<String, Object>();
		String buyDateStratStr = request.getParameter("buyDateStart");
		String buyDateEndStr = request.getParameter("buyDateEnd");
		String promDateStartStr = request.getParameter("promDateStart");
		String promDateEndStr = request.getParameter("promDateEnd");
		String flag = request.getParameter("flag");
		String sType = request.getParameter("sType");
		//isbegin为"0"表示促销未开始
		String isbegin = request.getParameter("isbegin");
		
		Date buyDateStart  = null;
		Date buyDateEnd  = null;
		Date promDateStart  = null;
		Date promDateEnd  = null;
		
		if(buyDateStratStr!=null&&!"".equals(buyDateStratStr)){
			buyDateStart = DateUtils.parseDate(buyDateStratStr);
		}
		if(buyDateEndStr!=null&&!"".equals(buyDateEndStr)){
			buyDateEnd = DateUtils.parseDate(buyDateEndStr);
		}
		if(promDateStartStr!=null&&!"".equals(promDateStartStr)){
			promDateStart = DateUtils.parseDate(promDateStartStr);
		}
		if(promDateEndStr!=null&&!"".equals(promDateEndStr)){
			promDateEnd = DateUtils.parseDate(promDateEndStr);
		}
		
		Date sysDate = new Date();
		// Start dates must not fall before this instant, which DateUtils.dayOffset derives from
		// now and an offset of 1.
		Date sysDateAddOneDay = DateUtils.dayOffset(sysDate, 1);
		//先判断采购，在判断售价
		if(buyDateStart!=null&&buyDateEnd!=null){
			boolean buyPromBegin = true;
			// On update the lead-time rule is waived when sType names a field other than the buy
			// start. It is also waived when the buy start is already past and isbegin is not "0".
			// The end-before-start check still runs.
			if(flag!=null&&"update".equals(flag)&&((sType!=null&&!"buystart".equals(sType))||(buyDateStart.before(new Date())&&!"0".equals(isbegin)))){
				//修改时改的不是采购开始日期，或采购已开始，则不拦截
				buyPromBegin = false;
			}
			if(buyDateStart.before(sysDateAddOneDay)&&buyPromBegin){
				map.put("message", "采购开始日期应大于系统日期+1天");
				map.put("key", "1");
				return map;
			}else if(buyDateEnd.before(buyDateStart)){
				map.put("message", "采购结束日期应大于等于采购开始日期！");
				map.put("key", "2");
				return map;
			}
		}
		if(promDateStart!=null&&promDateEnd!=null){
			boolean sellPromBegin = true;
			// Same waiver for the promotion start, except there is no isbegin test: a promotion
			// start already past is always exempt on update.
			if(flag!=null&&"update".equals(flag)&&((sType!=null&&!"promstart".equals(sType))||(promDateStart.before(new Date())))){
				//修改时改的不是促销开始日期，或售价已开始，则不拦截
				sellPromBegin = false;
			}
			if(promDateStart.before(sysDateAddOneDay)&&sellPromBegin){
				map.put("message", "促销开始日期应大于系统日期+1天");
				map.put("key", "3");
				return map;
			}else if(promDateEnd.before(promDateStart)){
				map.put("message", "促销结束日期应大于等于促销开始日期！");
				map.put("key", "4");
				return map;
			}else{
				// Whole days are counted by integer division of milliseconds. A start on day 1 and
				// end on day 15 gives 14 and passes; an end on day 16 gives 15 and is rejected, so
				// at most 15 calendar days are covered.
				long day=(promDateEnd.getTime()-promDateStart.getTime())/(24*60*60*1000);
				if(day>14){
					map.put("message", " 售价促销时间不能超过 15天！");
					map.put("key", "4");
					return map;
				}
			}
		}
		if(promDateStart!=null&&promDateEnd!=null&&buyDateStart!=null&&buyDateEnd!=null){
			// A buy period may not start after the promotion does; equal start dates pass.
			if(buyDateStart.after(promDateStart)){
				map.put("message", "采购开始日期不能大于促销开始日期！");
				map.put("key", "1");
				return map;
			}
			// The gap runs from the buy end to the promotion start. A buy end on day 1 and
			// promotion start on day 16 gives 15 and passes; day 17 gives 16 and fails. A
			// promotion that starts before the buy period ends gives a negative gap and passes.
			long day=(promDateStart.getTime()-buyDateEnd.getTime())/(24*60*60*1000);
			if(day>15){
				map.put("message", "采购期间结束与促销开始相差不能超过15天！");
				map.put("key", "2");
				return map;
			}
		}
		map.put("message", "success");
		return map;
	}
	
	/**
	 * 	根据促销号判断订单里面是否已经有货
	 * @param request
	 * @param itemNoArray
	 * @param storeNoArray
	 * @return
	 */
	@RequestMapping(value = "/checkPromIsInOrder")
	@ResponseBody
	public static Map<String,Object> checkPromIsInOrder( HttpServletRequest request, String[] itemNoArray ,String[] storeNoArray) {
		Map<String,Object> map = new HashMap<String, Object>();
		// Reports inOrder "1" when orders use the promotion. It fills the order search from the
		// optional item and store arrays and promNo, which is required and must fit an Integer.
		SearchCrondHoOrderInfoByPromNoVO schoibp = new SearchCrondHoOrderInfoByPromNoVO();
		String promNo = request.getParameter("promNo");
		String falg = request.getParameter("flag");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");
		if(itemNoArray != null && itemNoArray.length > 0){
			List<Object> itemNoList = new ArrayList<Object>();
			Collections.addAll(itemNoList, itemNoArray);
			schoibp.setItemNoList(itemNoList);
		}
		if(storeNoArray != null && storeNoArray.length > 0){
			List<Object> storeNoList = new ArrayList<Object>();
			Collections.addAll(storeNoList, storeNoArray);
			schoibp.setStoreNoList(storeNoList);
		}
		CreateOrderFacade cof = ServiceUtil.getService("createOrderFacade", CreateOrderFacade.class);
		schoibp.setPromNo(Integer.valueOf(promNo));
		List list = cof.getOrderInfoByPromNo(schoibp);
		map.put("inOrder", "0");
		// When flag is present and not "1", only orders with dates outside the window count. A
		// missing flag or "1" counts any order at all.
		if(falg != null && !"1".equals(falg)){
			if(list != null && list.size() > 0){
				//有订单日期落在区间之外时标记为1
				for (Iterator<CreateHoOrderInfoVO> it = list.iterator(); it.hasNext();) {
					CreateHoOrderInfoVO cv = it.next();
					Date recDate = cv.getPlanRecptDate();
					Date orderDate = cv.getOrdDate();
					// startDate and endDate must be yyyy-MM-dd text; they are parsed again for
					// each order.
					Date startDates = DateUtils.parseDate(startDate,"yyyy-MM-dd");
					Date endDates = DateUtils.parseDate(endDate,"yyyy-MM-dd");
					// An order fits the window when its order date is strictly inside the window,
					// or its receipt date is strictly inside or equal to either end. For example,
					// with a window from day 10 to 20, an order dated 5 and received 25 does not
					// fit, so inOrder becomes "1" and the loop stops.
					if(!((orderDate.before(endDates)&&orderDate.after(startDates)) 
							|| (recDate.before(endDates)&&recDate.after(startDates)) || recDate.compareTo(endDates)==0 || recDate.compareTo(startDates)==0)){
						map.put("inOrder", "1");
						break;
					}
				}
			}else{
				map.put("inOrder", "0");
			}
		}else{
			if(list != null && list.size() > 0){
				map.put("inOrder", "1");
			}else{
				map.put("inOrder", "0");
			}
		}
		return map;
	}
	
	/**
	 * 通过促销单号获取所有单元
	 */
	@RequestMapping(value = "/searchUnitByPromNo")
	public static String searchUnitByPromNo(HttpServletRequest request,Model model) {
		// promNo must be numeric for Long.valueOf; unitNo is only echoed back so the view can mark
		// the current unit.
		String promNo = request.getParameter("promNo");
		String unitNo = request.getParameter("unitNo");
		PromStoreFacade fac = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class);
		SearchPromStoreVO searchPromStoreVO = new SearchPromStoreVO();
		searchPromStoreVO.setPromNo(Long.valueOf(promNo));
		List ls = fac.searchUnitByPromNo(searchPromStoreVO);
		model.addAttribute("List",ls);
		model.addAttribute("unitNo",unitNo);
		return "promotion/promoManagement/query/showUnitNameForList";
	}
	
	/**
	*根据商品单元 刷新商品供应商信息
	*/
	@RequestMapping("/refreshArray")
	@ResponseBody
	public static Map<String,Object> refreshArray(HttpServletRequest request, Model model) throws ParseException {
		HeadARTPromFacade headARTPromService = ServiceUtil.getService("headARTPromFacade", HeadARTPromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		String unitItemStoresStr = request.getParameter("unitItemStoresStr");
		// unitItemStoresStr is a JSON array of strings naming item-store pairs; they become the
		// inclusion list for the recheck.
		List<String> itemStoreList =(List<String>) JsonUtil.json2java(unitItemStoresStr,List.class);
		
		String buyStartDate = request.getParameter("buyStartDate");//采购开始日期
		String buyEndDate = request.getParameter("buyEndDate");//采购结束日期
		String promStartDate = request.getParameter("promStartDate");//售价开始日期
		String promEndDate = request.getParameter("promEndDate");//售价结束日期
		String promNo = request.getParameter("promNo");
		String unitNo = request.getParameter("unitNo");
		HeadARTPromCond  headARTPromCond  = new  HeadARTPromCond();
		if (StringUtils.isNotEmpty(buyStartDate)) {
			headARTPromCond.setBuyBeginDate(DateUtils.parseDate(buyStartDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			headARTPromCond.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		if (StringUtils.isNotEmpty(promStartDate)) {
			headARTPromCond.setPromBeginDate(DateUtils.parseDate(promStartDate));
		}
		if (StringUtils.isNotEmpty(promEndDate)) {
			headARTPromCond.setPromEndDate(DateUtils.parseDate(promEndDate));
		}
		//重新进行重复促销校验
		if(itemStoreList != null && itemStoreList.size() > 0){
			headARTPromCond.setIncludeItemAndStroe(itemStoreList);
		}
		if(StringUtils.isNotEmpty(promNo)){
			headARTPromCond.setExcludePromNo(promNo);
		}
		//得到重复的信息
		artstoreList = headARTPromService.reCheckItemStorePromList(headARTPromCond);
		map.put("itemStoreList", artstoreList);
		map.put("promUnitNo", unitNo);
		return map;
	}
	
	/**
	*删除促销
	*/
	@RequestMapping("/deleteARTProm")
	@ResponseBody
	public static Map<String,Object> deleteARTProm(HttpServletRequest request, Model model) {
		// The promotion is deleted only when no order is found for it; otherwise nothing is
		// removed and a warning is returned.
		PromMgARTFacade pmARTService = ServiceUtil.getService("promMgARTFacade", PromMgARTFacade.class);
		CreateOrderFacade cof = ServiceUtil.getService("createOrderFacade", CreateOrderFacade.class);
		String status = "";
		String message = "";
		Map<String, Object> map = new HashMap<String, Object>();
		String dmPromNo = request.getParameter("dmPromNo");
		SearchCrondHoOrderInfoByPromNoVO schoibp = new SearchCrondHoOrderInfoByPromNoVO();
		// dmPromNo must be numeric and within int range, since Integer.valueOf throws
		// NumberFormatException on anything else.
		schoibp.setPromNo(Integer.valueOf(dmPromNo));
		List<Object> list = cof.getOrderInfoByPromNo(schoibp);
		if(list!=null&&list.size()>0){
			status = "warning";
			message = "已有未作废的订单使用该促销期数，无法删除！";
		}else{
			pmARTService.deleteARTProm(dmPromNo);
			status = "success";
			message = "删除成功！";
		}
		map.put("status", status);
		map.put("message", message);
		return map;
	}
	
	
	
	/**
	 * 抽出来对商品状态进行查询出的方法 第一步走全商品组的商品信息（单元商品获取）
	 * @return
	 */
	public static List<HeadARTPromVO> getItemsNoList( List<Object> itemNoList , String unitNo, String catlgId , String promType , HeadARTPromCond headARTPromCond){
		// Fills the given condition with cluster, section, basic-status, item exclusion and
		// project-label filters and returns the facade's item rows. The condition is changed in
		// place, so a reused condition keeps these filters.
		HeadARTPromFacade headARTPromService = ServiceUtil.getService("headARTPromFacade", HeadARTPromFacade.class);
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		if(unitNo!=null&&!"".equals(unitNo)){
			headARTPromCond.setClstrId(unitNo);
		}
		if(catlgId!=null&&!"".equals(catlgId)){
			headARTPromCond.setSectionId(catlgId);
		}
		//按促销类型限制商品状态
		List<Integer> statuList  = new ArrayList<Integer>();
		statuList = getItemNoStatusList(promType);
		headARTPromCond.setIncludeItemBasicStatus(statuList);
		if(itemNoList != null && itemNoList.size() > 0){
			// itemNoList is used as an exclusion here, unlike getStoreInfoList, where the same
			// argument is an inclusion.
			headARTPromCond.setExcludeItemNo(itemNoList);
		}
		List<Object> projLableList = new ArrayList<Object>();
		// Project labels 1 and 2 are always included, whatever the promotion type.
		projLableList.add(1);projLableList.add(2);
		headARTPromCond.setIncludeProjLabel(projLableList);
		artstoreList = headARTPromService.getItemPromList(headARTPromCond);
		return artstoreList;
	}
	/**
	 * 抽出来对商品状态进行查询出的方法 第一步走全商品组的商品信息（单元商品获取）
	 * @return
	 */
	public static Map<Object,Object> getUnitItemsMap( List<Object> itemNoList,String promType, ArtParameterCond artParameterCond ){
		// Adds the status range for promType, the item exclusions and project labels 1 and 2 to
		// artParameterCond, changing it in place. It returns the facade's map, from which callers
		// read "items" as a List of ArtItemVO and "unit" as an ArtUnitVO.
		HeadARTPromFacade headARTPromService = ServiceUtil.getService("headARTPromFacade", HeadARTPromFacade.class);
		Map<Object,Object> unitItemMap = new HashMap<Object, Object>();
		//按促销类型限制商品状态
		List<Integer> statuList  = new ArrayList<Integer>();
		statuList = getItemNoStatusList(promType);
		artParameterCond.setIncludeItemBasicStatus(statuList);
		if(itemNoList != null && itemNoList.size() > 0){
			artParameterCond.setExcludeItemNo(itemNoList);
		}
		List<Object> projLableList = new ArrayList<Object>();
		projLableList.add(1);projLableList.add(2);
		artParameterCond.setIncludeProjLabel(projLableList);
		unitItemMap = headARTPromService.getUnitAndItemsAsMap(artParameterCond);
		return unitItemMap;
	}
	
	/**
	 * 抽出来对商品状态进行查询出的方法 第一步走全商品组的商品信息（单元商品获取）分页查询
	 * @return
	 */
	public static PaginationResult getItemsNoPageList(String unitType,String unitNo,String catlgId,String promType ){
		// Looks up a unit's items through the items facade in a single page of up to 100000 rows,
		// sorted by item number.
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(100000);
		Ordering order = new Ordering(true, "itemNo");	
    	List<Ordering> olist= new ArrayList<Ordering>();                  
        olist.add(order);                                   
        pageSettings.setOrderBy(olist);
        // For type "0" the unit number is treated as one item number; for other types it must be a
        // numeric cluster id.
        if("0".equals((unitType))){
        	List<Object> itemList = new ArrayList<Object>();
			itemList.add(unitNo);
			searchItemVO.setIncludeItemNo(itemList);
		}else{
			searchItemVO.setClstrId(Integer.valueOf(unitNo));
		}
        // The cluster type is set even for "0", so unitType must always be numeric or
        // Integer.valueOf throws.
        searchItemVO.setClstrType(Integer.valueOf(unitType));
        if(catlgId!=null&&!"".equals(catlgId)){
        	searchItemVO.setSectionId(Integer.valueOf(catlgId));
        }
        List<Object> buyMethdList = new ArrayList<Object>();
        // Only buy methods 1 and 2 are included.
        buyMethdList.add(1);buyMethdList.add(2);
		searchItemVO.setIncludeBuyMethd(buyMethdList);
		List<Integer> statuList  = new ArrayList<Integer>();
		statuList = getItemNoStatusList(promType);
        searchItemVO.setIncludeItemStatus(statuList);
		PaginationResult paginationResult = itemsService.searchItemBasicList(pageSettings, searchItemVO);
		return paginationResult;
	}
	
	
	/**
	 * 	第二步走供应商信息（商品单元，商品， 供应商具体信息获取）
	 * @param itemNoList
	 * @param unitNo
	 * @param catlgId
	 * @param promType
	 * @param headARTPromCond
	 * @return
	 */
	public static List<HeadARTPromVO> getStoreInfoList(List<Object> itemNoList, String unitNo, String catlgId, String promType, HeadARTPromCond headARTPromCond){
		// Adds cluster, section, item-status, item inclusion and project-label filters to
		// headARTPromCond and returns the facade's item-store rows. The condition is changed in
		// place.
		HeadARTPromFacade headARTPromService = ServiceUtil.getService("headARTPromFacade", HeadARTPromFacade.class);
		List<HeadARTPromVO> artstoreList = new ArrayList<HeadARTPromVO>();
		if(unitNo!=null&&!"".equals(unitNo)){
			headARTPromCond.setClstrId(unitNo);
		}
		if(catlgId!=null&&!"".equals(catlgId)){
			headARTPromCond.setSectionId(catlgId);
		}
		//按促销类型限制商品状态
		List<Integer> statuList  = new ArrayList<Integer>();
		statuList = getItemNoStatusList(promType);
		// This sets the item status filter, whereas getItemsNoList sets the basic-status filter on
		// the same condition type.
		headARTPromCond.setIncludeItemStatus(statuList);
		if(itemNoList != null && itemNoList.size() > 0){
			headARTPromCond.setIncludeItemNo(itemNoList);
		}
		List<Object> projLableList = new ArrayList<Object>();
		projLableList.add(1);projLableList.add(2);
		headARTPromCond.setIncludeProjLabel(projLableList);
		artstoreList = headARTPromService.getItemStorePromList(headARTPromCond);
		return artstoreList;
	}
	/**
	 * 	第二步走供应商信息（商品单元，商品， 供应商具体信息获取）
	 * @param itemNoList
	 * @param unitNo
	 * @param catlgId
	 * @param promType
	 * @param unitType
	 * @return
	 */
	public static PaginationResult getStoreInfoPageList(List<Object> itemNoList, String unitNo, String catlgId, String promType,String unitType){
		// Store rows for the given items via the items facade, one page of up to 100000 rows
		// sorted by store number.
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(100000);
		Ordering order = new Ordering(true, "storeNo");	
    	List<Ordering> olist= new ArrayList<Ordering>();                  
        olist.add(order);                                   
        pageSettings.setOrderBy(olist);
        // The cluster filter is applied only when a unit number is given and unitType is non-null
        // and not "0"; callers clear unitNo for single items to skip it.
        if(unitNo!=null&&!"".equals(unitNo)){
        	if(unitType!=null&&!"0".equals(unitType)){
        		searchItemVO.setClstrId(Integer.valueOf(unitNo));
        		searchItemVO.setClstrType(Integer.parseInt(unitType));
			}
        }
		if(catlgId!=null&&!"".equals(catlgId)){
			searchItemVO.setSectionId(Integer.valueOf(catlgId));
		}
		//按促销类型限制商品状态
		List<Integer> statuList  = new ArrayList<Integer>();
		statuList = getItemNoStatusList(promType);
		searchItemVO.setIncludeItemStatus(statuList);
		if(itemNoList != null && itemNoList.size() > 0){
			searchItemVO.setIncludeItemNo(itemNoList);
		}
		List<Object> buyMethdList = new ArrayList<Object>();
        buyMethdList.add(1);buyMethdList.add(2);
		searchItemVO.setIncludeBuyMethd(buyMethdList);
		PaginationResult paginationResult = itemsService.searchItemStoreInfoList(pageSettings, searchItemVO);
		return paginationResult;
	}

	
	/**
	 * 判断当前促销是否可以进行开始结束日期的修改
	 * @param model
	 * @param pmv
	 */
	public static void checkARTPromIsStart(Model model,PromMgVO pmv){
		// Sets begin and end flags on both pmv and the model for the edit page. A date counts as
		// ended only when it is before now and on an earlier calendar day. A date counts as not
		// begun only when it is not before now and not today. Type "2" tracks only the buy dates,
		// "3" only the sell dates, "1" both. Any other type changes nothing, and a null type
		// throws.
		Date nowDate = new Date();
		String promType = pmv.getPricePromType();
		if(promType.equals("2")){
			// The same-day test means a buy end date of today is not ended even after midnight has
			// passed; it becomes ended from the next day.
			if(pmv.getBuyEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setBuyEnd(1);
				model.addAttribute("buyEnd", "1");//采购结束
			}else{
				pmv.setBuyEnd(0);
				model.addAttribute("buyEnd", "0");//采购未结束
			}
			// A begin date of today counts as begun whatever its time of day; only a begin date on
			// a later day gives 0.
			if(!pmv.getBuyBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setBuyBegin(0);
				model.addAttribute("buyBegin", "0");//采购未开始
			}else{
				pmv.setBuyBegin(1);
				model.addAttribute("buyBegin", "1");//采购开始
			}
			//售价开始、结束置为0
			pmv.setSellBegin(0);
			pmv.setSellEnd(0);
			model.addAttribute("sellBegin", "0");//未开始
			model.addAttribute("sellEnd", "0");//未结束
		}else if(promType.equals("1")){
			if(pmv.getPromEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setSellEnd(1);
				model.addAttribute("sellEnd", "1");//已结束
			}else{
				pmv.setSellEnd(0);
				model.addAttribute("sellEnd", "0");//未结束
			}
			if(pmv.getBuyEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setBuyEnd(1);
				model.addAttribute("buyEnd", "1");//已结束
			}else{
				pmv.setBuyEnd(0);
				model.addAttribute("buyEnd", "0");//未结束
			}
			if(!pmv.getBuyBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setBuyBegin(0);
				model.addAttribute("buyBegin", "0");//未开始
			}else{
				pmv.setBuyBegin(1);
				model.addAttribute("buyBegin", "1");//开始
			}
			if(!pmv.getPromBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setSellBegin(0);
				model.addAttribute("sellBegin", "0");//未开始
			}else{
				pmv.setSellBegin(1);
				model.addAttribute("sellBegin", "1");//开始
			}
		} else if(promType.equals("3")){
			if(pmv.getPromEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setSellEnd(1);
				model.addAttribute("sellEnd", "1");//已结束
			}else{
				pmv.setSellEnd(0);
				model.addAttribute("sellEnd", "0");//未结束
			}
			if(!pmv.getPromBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				pmv.setSellBegin(0);
				model.addAttribute("sellBegin", "0");//未开始
			}else{
				pmv.setSellBegin(1);
				model.addAttribute("sellBegin", "1");//开始
			}
			//采购开始、结束置为0
			pmv.setBuyBegin(0);
			model.addAttribute("buyBegin", "0");//未开始
			pmv.setBuyEnd(0);
			model.addAttribute("buyEnd", "0");//未结束
		}
	}
	
	/**
	 * 判断当前促销是否可以进行开始结束日期的修改(只写入model)
	 * @param model
	 * @param pmv
	 */
	public static void checkPromIsStart(Model model,PromMgVO pmv){
		// Same date rules as checkARTPromIsStart, but it writes only to the model, and the
		// sell-end flag is stored under the key promEnd instead of sellEnd.
		Date nowDate = new Date();
		String promType = pmv.getPricePromType();
		if(promType.equals("2")){
			if(pmv.getBuyEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
			model.addAttribute("buyEnd", "1");//采购结束
			}else{
				model.addAttribute("buyEnd", "0");//采购未结束
			}
			if(!pmv.getBuyBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("buyBegin", "0");//采购未开始
			}else{
				model.addAttribute("buyBegin", "1");//采购开始
			}
			//售价开始、结束置为0
			model.addAttribute("sellBegin", "0");//未开始
			// Type "2" sets promEnd to 0 even though its end is judged by buy dates in
			// checkPromIsEnd.
			model.addAttribute("promEnd", "0");//未结束
		}else if(promType.equals("1")){
			if(pmv.getPromEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("promEnd", "1");//促销结束
			}else{
				model.addAttribute("promEnd", "0");//促销未结束
			}
			if(pmv.getBuyEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("buyEnd", "1");//采购结束
			}else{
				model.addAttribute("buyEnd", "0");//采购未结束
			}
			if(!pmv.getBuyBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("buyBegin", "0");//采购未开始
			}else{
				model.addAttribute("buyBegin", "1");//采购开始
			}
			if(!pmv.getPromBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("sellBegin", "0");//未开始
			}else{
				model.addAttribute("sellBegin", "1");//开始
			}
		} else if(promType.equals("3")){
			if(pmv.getPromEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("promEnd", "1");//促销结束
			}else{
				model.addAttribute("promEnd", "0");//促销未结束
			}
			if(!pmv.getPromBeginDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromBeginDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				model.addAttribute("sellBegin", "0");//未开始
			}else{
				model.addAttribute("sellBegin", "1");//开始
			}
			//采购开始、结束置为0
			model.addAttribute("buyBegin", "0");//未开始
			model.addAttribute("buyEnd", "0");//未结束
		}
	}

	/**
	 * 判断当前促销是否已经结束
	 * @param pmv
	 */
	public static void checkPromIsEnd(PromMgVO pmv){
		// Sets promEnd on pmv: "1" when the relevant end date lies on a day before today, else
		// "0". Type "2" uses the buy end date and types "1" and "3" the promotion end date; a null
		// or other type leaves promEnd untouched.
		Date nowDate = new Date();
		String promType = pmv.getPricePromType();
		if (promType==null){
			return;
		}
		if(promType.equals("2")){
			if(pmv.getBuyEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getBuyEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				//促销已结束
				pmv.setPromEnd("1");
			}else{
				pmv.setPromEnd("0");
				//促销未结束
			}
		}else if(promType.equals("1")||promType.equals("3")){
			// The end date fields used must be non-null for these types, or before() throws
			// NullPointerException.
			if(pmv.getPromEndDate().before(nowDate)&&!(DateUtils.parseDate2Str(pmv.getPromEndDate(), "yyyy-MM-dd").equals(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd")))){
				//促销已结束
				pmv.setPromEnd("1");
			}else{
				pmv.setPromEnd("0");
				//促销未结束
			}
		} 
	}
	
	/**
	 * 判断当前促销是否已经开始
	 * @param pmv
	 */
	public static void checkPromIsStart(PromMgVO pmv){
		// Sets promStart from a plain time comparison with no same-day rule: a begin date later
		// than now gives "0", otherwise "1". Types "1" and "2" use the buy begin date, "3" the
		// promotion begin date. Unlike checkPromIsEnd, a null type is not checked first.
		Date nowDate = new Date();
		String promType = pmv.getPricePromType();
		if(promType.equals("2")||promType.equals("1")){
			// A begin date of today at midnight is already past, so it counts as started.
			if(pmv.getBuyBeginDate().after(nowDate)){
				//促销未开始
				pmv.setPromStart("0");
			}else{
				pmv.setPromStart("1");
				//促销已开始
			}
		}else if(promType.equals("3")){
			if(pmv.getPromBeginDate().after(nowDate)){
				//促销未开始
				pmv.setPromStart("0");
			}else{
				pmv.setPromStart("1");
				//促销已开始
			}
		} 
	}
	
	/**
	 * 对商品状态进行查询出的方法
	 * @return
	 */
	public static List<Integer> getItemNoStatusList(String pricePromType){
		// Returns the item statuses allowed for a price promotion type as a half-open range from
		// startStatus up to endStatus. Types "1" and "2" give 0 to 6 (seven values); null or any
		// other type gives 0 to 8 (nine values), for example "3" or "".
		List<Integer> statuList = new ArrayList<Integer>();
		int startStatus = 0;
		int endStatus = 9;
		if(pricePromType != null){
			//类型1、2取状态0到6，其余取0到8
			if("2".equals(pricePromType)||"1".equals(pricePromType)){
				startStatus = 0;
				endStatus = 7;
			}else{
				startStatus = 0;
				endStatus = 9;
			}
		}
		// endStatus is exclusive, so 7 stops after status 6 and 9 stops after status 8.
		for (int statu = startStatus;statu<endStatus;statu++) {
			statuList.add(statu);
		}
		return statuList;
	}
	
	
	
	/**
	 * 查询单元里的商品
	 * @param model
	 * @param unitType
	 * @param unitNo
	 * @return
	 */
	@RequestMapping(value = "/searchItemByUnitNo")
	@ResponseBody
	public static Map<String,Object> searchItemByUnitNo(Model model,Integer unitType, Integer unitNo ) {
		// unitNo and unitType are bound by Spring from request parameters and passed straight to
		// the facade, which returns the unit's items under "data".
		Map<String, Object> map = new HashMap<String, Object>();
		HeadARTPromFacade headARTService = ServiceUtil.getService("headARTPromFacade",HeadARTPromFacade.class);
		List<ClstrItemVO> clstrItemLs = headARTService.getItemsByUnitNo(unitNo, unitType);
		map.put("data", clstrItemLs);//返回单元里的商品
		return map;
	}
	
	/**
	 * 根据查询条件查询商品的供应商
	 * @param model
	 * @param headARTPromCond
	 * @return
	 */
	@RequestMapping(value = "/searchStoreByItemNo")
	@ResponseBody
	public static Map<String,Object> searchStoreByItemNo(Model model,HeadARTPromCond headARTPromCond){
		// Spring binds request parameters with matching names onto headARTPromCond, so any filter
		// the condition exposes can be sent from the page; the facade's store rows are returned
		// under "data".
		Map<String, Object> map = new HashMap<String, Object>();
		HeadARTPromFacade headARTService = ServiceUtil.getService("headARTPromFacade",HeadARTPromFacade.class);
		List<HeadARTPromVO> headARTPromVOLs = headARTService.getItemStores(headARTPromCond);
		map.put("data", headARTPromVOLs);
		return map;
	}
}
