/*
 * Serves the pages and AJAX calls for store-level promotions that change a buy price, a sell price
 * or both. It covers listing, searching, showing one promotion in detail, creating, editing and
 * deleting them, and picking the units and items they cover. Each handler fetches its services by
 * name from ServiceUtil and builds a search or value object from request parameters. Results go
 * into request or model attributes for a view, or into a map that @ResponseBody serializes. Shared
 * static helpers compute price-drop and net-margin percentages, HTML-escape names, set begin/end
 * flags against today's date and check for overlapping promotions. The save handlers run only that
 * overlap check, not the date rules of checkTime and checkUpdateTime.
 */
package com.tortevio.rtmm.action.prom.nondm.store;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.session.SessionHelper;
import com.tortevio.rtmm.items.service.ItemsFacade;
import com.tortevio.rtmm.items.vo.ItemStoreInfoVO;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import com.tortevio.rtmm.orders.service.CreateOrderFacade;
import com.tortevio.rtmm.orders.vo.HoOrderInfoVO;
import com.tortevio.rtmm.orders.vo.SearchCrondHoOrderInfoByPromNoVO;
import com.tortevio.rtmm.prom.service.PromMgARTFacade;
import com.tortevio.rtmm.prom.service.PromStoreFacade;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.MinMarginVO;
import com.tortevio.rtmm.prom.vo.PromActvyVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.PromScheduleVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemVO;
import com.tortevio.rtmm.prom.vo.PromStoreVO;
import com.tortevio.rtmm.prom.vo.PromSubjVO;
import com.tortevio.rtmm.prom.vo.PromUnitByStVO;
import com.tortevio.rtmm.prom.vo.SearchMinMarginVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.prom.vo.SearchStoreVO;
import com.tortevio.rtmm.prom.vo.SearchUnitVO;
import com.tortevio.rtmm.prom.vo.StoreVO;
import com.tortevio.rtmm.util.DateUtils;
import com.tortevio.rtmm.util.JsonUtil;
import com.tortevio.rtmm.util.Page;
import com.tortevio.rtmm.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Mapped under /prom/nondm/store and holds no fields, so all state lives in the request, the model
 * and the services each handler looks up by name.
 */
@Controller
@RequestMapping("/prom/nondm/store")
public class PromotionStoreAction extends BasicAction{

	
	//查询生鲜进价促销/售价促销
	@RequestMapping("/getPromStoreList")
	public String getPromStoreList(Page<PromStoreVO> page,SearchPromStoreVO searchPromStoreVO,HttpServletRequest request) throws ParseException{
		// Lists promotions one page at a time and tells the view whether another page exists. A
		// missing page or search object is replaced by a default. When the request carries
		// jump=jump, the pSize and pNo parameters override the page size and number.
		if(page == null){
			page = new Page<PromStoreVO>();
		}
		if(searchPromStoreVO == null){
			searchPromStoreVO = new SearchPromStoreVO();
		}
		String jump =request.getParameter("jump");
		if(jump!=null && "jump".equals(jump)){
			String pSize =request.getParameter("pSize");
			String pNo =request.getParameter("pNo");
			if(pSize!=null && !"".equals(pSize)){
				page.setPageSize(Integer.parseInt(pSize));
			}
			if(pNo!=null && !"".equals(pNo)){
				page.setPageNo(Integer.parseInt(pNo));
			}
		}
		// Rows are ordered by createDate, then promNo, then storeNo; createDate is passed false
		// and the other two true as the Ordering direction flag.
		PromStoreFacade fac = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		PaginationSettings pageSettings = new PaginationSettings();		
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(page.getPageSize());
		Ordering order1 = new Ordering(false, "createDate");
		Ordering order2 = new Ordering(true,"promNo");
		Ordering order3 =  new Ordering(true,"storeNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order1);
		olist.add(order2);
		olist.add(order3);
		pageSettings.setOrderBy(olist);
		PaginationResult paginationResult =fac.getPromStoreList(pageSettings,searchPromStoreVO);
		// Each row gets its begin/end flags from checkPromIsEnd and its unit name HTML-escaped in
		// place before it reaches the page; a null or empty result leaves the page result null.
		if(paginationResult.getData()!=null && paginationResult.getData().size()!=0){
			List<?> list = paginationResult.getData();
			List<PromStoreVO> listData = new ArrayList<PromStoreVO>();
			for(int i=0; i < list.size();i++){
				PromStoreVO ps = (PromStoreVO) list.get(i);
				checkPromIsEnd(ps);
				if(ps.getUnitName()!=null){
					ps.setUnitName(replaceStr(ps.getUnitName()));
				}
				listData.add(ps);
			}
			page.setResult(listData);
		}else{
			page.setResult(null);
		}
		// Probes the following page with the same criteria: isEnd is 0 when that page has rows and
		// 1 when it is empty, so each listing costs two queries. For example, with page size 20
		// and 40 matching rows, page 2 gives isEnd 1 because page 3 is empty.
		pageSettings.setPageNo(pageSettings.getPageNo()+1);
		PaginationResult pageResult =fac.getPromStoreList(pageSettings,searchPromStoreVO);
		if(pageResult.getData()!=null && pageResult.getData().size()!=0){
			request.setAttribute("isEnd",0);
		}else{
			request.setAttribute("isEnd",1);
		}
		request.setAttribute("page", page);
		// Clears the jump attribute, which search sets to the value jump that this handler checks
		// for.
		request.setAttribute("jump","");
		return "promotion/promoManagement/Store/promotionItemList";
	}

	
	//查询促销商品列表
	@RequestMapping("/getPromItemStoreList")
	public String getPromItemStoreList(HttpServletRequest request) throws ParseException{
		// Turns the storeItemJs JSON array into ItemStoreInfoVO objects for the item grid; an
		// absent or empty parameter gives a null list. buyBegin, sellBegin and pricePromType are
		// echoed back unchanged.
		String istvJson =request.getParameter("storeItemJs");
		String pricePromType =request.getParameter("pricePromType");
		if(istvJson==null || "".equals(istvJson)){
			request.setAttribute("itemStoreList",null);
		}else{
			List<ItemStoreInfoVO> ls =JsonUtil.json2javaList(istvJson, ItemStoreInfoVO.class);
			request.setAttribute("itemStoreList",ls);
		}
		String buyBegin = request.getParameter("buyBegin");
		String sellBegin = request.getParameter("sellBegin");
		request.setAttribute("buyBegin", buyBegin);
		request.setAttribute("sellBegin", sellBegin);
		request.setAttribute("pricePromType", pricePromType);
		return "promotion/promoManagement/Store/prom_item_store";
	}
	
	/**
	 * Lists the units of one promotion, optionally narrowed to one store. promNo must be present
	 * and numeric, since Long.valueOf throws on null or non-numeric text; an empty storeNo
	 * searches all stores. Unit names are escaped in place on the returned objects, so the list
	 * put in the model already carries escaped names. unitNo is passed through unchanged.
	 */
	@RequestMapping("/searchUnitByPromNo")
	public static String searchUnitByPromNo(HttpServletRequest request,Model model) {
		PromStoreFacade fac = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		String promNo = request.getParameter("promNo");
		String storeNo = request.getParameter("storeNo");
		String unitNo = request.getParameter("unitNo");
		SearchPromStoreVO searchPromStoreVO = new SearchPromStoreVO();
		searchPromStoreVO.setPromNo(Long.valueOf(promNo));
		if(storeNo!=null && !"".equals(storeNo)){
			searchPromStoreVO.setStoreNo(Integer.parseInt(storeNo));
		}
		List<PromStoreVO> ls =fac.searchUnitByPromNo(searchPromStoreVO);
		List<PromStoreVO> psList = new ArrayList<PromStoreVO>();
		if(ls!=null && ls.size()>0){
			Iterator<PromStoreVO> irtPs = ls.iterator();
			while(irtPs.hasNext()){
				PromStoreVO ps = irtPs.next();
				if(ps.getUnitName()!=null){
					ps.setUnitName(replaceStr(ps.getUnitName()));
				}
				psList.add(ps);
			}
		}
		model.addAttribute("unitNo",unitNo);
		model.addAttribute("List", ls);
		return "promotion/promoManagement/query/showUnitStoreForList";
	}
	
	//生鲜进价促销/售价促销查询页面
	@RequestMapping("/search")
	public String search(HttpServletRequest request,String[] paramArray) throws UnsupportedEncodingException, ParseException {
		// Builds the search page. The store drop-down always lists stores of business type 1. The
		// search criteria are rebuilt from paramArray when it is present and defaulted when it is
		// absent.
		Collection<StoreVO> stores = null;
		Map<String, Object> retMap = null;
		List<Map<String, Object>> retList = new ArrayList<Map<String,Object>>();
		
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		
		List<Integer> lsBizType = new ArrayList<Integer>();
		lsBizType.add(1);
		SearchStoreVO searchStoreVo = new SearchStoreVO();
		searchStoreVo.setIncludeBizType(lsBizType);
		stores = ps.getStoreList(searchStoreVo);
		Iterator<StoreVO> storeIterator = stores.iterator();
		while (storeIterator.hasNext()) {
			StoreVO store = storeIterator.next();
			retMap = new HashMap<String, Object>();
			retMap.put("storeNo", store.getStoreNo());
			retMap.put("storeName", store.getStoreName());
			retList.add(retMap);
		}
		// detail and edit put pageNoList and pageSizeList into the request; when these come back
		// as parameters they set the page here, otherwise the Page defaults apply.
		Page<PromStoreVO> page = new Page<PromStoreVO>();
		String pageSizeList = request.getParameter("pageSizeList");
		if(pageSizeList!=null && !"".equals(pageSizeList)){
			page.setPageSize(Integer.valueOf(pageSizeList));
		}
		String pageNoList = request.getParameter("pageNoList");
		if(pageNoList!=null && !"".equals(pageNoList)){
			page.setPageNo(Integer.valueOf(pageNoList));
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SearchPromStoreVO promStore = new SearchPromStoreVO();
		// When non-empty, paramArray is positional and must have at least 17 elements. The
		// positions are: 0 promNo, 1 URL-encoded subject name, 2 catlgId, 3 unitType, 4
		// promUnitNo, 5 pricePromType, 6 to 13 the two bounds of four date ranges as yyyy-MM-dd,
		// 15 storeNo and 16 promParty. Index 14 is not read here; detail uses it as the row offset
		// within a page. A blank entry leaves that criterion unset.
		if(paramArray!=null && paramArray.length>0){
			if(paramArray[0]!=null && !"".equals(paramArray[0])){
				promStore.setPromNo(Long.valueOf(paramArray[0]));
			}
			if(paramArray[1]!=null && !"".equals(paramArray[1])){
				promStore.setSubjName(URLDecoder.decode(paramArray[1],"utf-8"));
			}
			if(paramArray[2]!=null && !"".equals(paramArray[2])){
				promStore.setCatlgId(Integer.parseInt(paramArray[2]));
			}
			if(paramArray[3]!=null && !"".equals(paramArray[3])){
				promStore.setUnitType(Integer.parseInt(paramArray[3]));
			}
			if(paramArray[4]!=null && !"".equals(paramArray[4])){
				promStore.setPromUnitNo(Integer.parseInt(paramArray[4]));
			}
			if(paramArray[5]!=null && !"".equals(paramArray[5])){
				promStore.setPricePromType(paramArray[5]);
			}
			if(paramArray[6]!=null && !"".equals(paramArray[6])){
				promStore.setBeginDate1(sdf.parse(paramArray[6]));
			}
			if(paramArray[7]!=null && !"".equals(paramArray[7])){
				promStore.setBeginDate2(sdf.parse(paramArray[7]));
			}
			if(paramArray[8]!=null && !"".equals(paramArray[8])){
				promStore.setEndDate1(sdf.parse(paramArray[8]));
			}
			if(paramArray[9]!=null && !"".equals(paramArray[9])){
				promStore.setEndDate2(sdf.parse(paramArray[9]));
			}
			if(paramArray[10]!=null && !"".equals(paramArray[10])){
				promStore.setPromBeginDate1(sdf.parse(paramArray[10]));
			}
			if(paramArray[11]!=null && !"".equals(paramArray[11])){
				promStore.setPromBeginDate2(sdf.parse(paramArray[11]));
			}
			if(paramArray[12]!=null && !"".equals(paramArray[12])){
				promStore.setPromEndDate1(sdf.parse(paramArray[12]));
			}
			if(paramArray[13]!=null && !"".equals(paramArray[13])){
				promStore.setPromEndDate2(sdf.parse(paramArray[13]));
			}
			if(paramArray[15]!=null && !"".equals(paramArray[15])){
				promStore.setStoreNo(Integer.parseInt(paramArray[15]));
			}
			if(paramArray[16]!=null && !"".equals(paramArray[16])){
				promStore.setPromParty(paramArray[16]);
			}
			request.setAttribute("promStore", promStore);
			request.setAttribute("page", page);
			// The jump value matches what getPromStoreList checks for before applying pSize and
			// pNo.
			request.setAttribute("jump","jump");
		}else{
				// Without paramArray, a user whose current store number is not 0 gets the EndDate1
				// and PromEndDate1 criteria set to today's date cut to the day. A user with store
				// number 0 starts with no date criteria.
				if(SessionHelper.getCurrentStoreNo()!=0){
					promStore.setEndDate1(DateUtils.parseDate(DateUtils.parseDate2Str(new Date(), "yyyy-MM-dd")));
					promStore.setPromEndDate1(DateUtils.parseDate(DateUtils.parseDate2Str(new Date(), "yyyy-MM-dd")));
				}
				request.setAttribute("promStore", promStore);
	
		}
		// userFlag is the current store number, 0 or a store's number.
		request.setAttribute("userFlag", SessionHelper.getCurrentStoreNo());
		request.setAttribute("storeLs", retList);
		request.setAttribute("calendarL",CodeTableI18NUtil.getMsgById("100003001").getTitle());
		return "promotion/promoManagement/Store/promotionItem";	
	}
	//生鲜进价促销/售价促销详细页面查询
	@RequestMapping("/detail")
	public String detail(HttpServletRequest request,String[] paramArray) throws Exception {
		// Shows one promotion-store record with its units and items. pageSize and pageNo must be
		// present, as Integer.valueOf throws on null. paramArray must be non-empty, because the
		// joined string below is cut by one character.
		Integer pageSize = Integer.valueOf(request.getParameter("pageSize"));
		Integer pageNo = Integer.valueOf(request.getParameter("pageNo"));
		String falg = request.getParameter("flag");
		Page<PromStoreVO> page = new Page<PromStoreVO>();
		PromStoreFacade promStoreFacade = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		// Each entry is URL-decoded and followed by #&; the final substring drops only the
		// trailing &, so the entries a and b become a#&b#.
		String arrayStr="";
		for(int i=0;i<paramArray.length;i++){
			arrayStr=arrayStr+URLDecoder.decode(paramArray[i], "utf-8")+"#&";
		}
		SearchPromStoreVO newPromStore = new SearchPromStoreVO();
		String promNo = request.getParameter("promNo");
		String storeNo = request.getParameter("storeNo");
		if(promNo!=null && !"".equals(promNo)){
			newPromStore.setPromNo(Long.valueOf(promNo));
		}
		if(storeNo!=null && !"".equals(storeNo)){
			newPromStore.setStoreNo(Integer.parseInt(storeNo));
		}
		// Each returned row is one unit of the promotion at the store. The first row supplies the
		// header shown on the page, and every row becomes one entry of initJsonArray. catlgId must
		// be non-null on every row, since toString is called on it.
		List<PromStoreVO> ls =promStoreFacade.getPromStoreListBy(newPromStore);
		List<Map<String,String>> jsonArray =new ArrayList<Map<String,String>>();
		if(ls!=null && ls.size()>0){
			PromStoreVO searchPromStoreDetailVO = ls.get(0);
			for(int i=0;i<ls.size();i++){
				PromStoreVO unitPromStoreVO =ls.get(i);
				Map<String,String> jsonUnit = new HashMap<String,String>();
				String JsonUnitNo = unitPromStoreVO.getPromUnitNo();
				String jsonUnitType = unitPromStoreVO.getUnitType();
				String jsonUnitCatlgId = unitPromStoreVO.getCatlgId().toString();
				jsonUnit.put("unitNo", JsonUnitNo);
				jsonUnit.put("unitType", jsonUnitType);
				jsonUnit.put("catlgId", jsonUnitCatlgId);
				jsonUnit.put("unitNoName", unitPromStoreVO.getUnitName());
				jsonUnit.put("promActvy", unitPromStoreVO.getPromActvyName()==null?"":unitPromStoreVO.getPromActvyName());
				jsonUnit.put("pmGiftHint", unitPromStoreVO.getPromGiftHint()==null?"":unitPromStoreVO.getPromGiftHint());
				jsonUnit.put("memo", unitPromStoreVO.getMemo()==null?"":unitPromStoreVO.getMemo());
				jsonUnit.put("unitTypeName", unitPromStoreVO.getUnitTypeName());
				jsonArray.add(jsonUnit);
			}
			// promParty L and S get a display name; any other value, or null, leaves promPartyName
			// as the service returned it.
			if(searchPromStoreDetailVO.getPromParty()!=null && searchPromStoreDetailVO.getPromParty().trim().equals("L")){
				searchPromStoreDetailVO.setPromPartyName("L-门店");
			}else if(searchPromStoreDetailVO.getPromParty()!=null && searchPromStoreDetailVO.getPromParty().trim().equals("S")){
				searchPromStoreDetailVO.setPromPartyName("S-采购");
			}
			checkPromIsEnd(searchPromStoreDetailVO);
			request.setAttribute("promSubjDetail", searchPromStoreDetailVO);
			// The detail view shows one record per page, so the page number is the record's
			// absolute position. With flag=page the given pageNo is used as is. Otherwise it is
			// (pageNo-1)*pageSize plus paramArray[14]; for example, list page 2 of size 20 and row
			// 3 give record 23.
			if("page".equals(falg)){
				page.setPageNo(pageNo);
			}else{
				page.setPageNo((pageNo-1)*pageSize+Integer.valueOf(paramArray[14]));
			}
			page.setPageSize(1);
			PromStoreVO promStoreVO = new PromStoreVO();
			promStoreVO.setPromNo(searchPromStoreDetailVO.getPromNo());
			promStoreVO.setStoreNo(searchPromStoreDetailVO.getStoreNo());
			// Loads the items of the same promotion and store and turns each into a map; several
			// null price fields become empty strings in the JSON.
			List<PromStoreItemVO> promItemStorelist = promStoreFacade.getPromItemStoreByCondition(promStoreVO);
			List<Map<?,?>> promItemStoreLs = new ArrayList<Map<?,?>>();
			for(int i=0;i<promItemStorelist.size();i++){
				Map<String,Object> jsonItem = new HashMap<String,Object>();
				PromStoreItemVO promStoreItem = promItemStorelist.get(i);
				jsonItem.put("storeNo", promStoreItem.getStoreNo());
				jsonItem.put("itemNo", promStoreItem.getItemNo());
				jsonItem.put("normBuyPrice", promStoreItem.getNormBuyPrice());
				jsonItem.put("normSellPrice", promStoreItem.getNormSellPrice()==null?"":promStoreItem.getNormSellPrice());
				jsonItem.put("itemName",StringUtils.trimToEmpty(promStoreItem.getItemName()));
				jsonItem.put("status",promStoreItem.getStatus());
				jsonItem.put("stMainSupNo",promStoreItem.getStMainSupNo());
				jsonItem.put("storeName",StringUtils.trimToEmpty(promStoreItem.getStoreName()));
				jsonItem.put("netCost",promStoreItem.getNetCost());
				jsonItem.put("statusName",StringUtils.trimToEmpty(promStoreItem.getStatusName()));
				jsonItem.put("unitType",promStoreItem.getUnitType());
				jsonItem.put("unitNo",promStoreItem.getPromUnitNo());		
				jsonItem.put("mainComName",StringUtils.trimToEmpty(promStoreItem.getMainComName()));
				// For pricePromType 1 or 3, the price drop and net margin are computed, rounded to
				// two decimals and also written back onto the item; a null VAT or net cost counts
				// as 0. For example, normal sell 10 and promotion sell 8 give priceRange 20.0. A
				// promotion sell of 11.3 with VAT 13 gives a net price of 10, and net cost 8 then
				// gives netMaori 20.0. A missing or zero normal sell price leaves priceRange 0.0,
				// and a missing or zero promotion sell price leaves netMaori 0.0.
				if((promStoreItem.getPricePromType() !=null && promStoreItem.getPricePromType() == 1) || (promStoreItem.getPricePromType() !=null && promStoreItem.getPricePromType() == 3)){//'0:不进价，不售价；1： 进价+售价；2：进价    3：售价')
					Double normSellPrice =promStoreItem.getNormSellPrice();
					Double promSellPrice =promStoreItem.getPromSellPrice();
					Double vat =promStoreItem.getVatVal();
					if(vat==null){
						vat=0.0;
					}
					Double netCost =promStoreItem.getNetCost();
					if(netCost==null){
						netCost=0.0;
					}
					Double netProfit =0.0;
					Double priceRange =0.0;
					if(normSellPrice!=null && normSellPrice!=0 && promSellPrice!=null){
						priceRange=(normSellPrice-promSellPrice)/normSellPrice*100;
						priceRange=Math.round(priceRange*100)/100.0;
					}
					if(promSellPrice!=null && promSellPrice!=0){
						netProfit=(promSellPrice/(1+vat/100)-netCost)/(promSellPrice/(1+vat/100))*100;
						netProfit=Math.round(netProfit*100)/100.0;
					}
					promStoreItem.setPriceRange(priceRange);
					promStoreItem.setNetMaori(netProfit);
					jsonItem.put("priceRange", priceRange);
					jsonItem.put("netMaori", netProfit);
					// Type 3 shows no promotion buy price, even when one is stored.
					if(promStoreItem.getPricePromType()==3){
						jsonItem.put("promBuyPrice","");
					}else{
						jsonItem.put("promBuyPrice",promStoreItem.getPromBuyPrice()==null?"":promStoreItem.getPromBuyPrice());
					}
					jsonItem.put("promSellPrice",promStoreItem.getPromSellPrice()==null?"":promStoreItem.getPromSellPrice());
				}else{
					jsonItem.put("priceRange", "");
					jsonItem.put("netMaori", "");
					jsonItem.put("promBuyPrice",promStoreItem.getPromBuyPrice()==null?"":promStoreItem.getPromBuyPrice());
					jsonItem.put("promSellPrice","");
				}
				promItemStoreLs.add(jsonItem);
			}
			request.setAttribute("promItemStoreLs", JsonUtil.java2json(promItemStoreLs));
		}
		request.setAttribute("page", page);
		request.setAttribute("pageNoList", pageNo);
		request.setAttribute("pageSizeList", pageSize);
		request.setAttribute("initJsonArray", JsonUtil.java2json(jsonArray));
		request.setAttribute("paramArray", arrayStr.substring(0, arrayStr.length()-1));
		
		return "promotion/promoManagement/Store/promotionItemDetail";
	}
	
	//查询分类名称
	@RequestMapping("/getUnitName")
	@ResponseBody
	public Map<String, Object> getUnitName(Model model,String unitType,String unitNo){
		// Returns a promotion unit's display name to the AJAX caller, or an empty name when the
		// lookup finds nothing; unitNo and unitType go to the service as strings in that order.
		Map<String, Object> jsonMap =new HashMap<String,Object>();
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		PromMgVO promMgUnit = pmARTService.getPromUnitNameBy(unitNo, unitType);
		if(promMgUnit!=null){
			jsonMap.put("unitName", promMgUnit.getUnitName());
		}else{
			jsonMap.put("unitName", "");
		}
		return jsonMap;
	}
	
	//进入编辑页面
	@RequestMapping("/edit")
	public String edit(Model model,HttpServletRequest request,PromScheduleVO promScheduleVO,String[] paramArray) throws JsonGenerationException, JsonMappingException, IOException, ParseException {
		// Prepares the edit page of one promotion: schedule, subject, units with their items and
		// margins, the activity list and the earliest dates the date fields may offer. pageSize
		// and pageNo default to 20 and 1 and are replaced only when both parameters are present.
		// paramArray is joined as in detail, so it must be non-empty.
		PromMgARTFacade pmARTService = ServiceUtil
		.getService("promMgARTFacade", PromMgARTFacade.class);
		PromStoreFacade promStoreFacade = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class);
		PromScheduleVO promSchedule = promStoreFacade.getPromScheduleByPromNo(promScheduleVO);
		Integer pageSize = 20;
		Integer pageNo =1;
		if(request.getParameter("pageSize")!=null && request.getParameter("pageNo")!=null){
			pageSize= Integer.valueOf(request.getParameter("pageSize"));
			pageNo= Integer.valueOf(request.getParameter("pageNo"));
		}
		String arrayStr="";
		for(int i=0;i<paramArray.length;i++){
			arrayStr=arrayStr+URLDecoder.decode(paramArray[i], "utf-8")+"#&";
		}
		request.setAttribute("pageNoList", pageNo);
		request.setAttribute("pageSizeList", pageSize);
		request.setAttribute("paramArray", arrayStr.substring(0, arrayStr.length()-1));
		
		PromSubjVO promSubj = new PromSubjVO(); 
		// The subject name and id come from the first unit row, whose memo serves as the subject
		// name; with no rows promSubj stays empty. The list must not be null, because the loop
		// below reads its size.
		List<PromUnitByStVO> promUnitByStLs =promStoreFacade.getPromUnitByStByPromNo(promScheduleVO);
		if(promUnitByStLs!=null && promUnitByStLs.size()>0){
			promSubj.setSubjName((promUnitByStLs.get(0)).getMemo());
			promSubj.setPromSubjId((promUnitByStLs.get(0)).getPromSubjId());;
		}
		// Puts buyBegin, buyEnd, sellBegin and sellEnd into the model from the schedule dates;
		// promSchedule must be non-null with a non-null pricePromType.
		checkPromIsStart(model,promSchedule);
		List<Map<?,?>> ja =new ArrayList<Map<?,?>>();
		// For each unit, the escaped unit name is stored on the unit. Its items are loaded by
		// promotion number, unit type and unit number, then turned into itemArr entries by
		// caluateNetMaori, which makes one min-margin query per item.
		for(int i=0;i<promUnitByStLs.size();i++){
			PromUnitByStVO promUnit = promUnitByStLs.get(i);	
			PromMgVO promMgUnit = pmARTService.getPromUnitNameBy(promUnit.getPromUnitNo().toString(), promUnit.getUnitType().toString());
			String unitName = "";
			if(promMgUnit!=null){
				unitName = replaceStr(promMgUnit.getUnitName()); 
			}
			promUnit.setUnitName(unitName);
			Map<String,Object> jsonPromUnit = new HashMap<String, Object>();
			jsonPromUnit.put("unitType", promUnit.getUnitType());
			jsonPromUnit.put("promUnitNo", promUnit.getPromUnitNo());
			jsonPromUnit.put("promActvy", promUnit.getPromActvy());
			String promGiftHint =promUnit.getPromGiftHint();
			if(promGiftHint==null){
				promGiftHint="";
			}
			jsonPromUnit.put("promGiftHint", promGiftHint);
			PromStoreVO promStoreVO = new PromStoreVO();
			promStoreVO.setPromNo((long)promScheduleVO.getPromNo());
			promStoreVO.setUnitType(promUnit.getUnitType().toString());
			promStoreVO.setPromUnitNo(promUnit.getPromUnitNo().toString());
			List<PromStoreItemVO> promItemStoreLs = promStoreFacade.getPromItemStoreByCondition(promStoreVO);
			List<Map<String,Object>> jsonArrayItem = new ArrayList<Map<String,Object>>();
			caluateNetMaori(promItemStoreLs,promSchedule,promStoreFacade,jsonArrayItem);
			jsonPromUnit.put("itemArr", jsonArrayItem);
			ja.add(jsonPromUnit);
		}
		// The unit list with nested item arrays is written out as one JSON string under unitArr.
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
		mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
		String jsonArrayItemStr =mapper.writeValueAsString(ja);
		
		
		List<PromActvyVO> actvyList =promStoreFacade.getPromActvy();
		request.setAttribute("actvyList", actvyList);
		request.setAttribute("unitArr", jsonArrayItemStr);
		request.setAttribute("promSchedule", promSchedule);
		request.setAttribute("promSubj", promSubj);
		request.setAttribute("promUnitByStLs", promUnitByStLs);
		request.setAttribute("calendarL",CodeTableI18NUtil.getMsgById("100003001").getTitle());
		// minBuyDate and minPromDate are tomorrow when the saved begin date equals tomorrow at
		// midnight, otherwise the day after tomorrow. For example, on day D a buy begin of D+1
		// gives D+1, while any other or missing buy begin gives D+2. compareDate comes from a
		// format and parse, so it has no time of day, and a stored date with a time part never
		// equals it.
		Date nowDate =new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cc = Calendar.getInstance();
		cc.setTime(nowDate);
		cc.add(Calendar.DATE, 1);// 今天的时间加一天
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 2);// 今天的时间加两天
		String compareDateStr =formatter.format(cc.getTime());
		String compareAnotherDateStr =formatter.format(c.getTime());
		Date compareDate = DateUtils.parseDate(compareDateStr, "yyyy-MM-dd");
		request.setAttribute("nowDate", formatter.format(nowDate));
		if(promSchedule.getBuyBeginDate()!=null){
			if(promSchedule.getBuyBeginDate().compareTo(compareDate)==0){
				request.setAttribute("minBuyDate", compareDateStr);
			}else{
				request.setAttribute("minBuyDate", compareAnotherDateStr);
			}
		}else{
			request.setAttribute("minBuyDate", compareAnotherDateStr);
		}
		if(promSchedule.getPromBeginDate()!=null){
			if(promSchedule.getPromBeginDate().compareTo(compareDate)==0){
				request.setAttribute("minPromDate", compareDateStr);
			}else{
				request.setAttribute("minPromDate", compareAnotherDateStr);
			}
		}else{
			request.setAttribute("minPromDate", compareAnotherDateStr);
		}
		return "promotion/promoManagement/Store/promotionItemEdit";	
	}
	
	//计算毛利率及价格幅度
	public static void caluateNetMaori(List<PromStoreItemVO> promItemStoreLs,PromScheduleVO promSchedule,PromStoreFacade promStoreFacade,List<Map<String,Object>> jsonArrayItem){
		// Fills jsonArrayItem with one map per item and updates each item in place: min margins,
		// escaped item name, price drop, net margin, and zero prices turned to null. The margin
		// query covers store 0 and the schedule's store. itemName must be non-null, because
		// replaceStr dereferences it. The key here is netProfit, while detail uses netMaori.
		SearchMinMarginVO searchMinMarginVO =null;
		List<Integer> storeLs = new ArrayList<Integer>();
		storeLs.add(0);
		storeLs.add(promSchedule.getStoreNo());
		for(int j=0;j<promItemStoreLs.size();j++){
			Map<String,Object> jsonItem = new HashMap<String,Object>();
			PromStoreItemVO promStoreItem = promItemStoreLs.get(j);
			searchMinMarginVO =new SearchMinMarginVO();
			searchMinMarginVO.setIncludeStoreNo(storeLs);
			searchMinMarginVO.setItemNo(promStoreItem.getItemNo());
			List<MinMarginVO> minMarginLs =promStoreFacade.getMinMargin(searchMinMarginVO);
			if(minMarginLs!=null && minMarginLs.size()>0){
				for(int m=0;m<minMarginLs.size();m++){
					MinMarginVO minMarginVO = minMarginLs.get(m);
					// The row with store number 0 fills the head margin and any other row the
					// branch margin; when several rows share a role, the last one wins.
					if(minMarginVO.getStoreNo()==0){
						jsonItem.put("headMinMargin", minMarginVO.getMinMargin());
						promStoreItem.setHeadMinMargin(minMarginVO.getMinMargin());
					}else{
						jsonItem.put("branchMinMargin", minMarginVO.getMinMargin());
						promStoreItem.setBranchMinMargin(minMarginVO.getMinMargin());
					}
				}
			}else{
				jsonItem.put("headMinMargin", "");
				jsonItem.put("branchMinMargin", "");
				promStoreItem.setHeadMinMargin(null);
				promStoreItem.setBranchMinMargin(null);
			}
			jsonItem.put("itemNo", promStoreItem.getItemNo());
			String itemName = replaceStr(promStoreItem.getItemName()); 
			promStoreItem.setItemName(itemName);
			jsonItem.put("itemName", itemName);
			jsonItem.put("mainComName", promStoreItem.getMainComName());
			jsonItem.put("promSupNo", promStoreItem.getStMainSupNo());
			jsonItem.put("normalBuyPrice", promStoreItem.getNormBuyPrice());
			jsonItem.put("normalSalePrice", promStoreItem.getNormSellPrice());    
			jsonItem.put("buyPriceLimit", promStoreItem.getBuyPriceLimit());                 
			jsonItem.put("buyWhen", promStoreItem.getBuyWhen());                        
			Double normSellPrice =promStoreItem.getNormSellPrice();
			jsonItem.put("vatVal", promStoreItem.getVatVal());
			jsonItem.put("netCost", promStoreItem.getNetCost());
			jsonItem.put("status", promStoreItem.getStatus());
			jsonItem.put("buyMethd", promStoreItem.getBuyMethd());
			jsonItem.put("prcssType", promStoreItem.getPrcssType());
			// Uses the same priceRange and net-margin formula as detail. A promotion price of
			// exactly 0 is shown blank and set to null on the item, while a null price is shown
			// blank and left null.
			if((promStoreItem.getPricePromType() !=null && promStoreItem.getPricePromType() == 1 )|| (promStoreItem.getPricePromType() !=null && promStoreItem.getPricePromType() == 3)){//'0:不进价，不售价；1： 进价+售价；2：进价    3：售价'
				Double promSellPrice =promStoreItem.getPromSellPrice();
				Double vat =promStoreItem.getVatVal();
				if(vat==null){
					vat=0.0;
				}
				Double netCost =promStoreItem.getNetCost();
				if(netCost==null){
					netCost=0.0;
				}
				Double netProfit =0.0;
				Double priceRange =0.0;
				if(normSellPrice!=null && normSellPrice!=0 && promSellPrice!=null){
					priceRange=(normSellPrice-promSellPrice)/normSellPrice*100;
					priceRange=Math.round(priceRange*100)/100.0;
				}
				if(promSellPrice!=null && promSellPrice!=0){
					netProfit=(promSellPrice/(1+vat/100)-netCost)/(promSellPrice/(1+vat/100))*100;
					netProfit=Math.round(netProfit*100)/100.0;
				}
				jsonItem.put("priceRange", priceRange);
				jsonItem.put("netProfit", netProfit);
				if(promStoreItem.getPromSellPrice()!=null && promStoreItem.getPromSellPrice()==0){
					jsonItem.put("promSellPrice","");
					promStoreItem.setPromSellPrice(null);
				}else{
					jsonItem.put("promSellPrice",promStoreItem.getPromSellPrice()==null?"":promStoreItem.getPromSellPrice());
				}
				if(promStoreItem.getPromBuyPrice()!=null && promStoreItem.getPromBuyPrice()==0){
					jsonItem.put("promBuyPrice","");
					promStoreItem.setPromBuyPrice(null);
				}else{
					jsonItem.put("promBuyPrice",promStoreItem.getPromBuyPrice()==null?"":promStoreItem.getPromBuyPrice());
				}
				promStoreItem.setPriceRange(priceRange);
				promStoreItem.setNetMaori(netProfit);
			}else{
				jsonItem.put("priceRange", "");
				jsonItem.put("netProfit", "");
				jsonItem.put("promBuyPrice",promStoreItem.getPromBuyPrice()==null?"":promStoreItem.getPromBuyPrice());
				jsonItem.put("promSellPrice","");
			}
			jsonArrayItem.add(jsonItem);
		}
	}
	// 转义
	public  static String replaceStr(String repStr) {
		// HTML-escapes >, ", < and ' for embedding in pages. & is left as is, so escaping a string
		// twice gives the same result as escaping it once. repStr must not be null.
		repStr = repStr.replace(">", "&gt;");
		repStr = repStr.replace("\"", "&quot;");
		repStr = repStr.replace("<", "&lt;");
		repStr = repStr.replace("\'", "&#39;");
		return repStr;
	}
	
	//判断进价或者售价是否开始
	public static void  checkPromIsStart(Model model,PromScheduleVO pmv) throws ParseException{
		// Compares the schedule's dates with today at midnight: a begin flag is 1 once the begin
		// date is today or earlier, and an end flag is 1 only once the end date is before today.
		// Type 2 reads only buy dates and sets the sell flags to 0. Type 3 reads only promotion
		// dates and sets the buy flags to 0, and type 1 reads both. Any other type sets no flags,
		// a null type throws when unboxed, and every date read must be non-null. For example, with
		// today D, a buy end of D gives buyEnd 0 and a buy end of D-1 gives 1.
		Integer promType=pmv.getPricePromType();
		Date nowDate =new Date();
		nowDate=DateUtils.parseDate(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd"));
		if(promType==2){
			if(pmv.getBuyBeginDate().compareTo(nowDate)<=0){
				model.addAttribute("buyBegin", "1");
			}else{
				model.addAttribute("buyBegin", "0");
			}
			if(pmv.getBuyEndDate().compareTo(nowDate)<0){
				model.addAttribute("buyEnd", "1");
			}else{
				model.addAttribute("buyEnd", "0");
			}
			model.addAttribute("sellBegin", "0");
			model.addAttribute("sellEnd", "0");
		}else if(promType==1){
			if(pmv.getBuyBeginDate().compareTo(nowDate)<=0){
				model.addAttribute("buyBegin", "1");
			}else{
				model.addAttribute("buyBegin", "0");
			}
			if(pmv.getBuyEndDate().compareTo(nowDate)<0){
				model.addAttribute("buyEnd", "1");
			}else{
				model.addAttribute("buyEnd", "0");
			}
			if(pmv.getPromBeginDate().compareTo(nowDate)<=0){
				model.addAttribute("sellBegin", "1");
			}else{
				model.addAttribute("sellBegin", "0");
			}
			if(pmv.getPromEndDate().compareTo(nowDate)<0){
				model.addAttribute("sellEnd", "1");
			}else{
				model.addAttribute("sellEnd", "0");
			}
		}else if(promType==3){
			if(pmv.getPromBeginDate().compareTo(nowDate)<=0){
				model.addAttribute("sellBegin", "1");
			}else{
				model.addAttribute("sellBegin", "0");
			}
			if(pmv.getPromEndDate().compareTo(nowDate)<0){
				model.addAttribute("sellEnd", "1");
			}else{
				model.addAttribute("sellEnd", "0");
			}
			model.addAttribute("buyBegin", "0");
			model.addAttribute("buyEnd", "0");
		}
	}
	
	//编辑生鲜进价促销/售价促销
	@RequestMapping("/promotionItemEdit")
	@ResponseBody
	public Map<String, Object> promotionItemEdit(HttpServletRequest request) throws ParseException{
		// Saves an edited promotion. promSchedule, subject, promUnitSt and promItem must all be
		// present, since isEmpty is called on each. Each holds JSON objects separated by --; only
		// the first is used for schedule and subject, and all are used for units and items. The
		// update runs only when checkPromStoreItemIsExist returns the string true, and that string
		// is returned as message either way.
		Map<String, Object> jsonMap =new HashMap<String,Object>();
		PromScheduleVO promScheduleVO = new PromScheduleVO();
		String promSchedule = request.getParameter("promSchedule");
		String[]promScheduleArr =null;
		if(!promSchedule.isEmpty()){
			promScheduleArr=promSchedule.split("--");
			promScheduleVO = (PromScheduleVO) JsonUtil.json2java(promScheduleArr[0], PromScheduleVO.class);
			if(promScheduleVO!=null){
				// Begin and end dates are cut to the day by a format and parse round trip, and
				// only when both dates of a pair are present.
				if(promScheduleVO.getPromBeginDate()!=null && promScheduleVO.getPromEndDate()!=null){
					promScheduleVO.setPromBeginDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getPromBeginDate(), "yyyy-MM-dd")));
					promScheduleVO.setPromEndDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getPromEndDate(), "yyyy-MM-dd")));
				}
				if(promScheduleVO.getBuyBeginDate()!=null && promScheduleVO.getBuyEndDate()!=null){
					promScheduleVO.setBuyBeginDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getBuyBeginDate(), "yyyy-MM-dd")));
					promScheduleVO.setBuyEndDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getBuyEndDate(), "yyyy-MM-dd")));
				}
			}
		}
		String subject = request.getParameter("subject");
		PromSubjVO promSubjVO = new PromSubjVO();
		String[]subjectArr =null;
		if(!subject.isEmpty()){
			subjectArr=subject.split("--");
			promSubjVO = (PromSubjVO) JsonUtil.json2java(subjectArr[0], PromSubjVO.class);
		}
		List<PromUnitByStVO> promUnitByStVOList = new ArrayList<PromUnitByStVO>();
		String promUnitSt = request.getParameter("promUnitSt");
		String[]promUnitStArr =null;
		if(!promUnitSt.isEmpty()){
			promUnitStArr=promUnitSt.split("--");
			for(int i=0;i<promUnitStArr.length;i++){
				PromUnitByStVO promUnitByStVO =new PromUnitByStVO();
				promUnitByStVO = (PromUnitByStVO) JsonUtil.json2java(promUnitStArr[i], PromUnitByStVO.class);
				promUnitByStVOList.add(promUnitByStVO);
			}
		}
		List<PromStoreItemVO> promStoreItemVOList = new ArrayList<PromStoreItemVO>();
		String promItem = request.getParameter("promItem");
		String[]promItemArr =null;
		if(!promItem.isEmpty()){
			promItemArr=promItem.split("--");
			for(int i=0;i<promItemArr.length;i++){
				PromStoreItemVO promStoreItemVO =new PromStoreItemVO();
				promStoreItemVO = (PromStoreItemVO) JsonUtil.json2java(promItemArr[i], PromStoreItemVO.class);
				// A promotion price of 0 is stored as null.
				if(promStoreItemVO!=null && promStoreItemVO.getPromBuyPrice()!=null && promStoreItemVO.getPromBuyPrice()==0.0){
					promStoreItemVO.setPromBuyPrice(null);
				}
				if(promStoreItemVO!=null && promStoreItemVO.getPromSellPrice()!=null && promStoreItemVO.getPromSellPrice()==0.0){
					promStoreItemVO.setPromSellPrice(null);
				}
				promStoreItemVOList.add(promStoreItemVO);
			}
		}
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		String message =checkPromStoreItemIsExist(promScheduleVO,promStoreItemVOList,false);//判断促销商品在门店是否已参加其他促销
		if("true".equals(message)){
			ps.updatePromStore(promScheduleVO, promSubjVO, promUnitByStVOList, promStoreItemVOList);
			jsonMap.put("message", message);
		}else{
			jsonMap.put("message", message);
		}
		return jsonMap;	
	}
	
	//进入创建页面
	@RequestMapping("/create")
	public String create(HttpServletRequest request){
		// Prepares the create page. The first store of business type 1 becomes the default store.
		// The first entry of getSectionInfo becomes the default catalog and must exist, since
		// get(0) throws on an empty list. Min margins for that catalog are looked up for store 0
		// and the default store, and minDate is today plus two days.
		Collection<StoreVO> stores = null;
		Map<String, Object> retMap = null;
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		List<Map<String, Object>> retList = new ArrayList<Map<String,Object>>();
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		List<Integer> lsBizType = new ArrayList<Integer>();
		lsBizType.add(1);
		SearchStoreVO searchStoreVo = new SearchStoreVO();
		searchStoreVo.setIncludeBizType(lsBizType);
		stores = ps.getStoreList(searchStoreVo);
		Iterator<StoreVO> storeIterator = stores.iterator();
		while (storeIterator.hasNext()) {
			StoreVO store = storeIterator.next();
			retMap = new HashMap<String, Object>();
			retMap.put("storeNo", store.getStoreNo());
			retMap.put("storeName", store.getStoreName());
			retList.add(retMap);
		}
		List<?> actvyList =ps.getPromActvy();
		request.setAttribute("actvyList", actvyList);
		request.setAttribute("storeLs", retList);
		if(retList!=null && retList.size()>0){
			request.setAttribute("store", retList.get(0));
		}else{
			request.setAttribute("store", "");
		}
		PromMgVO pmvClag = (PromMgVO) pmARTService.getSectionInfo().get(0);
		request.setAttribute("catlg", pmvClag);
		request.setAttribute("calendarL",CodeTableI18NUtil.getMsgById("100003001").getTitle());
		SearchMinMarginVO searchMinMarginVO =new SearchMinMarginVO();
		searchMinMarginVO.setCatlgId(pmvClag.getCatlgId());
		List<Object> storeLs = new ArrayList<Object>();
		storeLs.add(0);
		if(retList!=null && retList.size()>0){
			storeLs.add(retList.get(0).get("storeNo"));
		}
		searchMinMarginVO.setIncludeStoreNo(storeLs);
		List<MinMarginVO> minMarginLs =ps.getMinMargin(searchMinMarginVO);
		if(minMarginLs!=null && minMarginLs.size()>0){
			for(int i=0;i<minMarginLs.size();i++){
				MinMarginVO minMarginVO = minMarginLs.get(i);
				// The row for store 0 sets headMinMargin and any other row sets branchMinMargin;
				// with no rows both are blank.
				if(minMarginVO.getStoreNo()==0){
					request.setAttribute("headMinMargin", minMarginVO.getMinMargin());
				}else{
					request.setAttribute("branchMinMargin", minMarginVO.getMinMargin());
				}
			}
		}else{
			request.setAttribute("headMinMargin", "");
			request.setAttribute("branchMinMargin", "");
		}
		
		Calendar c = Calendar.getInstance();  
		c.add(Calendar.DATE, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String str_date = formatter.format(c.getTime());
		request.setAttribute("minDate", str_date);
		return "promotion/promoManagement/Store/promotionItemCreate";
	}
	/**
	 * Opens the unit picker with the criteria passed through and flag set to promStore; page is
	 * defaulted but not put into the model.
	 */
	@RequestMapping("/showUnitWin")
	public  String showUnitWin(Model model,Integer unitType, Integer catlgId,Integer storeNo ,Page<ItemClusterVO> page,Integer pricePromType){
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		model.addAttribute("unitType", unitType);
		model.addAttribute("catlgId", catlgId);
		model.addAttribute("flag", "promStore");
		model.addAttribute("storeNo", storeNo);
		model.addAttribute("pricePromType", pricePromType);
		return "promotion/promoManagement/query/showUnitWin";
	}
	/**
	 * Uses the same picker view as showUnitWin, but puts no flag or pricePromType into the model.
	 */
	@RequestMapping("/showUnitWinQuery")
	public  String showUnitWinQuery(Model model,Integer unitType, Integer catlgId,Integer storeNo ,Page<ItemClusterVO> page){
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		model.addAttribute("unitType", unitType);
		model.addAttribute("catlgId", catlgId);
		model.addAttribute("storeNo", storeNo);
		return "promotion/promoManagement/query/showUnitWin";
	}
	/**
	 * Searches promotion units page by page for the picker. flag chooses the filter set: priceHO,
	 * promStore and promART each add their own status, buy-method, processing-type and label
	 * filters. Any other flag, including null, includes basic statuses 0 to 8 and sets internalInd
	 * to 1. itemNo and itemName narrow the search when given.
	 */
	@RequestMapping("/showUnitData")
	public  String showUnitData(Model model,Integer unitType,Integer itemNo, Integer catlgId,Page<ItemClusterVO> page,String flag,Integer storeNo,Integer pricePromType,String itemName){
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		PromStoreFacade psf = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		PaginationSettings paginationSettings = new PaginationSettings();
		paginationSettings.setPageNo(page.getPageNo());
		paginationSettings.setPageSize(page.getPageSize());
		SearchUnitVO searchUnitVO = new SearchUnitVO();
		searchUnitVO.setCatlgId(catlgId);
		searchUnitVO.setUnitType(unitType);
		if(itemNo!=null&&!"".equals(itemNo)){
			searchUnitVO.setItemNo(itemNo);
	
		}
		if(itemName!=null&&!"".equals(itemName)){
			searchUnitVO.setItemName(itemName);
	
		}
		// priceHO excludes processing types 2, 4 and 5, labels 1 and 2 and buy method 2, and
		// includes basic statuses 0 to 6.
		if("priceHO".equals(flag)){
			List<Integer> HOprcssType = new ArrayList<Integer>();
			HOprcssType.add(2);
			HOprcssType.add(4);
			HOprcssType.add(5);
			searchUnitVO.setExcludePrcssType(HOprcssType);
			List<Integer> promStatus = new ArrayList<Integer>();
			promStatus.add(1);
			promStatus.add(2);
			searchUnitVO.setExcludeProjLabel(promStatus);
			List<Integer> buyStatus = new ArrayList<Integer>();
			buyStatus.add(2);
			searchUnitVO.setExcludeBuyMethd(buyStatus);
			List<Integer> listStatus = new ArrayList<Integer>();
			listStatus.add(0);
			listStatus.add(1);
			listStatus.add(2);
			listStatus.add(3);
			listStatus.add(4);
			listStatus.add(5);
			listStatus.add(6);
			searchUnitVO.setIncludeBasicStatus(listStatus);
		}else if("promStore".equals(flag)){//'0:不进价，不售价；1： 进价+售价；2：进价    3：售价'
			List<Integer> listBuyMethd = new ArrayList<Integer>();
			List<Integer> listPrcssType = new ArrayList<Integer>();
			List<Integer> listStatus = new ArrayList<Integer>();
			// For pricePromType 1 or 2, statuses 0 to 6 qualify, and buy method 2 and processing
			// types 2, 4 and 5 are excluded. For any other type, including null, statuses 0 to 8
			// qualify and internalInd is 1. Both then exclude labels 1 and 2 and set
			// storeUpdtSpInd to 1.
			if(pricePromType !=null && (pricePromType == 2 || pricePromType == 1)){
				for(int i=0;i<=6;i++){
					listStatus.add(i);
				}
				listBuyMethd.add(2);
				listPrcssType.add(2);
				listPrcssType.add(4);
				listPrcssType.add(5);
			}else{
				for(int i=0;i<9;i++){
					listStatus.add(i);
				}
				searchUnitVO.setInternalInd("1");
			}
			if(listPrcssType.size()>0){
				searchUnitVO.setExcludePrcssType(listPrcssType);
			}
			if(listBuyMethd.size()>0){
				searchUnitVO.setExcludeBuyMethd(listBuyMethd);
			}
			if(listStatus.size()>0){
				searchUnitVO.setIncludeStatus(listStatus);
			}
			List<Integer> listProjLabel = new ArrayList<Integer>();
			listProjLabel.add(1);
			listProjLabel.add(2);
			searchUnitVO.setExcludeProjLabel(listProjLabel);
			searchUnitVO.setStoreUpdtSpInd(1);
			if(storeNo!=null){
				searchUnitVO.setStoreNo(storeNo);
			}
		}else if("promART".equals(flag)){
			List<Integer> listStatus = new ArrayList<Integer>();
			// Basic status runs from startStatus up to but not including endStatus: 0 to 6 for
			// pricePromType 1 or 2, else 0 to 8. Buy methods 1 and 2 are included.
			int startStatus=0;
			int endStatus=9;
			if(pricePromType !=null){
				if(pricePromType == 2 || pricePromType == 1){
					startStatus=0;
					endStatus=7;
				}else{
					startStatus=0;
					endStatus=9;	
				}
			}
		for(int i=startStatus;i<endStatus;i++){
			listStatus.add(i);
		}
		List<Integer> listBuyMethd = new ArrayList<Integer>();
		listBuyMethd.add(1);
		listBuyMethd.add(2);
		searchUnitVO.setIncludeBuyMethd(listBuyMethd);
		searchUnitVO.setIncludeBasicStatus(listStatus);
		}else{
			List<Integer> listStatus = new ArrayList<Integer>();
			for(int i=0;i<9;i++){
				listStatus.add(i);
			}
			searchUnitVO.setIncludeBasicStatus(listStatus);
			searchUnitVO.setInternalInd("1");
		}
		// Units are ordered by clstrId, and isEnd comes from probing the following page as in
		// getPromStoreList.
		Ordering order = new Ordering(true, "clstrId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		paginationSettings.setOrderBy(olist);
		PaginationResult paginationResult = psf.searchPromUnitPageResult(paginationSettings, searchUnitVO);
		if(paginationResult.getData()!=null && paginationResult.getData().size()!=0){
			page.setResult(paginationResult.getData());
		}
		paginationSettings.setPageNo(paginationSettings.getPageNo()+1);
		PaginationResult pageResult = psf.searchPromUnitPageResult(paginationSettings, searchUnitVO);
		if(pageResult.getData()!=null && pageResult.getData().size()!=0){
			model.addAttribute("isEnd",0);
		}else{
			model.addAttribute("isEnd",1);
		}
		model.addAttribute("unitType", unitType);
		model.addAttribute("catlgId", catlgId);
		model.addAttribute("page",page);
		return "promotion/promoManagement/query/showUnitList";
	}
	
	/**
	 * Creates a promotion from the same four --separated JSON parameters as promotionItemEdit,
	 * parsed the same way. It creates only when checkPromStoreItemIsExist returns true. The reply
	 * has flag true with a success message, or flag false with the conflict text.
	 */
	@RequestMapping("/addPromotionItem")
	@ResponseBody
	public Map<String, Object> addPromotionItem(HttpServletRequest request) throws ParseException{
		Map<String, Object> jsonMap =new HashMap<String,Object>();
		PromScheduleVO promScheduleVO = new PromScheduleVO();
		String promSchedule = request.getParameter("promSchedule");
		String[]promScheduleArr =null;
		if(!promSchedule.isEmpty()){
			promScheduleArr=promSchedule.split("--");
			promScheduleVO = (PromScheduleVO) JsonUtil.json2java(promScheduleArr[0], PromScheduleVO.class);
			if(promScheduleVO!=null){
				if(promScheduleVO.getPromBeginDate()!=null && promScheduleVO.getPromEndDate()!=null){
					promScheduleVO.setPromBeginDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getPromBeginDate(), "yyyy-MM-dd")));
					promScheduleVO.setPromEndDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getPromEndDate(), "yyyy-MM-dd")));
				}
				if(promScheduleVO.getBuyBeginDate()!=null && promScheduleVO.getBuyEndDate()!=null){
					promScheduleVO.setBuyBeginDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getBuyBeginDate(), "yyyy-MM-dd")));
					promScheduleVO.setBuyEndDate(DateUtils.parseDate(DateUtils.parseDate2Str(promScheduleVO.getBuyEndDate(), "yyyy-MM-dd")));
				}
			}
		}
		String subject = request.getParameter("subject");
		PromSubjVO promSubjVO = new PromSubjVO();
		String[]subjectArr =null;
		if(!subject.isEmpty()){
			subjectArr=subject.split("--");
			promSubjVO = (PromSubjVO) JsonUtil.json2java(subjectArr[0], PromSubjVO.class);
		}
		List<PromUnitByStVO> promUnitByStVOList = new ArrayList<PromUnitByStVO>();
		String promUnitSt = request.getParameter("promUnitSt");
		String[]promUnitStArr =null;
		if(!promUnitSt.isEmpty()){
			promUnitStArr=promUnitSt.split("--");
			for(int i=0;i<promUnitStArr.length;i++){
				PromUnitByStVO promUnitByStVO =new PromUnitByStVO();
				promUnitByStVO = (PromUnitByStVO) JsonUtil.json2java(promUnitStArr[i], PromUnitByStVO.class);
				promUnitByStVOList.add(promUnitByStVO);
			}
		}
		List<PromStoreItemVO> promStoreItemVOList = new ArrayList<PromStoreItemVO>();
		String promItem = request.getParameter("promItem");
		String[]promItemArr =null;
		if(!promItem.isEmpty()){
			promItemArr=promItem.split("--");
			for(int i=0;i<promItemArr.length;i++){
				PromStoreItemVO promStoreItemVO =new PromStoreItemVO();
				promStoreItemVO = (PromStoreItemVO) JsonUtil.json2java(promItemArr[i], PromStoreItemVO.class);
				if(promStoreItemVO!=null && promStoreItemVO.getPromBuyPrice()!=null && promStoreItemVO.getPromBuyPrice()==0.0){
					promStoreItemVO.setPromBuyPrice(null);
				}
				if(promStoreItemVO!=null && promStoreItemVO.getPromSellPrice()!=null && promStoreItemVO.getPromSellPrice()==0.0){
					promStoreItemVO.setPromSellPrice(null);
				}
				promStoreItemVOList.add(promStoreItemVO);
			}
		}
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		String isExist =checkPromStoreItemIsExist(promScheduleVO,promStoreItemVOList,true);
		if("true".equals(isExist)){
			ps.createPromStore(promScheduleVO, promSubjVO, promUnitByStVOList, promStoreItemVOList);
			jsonMap.put("flag", true);
			jsonMap.put("message", "保存成功");
		}else{
			jsonMap.put("flag", false);
			jsonMap.put("message", isExist);
		}
		return jsonMap;	
		
	}
	/**
	 * Deletes a promotion unless an order already refers to its number. promNo becomes an Integer
	 * through its text, so a value outside the int range throws NumberFormatException. A delete
	 * that removes no rows returns an empty map with no message.
	 */
	@RequestMapping("/delPromotionItem")
	@ResponseBody
	public Map<String, Object> delPromotionItem(Long promNo){
		CreateOrderFacade cof = ServiceUtil.getService("createOrderFacade", CreateOrderFacade.class); 
		PromStoreFacade psf = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		SearchCrondHoOrderInfoByPromNoVO schoibp = new SearchCrondHoOrderInfoByPromNoVO();
		Map<String, Object>jsonMap =new HashMap<String,Object>();
		if(promNo!=null && !"".equals(promNo)){
			schoibp.setPromNo(Integer.valueOf(promNo.toString()));
			List<HoOrderInfoVO> ls =cof.getOrderInfoByPromNoAndItemNo(schoibp);
			if(ls!=null && ls.size()>0){
				jsonMap.put("message", "不能删除，已有订单使用该促销期数！");
			}else{
				int i =psf.deletePromStore(promNo);
				if(i>0){
					jsonMap.put("message", "删除成功！");
				}
			}
		}else{
			jsonMap.put("message", "删除失败，促销期数不能为空！");
		}
		return jsonMap;	
	}
	//查询出用于创建生鲜进价促销/生鲜售价促销时所显示的商品列表数据 
	@RequestMapping("/getPromItemStoreSupplier")
	@ResponseBody
	public Map<String, Object> getPromItemStoreSupplier(HttpServletRequest request,Integer pricePromType){
		// Returns every item of one promotion unit at one store, each with its head and branch min
		// margins. storeNo, catlgId and unitType must be numeric. For unitType 0, clstrId is
		// treated as a single item number; otherwise it is a cluster id of that type. Page size
		// 9999999 fetches all matches as one page, and row is a JSON string, or null when nothing
		// matched.
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);
		Map<String, Object> jsonMap =new HashMap<String,Object>();
		Page<ItemStoreInfoVO> page = new Page<ItemStoreInfoVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(9999999);
		Ordering order = new Ordering(true, "itemNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		String storeNo=request.getParameter("storeNo");
		String catlgId=request.getParameter("catlgId");
		String clstrId=request.getParameter("clstrId");
		String unitType=request.getParameter("unitType");
		PromMgVO promMgUnit = pmARTService.getPromUnitNameBy(clstrId, unitType);
		if(promMgUnit!=null){
			jsonMap.put("unitName", promMgUnit.getUnitName());
		}else{
			jsonMap.put("unitName", "");
		}
		List<String> unitTypeLs = new ArrayList<String>();
		unitTypeLs.add(clstrId);
		if(Integer.parseInt(unitType)==0){
			searchItemVO.setIncludeItemNo(unitTypeLs);
		}else{
			searchItemVO.setClstrId(Integer.parseInt(clstrId));
			searchItemVO.setClstrType(Integer.parseInt(unitType));
		}
		List<Integer> listStatus = new ArrayList<Integer>();
		searchItemVO.setIncludeItemStatus(listStatus);
		List<Integer> listBuyMethd = new ArrayList<Integer>();
		List<Integer> listPrcssType = new ArrayList<Integer>();
		// Uses the same pricePromType-dependent status, buy-method and processing-type filters as
		// the promStore branch of showUnitData.
		if(pricePromType !=null && (pricePromType == 2 || pricePromType == 1)){
			for(int i=0;i<=6;i++){
				listStatus.add(i);
			}
			listBuyMethd.add(2);
			listPrcssType.add(2);
			listPrcssType.add(4);
			listPrcssType.add(5);
		}else{
			for(int i=0;i<9;i++){
				listStatus.add(i);
			}
			searchItemVO.setInternalInd("1");
		}
		if(listStatus.size()>0){
			searchItemVO.setIncludeItemStatus(listStatus);
		}
		if(listPrcssType.size()>0){
			searchItemVO.setExcludePrcssType(listPrcssType);
		}
		if(listBuyMethd.size()>0){
			searchItemVO.setExcludeBuyMethd(listBuyMethd);
		}
		List<Integer> listProjLabel = new ArrayList<Integer>();
		listProjLabel.add(1);
		listProjLabel.add(2);
		searchItemVO.setExcludeProjLabel(listProjLabel);
		searchItemVO.setSectionId(Integer.parseInt(catlgId));
		searchItemVO.setStoreUpdtSpInd(1);
		List<String> ls =new ArrayList<String>();
		ls.add(storeNo);
		searchItemVO.setIncludeStoreNo(ls);
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		PaginationResult paginationResult = itemsService.searchItemStoreInfoList(pageSettings, searchItemVO);
		List<ItemStoreInfoVO> pageData = new ArrayList<ItemStoreInfoVO>();
		if(paginationResult!=null &&paginationResult.getData()!=null){
			List<ItemStoreInfoVO> itemStoreInfoLs = paginationResult.getData();
			SearchMinMarginVO searchMinMarginVO =null;
			List<Integer> storeLs = new ArrayList<Integer>();
			storeLs.add(0);
			storeLs.add(Integer.parseInt(storeNo));
			for(int m=0;m<itemStoreInfoLs.size();m++){
				ItemStoreInfoVO itemStoreInfoVO = itemStoreInfoLs.get(m);
				searchMinMarginVO =new SearchMinMarginVO();
				searchMinMarginVO.setIncludeStoreNo(storeLs);
				searchMinMarginVO.setItemNo(itemStoreInfoVO.getItemNo());
				// Makes one min-margin query per item: the store 0 row fills the head margin and
				// any other row the branch margin; with no rows both are null.
				List<MinMarginVO> minMarginLs =ps.getMinMargin(searchMinMarginVO);
				if(minMarginLs!=null && minMarginLs.size()>0){
					for(int n=0;n<minMarginLs.size();n++){
						MinMarginVO minMarginVO = minMarginLs.get(n);
						if(minMarginVO.getStoreNo()==0){
							itemStoreInfoVO.setHeadMinMargin(minMarginVO.getMinMargin());
						}else{
							itemStoreInfoVO.setBranchMinMargin(minMarginVO.getMinMargin());
						}
					}
				}else{
					itemStoreInfoVO.setHeadMinMargin(null);
					itemStoreInfoVO.setBranchMinMargin(null);
				}
				pageData.add(itemStoreInfoVO);
			}
		}
		

		jsonMap.put("total", paginationResult.getTotalCount());
		jsonMap.put("page", 1);
		if(pageData.size()==0){
			jsonMap.put("row", null);
		}else{
			jsonMap.put("row", JsonUtil.java2json(pageData));
		}
		
		return jsonMap;
	}
	
	/**
	 * Lists the unit's items at the store that are not in itemsValue, using the same filters and
	 * min-margin lookup as getPromItemStoreSupplier. itemsValue and unitType must be non-null,
	 * since the array length is read and unitType is unboxed. Page size 99999 fetches all matches
	 * as one page.
	 */
	@RequestMapping("/showDeleteItemsList")
	public String showDeleteItemsList(Model model,Integer storeNo, Integer unitType,Integer unitNo,Integer[] itemsValue,Integer catlgId,Integer pricePromType){
		PromStoreFacade ps = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class); 
		List<Integer> itemList = new ArrayList<Integer>();
		if(itemsValue.length!=0){
			Collections.addAll(itemList, itemsValue);
		}
		Map<String, Object> jsonMap =new HashMap<String,Object>();
		Page<ItemStoreInfoVO> page = new Page<ItemStoreInfoVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "itemNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		List<Integer> unitTypeLs = new ArrayList<Integer>();
		unitTypeLs.add(unitNo);
		if(unitType==0){
			searchItemVO.setIncludeItemNo(unitTypeLs);
		}else{
			searchItemVO.setClstrId(unitNo);
			searchItemVO.setClstrType(unitType);
		}
		List<Integer> listStatus = new ArrayList<Integer>();
		List<Integer> listBuyMethd = new ArrayList<Integer>();
		List<Integer> listPrcssType = new ArrayList<Integer>();
		if(pricePromType !=null && (pricePromType == 2 || pricePromType == 1)){
			for(int i=0;i<=6;i++){
				listStatus.add(i);
			}
			listBuyMethd.add(2);
			listPrcssType.add(2);
			listPrcssType.add(4);
			listPrcssType.add(5);
		}else{//'0:不进价，不售价；1： 进价+售价；2：进价    3：售价'
			for(int i=0;i<9;i++){
				listStatus.add(i);
			}
			searchItemVO.setInternalInd("1");
		}
		if(listPrcssType.size()>0){
			searchItemVO.setExcludePrcssType(listPrcssType);
		}
		if(listBuyMethd.size()>0){
			searchItemVO.setExcludeBuyMethd(listBuyMethd);
		}
		if(listStatus.size()>0){
			searchItemVO.setIncludeItemStatus(listStatus);
		}
		List<Integer> listProjLabel = new ArrayList<Integer>();
		listProjLabel.add(1);
		listProjLabel.add(2);
		searchItemVO.setExcludeProjLabel(listProjLabel);
		searchItemVO.setStoreUpdtSpInd(1);
		searchItemVO.setSectionId(catlgId);
		List<Integer> ls =new ArrayList<Integer>();
		ls.add(storeNo);
		searchItemVO.setIncludeStoreNo(ls);
		if(itemList.size()!=0){
			searchItemVO.setExcludeItemNo(itemList);
		}
		ItemsFacade itemsService = ServiceUtil.getService("itemsFacade", ItemsFacade.class);
		PaginationResult paginationResult = itemsService.searchItemStoreInfoList(pageSettings, searchItemVO);
		List<ItemStoreInfoVO> pageData = new ArrayList<ItemStoreInfoVO>();
		if(paginationResult!=null &&paginationResult.getData()!=null){
			List<ItemStoreInfoVO> itemStoreInfoLs = paginationResult.getData();
			SearchMinMarginVO searchMinMarginVO =null;
			List<Integer> storeLs = new ArrayList<Integer>();
			storeLs.add(0);
			storeLs.add(storeNo);
			for(int m=0;m<itemStoreInfoLs.size();m++){
				ItemStoreInfoVO itemStoreInfoVO = itemStoreInfoLs.get(m);
				searchMinMarginVO =new SearchMinMarginVO();
				searchMinMarginVO.setIncludeStoreNo(storeLs);
				searchMinMarginVO.setItemNo(itemStoreInfoVO.getItemNo());
				List<MinMarginVO> minMarginLs =ps.getMinMargin(searchMinMarginVO);
				if(minMarginLs!=null && minMarginLs.size()>0){
					for(int n=0;n<minMarginLs.size();n++){
						MinMarginVO minMarginVO = minMarginLs.get(n);
						if(minMarginVO.getStoreNo()==0){
							itemStoreInfoVO.setHeadMinMargin(minMarginVO.getMinMargin());
						}else{
							itemStoreInfoVO.setBranchMinMargin(minMarginVO.getMinMargin());
						}
					}
				}else{
					itemStoreInfoVO.setHeadMinMargin(null);
					itemStoreInfoVO.setBranchMinMargin(null);
				}
				pageData.add(itemStoreInfoVO);
			}
		}
		
		jsonMap.put("total", paginationResult.getTotalCount());
		jsonMap.put("page", 1);
		if(pageData.size()==0){
			jsonMap.put("row", null);
		}else{
			jsonMap.put("row", pageData);
		}
		model.addAttribute("itemList", pageData);
		return "promotion/promoManagement/query/showDeleteItemStoreSupplerList";
	}
	/**
	 * Validates a new promotion's buy and promotion windows and returns the first broken rule as
	 * message with key, or message success. Keys 1 and 2 point at the buy start and end, and 3 and
	 * 4 at the promotion start and end. A window is checked only when both its dates are given,
	 * and the cross-window rules only when all four are.
	 */
	@RequestMapping("/checkTime")
	@ResponseBody
	public  static Map<String, Object>checkTime(HttpServletRequest request) throws ParseException{
		Map<String, Object> map =new HashMap<String,Object>();
		String buyDateStratStr = request.getParameter("buyDateStart");
		String buyDateEndStr = request.getParameter("buyDateEnd");
		String promDateStartStr= request.getParameter("promDateStart");
		String promDateEndStr = request.getParameter("promDateEnd");
		Date buyDateStart =null;
		Date buyDateEnd =null;
		Date promDateStart =null;
		Date promDateEnd =null;
		if(buyDateStratStr!=null && !"".equals(buyDateStratStr)){
			buyDateStart =DateUtils.parseDate(buyDateStratStr);
		}
		if(buyDateEndStr!=null && !"".equals(buyDateEndStr)){
			buyDateEnd =DateUtils.parseDate(buyDateEndStr);
		}
		if(promDateStartStr!=null && !"".equals(promDateStartStr)){
			promDateStart =DateUtils.parseDate(promDateStartStr);
		}
		if(promDateEndStr!=null && !"".equals(promDateEndStr)){
			promDateEnd =DateUtils.parseDate(promDateEndStr);
		}
		Date sysDate =new Date();
		// The lower bound is now plus one day, time of day included.
		Date sysDateAddOneDay =DateUtils.dayOffset(sysDate, 1);
		if(buyDateStart!=null && buyDateEnd!=null){
			if(buyDateStart.before(sysDateAddOneDay)){
				map.put("message", "采购开始日期应大于系统日期+1天");
				map.put("key", "1");
				return map; 
			}else if(buyDateEnd.before(buyDateStart)){
				map.put("message", "采购结束日期应大于等于采购开始日期！");
				map.put("key", "2");
				return map; 
			}
		}
		if(promDateStart!=null && promDateEnd!=null){
			if(promDateStart.before(sysDateAddOneDay)){
				map.put("message", "促销开始日期应大于系统日期+1天");
				map.put("key", "3");
				return map; 
			}else{
					// Day counts come from integer division of milliseconds, which truncates
					// toward zero. With now at 10:00 on day D, the bound is D+1 at 10:00. A start
					// at D+7 00:00 differs by 5 days 14 hours, giving -5, and passes; D+8 gives -6
					// and is rejected.
					long promDay=(sysDateAddOneDay.getTime()-promDateStart.getTime())/(24*60*60*1000);
					if(promDay<=-6){
						map.put("message", "促销开始日期应小于等于系统日期+7天");
						map.put("key", "3");
						return map; 
					}
			}
			if(promDateEnd.before(promDateStart)){
				map.put("message", "促销结束日期应大于等于促销开始日期！");
				map.put("key", "4");
				return map; 
			}else{
					// At most 14 whole days may lie between promotion start and end: start D with
					// end D+14 passes, end D+15 fails.
					long day=(promDateEnd.getTime()-promDateStart.getTime())/(24*60*60*1000);
					if(day>14){
						map.put("message", " 售价促销时间不能超过 15天！");
						map.put("key", "4");
						return map; 
					}
			}
		}
		// The buy window must not start after the promotion starts, and at most 15 whole days may
		// pass from buy end to promotion start; a buy end after the promotion start gives a
		// negative gap and passes.
		if(promDateStart!=null && promDateEnd!=null && buyDateStart!=null && buyDateEnd!=null){
			if(buyDateStart.after(promDateStart)){
				map.put("message", "采购开始日期必须早于促销开始日期！");
				map.put("key", "1");
				return map; 
			}else{
				long day=(promDateStart.getTime()-buyDateEnd.getTime())/(24*60*60*1000);
				if(day>15){
					map.put("message", "采购期间结束与促销开始相差不能超过15天！");
					map.put("key", "3");
					return map; 
				}
			}
		}
		map.put("message", "success");
		return map; 
	}

	
	/**
	 * Validates edited windows like checkTime, with exceptions. A start is held to the
	 * now-plus-one-day rule only when its begin flag is 0 and its text differs from the before
	 * value. If either buy date text changed, every order already placed for promNo must have its
	 * planned receipt date or order date inside the new buy window, inclusive and by day; promNo
	 * must then be numeric. The text comparisons need the before values in the same format as the
	 * submitted ones.
	 */
	@RequestMapping("/checkUpdateTime")
	@ResponseBody
	public  static Map<String, Object>checkUpdateTime(HttpServletRequest request) throws ParseException{
		Map<String, Object> map =new HashMap<String,Object>();
		String buyDateStratStr = request.getParameter("buyDateStart");
		String buyDateEndStr = request.getParameter("buyDateEnd");
		String promDateStartStr= request.getParameter("promDateStart");
		String promDateEndStr = request.getParameter("promDateEnd");
		String beforePromBeginDate = request.getParameter("beforePromBeginDate");
		String beforeBuyBeginDate = request.getParameter("beforeBuyBeginDate");
		String beforeBuyEndDate = request.getParameter("beforeBuyEndDate");
		String promNo = request.getParameter("promNo");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date buyDateStart =null;
		Date buyDateEnd =null;
		Date promDateStart =null;
		Date promDateEnd =null;
		if(buyDateStratStr!=null && !"".equals(buyDateStratStr)){
			buyDateStart =DateUtils.parseDate(buyDateStratStr);
		}
		if(buyDateEndStr!=null && !"".equals(buyDateEndStr)){
			buyDateEnd =DateUtils.parseDate(buyDateEndStr);
		}
		if(promDateStartStr!=null && !"".equals(promDateStartStr)){
			promDateStart =DateUtils.parseDate(promDateStartStr);
		}
		if(promDateEndStr!=null && !"".equals(promDateEndStr)){
			promDateEnd =DateUtils.parseDate(promDateEndStr);
		}
		String sellBeginFlag = request.getParameter("sellBeginFlag");
		String buyBeginFlag = request.getParameter("buyBeginFlag");
		Date sysDate =new Date();
		Date sysDateAddOneDay =DateUtils.dayOffset(sysDate, 1);
		if(buyDateStart!=null && buyDateEnd!=null){
			if("0".equals(buyBeginFlag) && !buyDateStratStr.equals(beforeBuyBeginDate)){
				if(buyDateStart.before(sysDateAddOneDay)){
					map.put("message", "采购开始日期应大于系统日期+1天");
					map.put("key", "1");
					return map; 
				}
			}
			if(buyDateEnd.before(buyDateStart)){
				map.put("message", "采购结束日期应大于等于采购开始日期！");
				map.put("key", "2");
				return map; 
			}
			if(!(buyDateStratStr!=null && buyDateEndStr!=null && buyDateStratStr.equals(beforeBuyBeginDate) && buyDateEndStr.equals(beforeBuyEndDate))){
				CreateOrderFacade cof = ServiceUtil.getService("createOrderFacade", CreateOrderFacade.class); 
				SearchCrondHoOrderInfoByPromNoVO schoibp = new SearchCrondHoOrderInfoByPromNoVO();
				schoibp.setPromNo(Integer.valueOf(promNo));
				List<HoOrderInfoVO> orderInfoList = cof.getOrderInfoByPromNoAndItemNo(schoibp);
				if(orderInfoList!=null){
					Iterator<HoOrderInfoVO> iterOI =orderInfoList.iterator();
					while(iterOI.hasNext()){
						HoOrderInfoVO cv =iterOI.next();
						Date recDate =sdf.parse(sdf.format(cv.getPlanRecptDate()));
						Date orderDate =sdf.parse(sdf.format(cv.getOrdDate()));
						buyDateStart =sdf.parse(sdf.format(buyDateStart));
						buyDateEnd =sdf.parse(sdf.format(buyDateEnd));
						// An order passes when either its planned receipt date or its order date
						// lies within the window; all four dates are cut to the day first.
						if(!(((recDate.before(buyDateEnd)||recDate.equals(buyDateEnd)) && (recDate.after(buyDateStart) ||recDate.equals(buyDateStart)))
								|| ((orderDate.before(buyDateEnd)||orderDate.equals(buyDateEnd)) && (orderDate.after(buyDateStart) ||orderDate.equals(buyDateStart))))){
							if(!buyDateStratStr.equals(beforeBuyBeginDate) && !buyDateEndStr.equals(beforeBuyEndDate)){
								map.put("message", "已有订单使用该促销期数，预定收货日期不在修改后的采购期间内！");
								map.put("key", "2");
								break;
							}else if(!buyDateStratStr.equals(beforeBuyBeginDate)){
								map.put("message", "已有订单使用该促销期数，且采购开始日期不能大于预订收货日期！");
								map.put("key", "1");
								break;
							}else if(!buyDateEndStr.equals(beforeBuyEndDate)){
								map.put("message", "已有订单使用该促销期数，且采购结束日期不能小于预订收货日期！");
								map.put("key", "2");
								break;
							}
							
						}
					}
					// The loop breaks at the first order outside the window, and the map is
					// non-empty only then, since nothing was put in it earlier.
					if(!map.isEmpty()){
						return map; 
					}
				}
			}
		}
		if(promDateStart!=null && promDateEnd!=null){
			if("0".equals(sellBeginFlag) && !promDateStartStr.equals(beforePromBeginDate)){
				if(promDateStart.before(sysDateAddOneDay)){
					map.put("message", "促销开始日期应大于系统日期+1天");
					map.put("key", "3");
					return map; 
				}else{
						long promDay=(sysDateAddOneDay.getTime()-promDateStart.getTime())/(24*60*60*1000);
						if(promDay<=-6){
							map.put("message", "促销开始日期应小于等于系统日期+7天");
							map.put("key", "3");
							return map; 
						}
				}
			}
			if(promDateEnd.before(promDateStart)){
				map.put("message", "促销结束日期应大于等于促销开始日期！");
				map.put("key", "4");
				return map; 
			}else{
					long day=(promDateEnd.getTime()-promDateStart.getTime())/(24*60*60*1000);
					if(day>14){
						map.put("message", " 售价促销时间不能超过 15天！");
						map.put("key", "4");
						return map; 
					}
			}
		}
		if(promDateStart!=null && promDateEnd!=null && buyDateStart!=null && buyDateEnd!=null){
			if(buyDateStart.after(promDateStart)){
				map.put("message", "采购开始日期必须早于促销开始日期！");
				map.put("key", "1");
				return map; 
			}else{
				long day=(promDateStart.getTime()-buyDateEnd.getTime())/(24*60*60*1000);
				if(day>15){
					map.put("message", "采购期间结束与促销开始相差不能超过15天！");
					map.put("key", "3");
					return map; 
				}
			}
		}
		map.put("message", "success");
		return map; 
	}
	/**
	 * Reports which items of a promotion already have orders. promNo must be numeric, and itemStr
	 * is an optional comma list that narrows the query to those items. Distinct item numbers are
	 * joined with 、 in HashSet order, which is unspecified. With no orders the message is success.
	 * Otherwise flag 11 or 12 refuses a delete, 21 or 22 a price change, 31 a code change and 32 a
	 * code-type change; any other flag leaves the message empty.
	 */
	@RequestMapping("/checkOrderItem")
	@ResponseBody
	public  static Map<String, Object>checkOrderItem(HttpServletRequest request){
		Map<String, Object> map =new HashMap<String,Object>();
		String message ="";
		CreateOrderFacade cof = ServiceUtil.getService("createOrderFacade", CreateOrderFacade.class); 
		SearchCrondHoOrderInfoByPromNoVO schoibp = new SearchCrondHoOrderInfoByPromNoVO();
		String promNo = request.getParameter("promNo");
		String itemListStr = request.getParameter("itemStr");
		String flag= request.getParameter("flag");
		schoibp.setPromNo(Integer.valueOf(promNo));
		List<String> itemNoList = new ArrayList<String>();
		if(itemListStr!=null && !"".equals(itemListStr)){
			String[]itemArr =itemListStr.split(",");
			for(int i=0;i<itemArr.length;i++){
				itemNoList.add(itemArr[i]);
			}
		}
		if(itemNoList.size()>0){
			schoibp.setItemNoList(itemNoList);
		}
		List<HoOrderInfoVO> list =cof.getOrderInfoByPromNoAndItemNo(schoibp);
		StringBuffer strItemNo = new StringBuffer();
		HashSet<Object> hs = new HashSet<Object>();
		for(int i=0;i<list.size();i++){
			HoOrderInfoVO hoOrderInfoVO = list.get(i);
			hs.add(hoOrderInfoVO.getItemNo());
		}
		Iterator<?> iTOrder =hs.iterator();
		while(iTOrder.hasNext()){
			strItemNo.append(iTOrder.next()+"、");
		}
		String strItemNoStr="";
		if(strItemNo!=null && !"".equals(strItemNo.toString())){
			strItemNoStr = strItemNo.substring(0, strItemNo.length()-1);
		}
		if(list.size()>0){
			if(flag!=null && "11".equals(flag)){
				message ="不能删除!已有订单使用了该代号下如下商品："+strItemNoStr;
			}else if(flag!=null && "12".equals(flag)){
				message =strItemNoStr+"商品已有订单使用,不能删除!";
			}else if(flag!=null && "21".equals(flag)){
				message ="不能修改价格!已有订单使用了该代号下如下商品："+strItemNoStr;
			}else if(flag!=null && "22".equals(flag)){
				message =strItemNoStr+"商品已有订单使用,不能修改价格!";
			}else if(flag!=null && "31".equals(flag)){
				message ="不能修改代号!已有订单使用了该代号下如下商品："+strItemNoStr;
			}else if(flag!=null && "32".equals(flag)){
				message ="不能修改代号类别!已有订单使用了该代号下如下商品："+strItemNoStr;
			}
		}else{
			message="success";
		}
		map.put("message", message); 
		return map; 
	}
	/**
	 * 保存生鲜促销时判断促销商品在门店是否已参加时间重叠的其他促销
	 * @param promSchedule
	 * @param promStoreItemsList
	 * @param isAdd
	 * @return 无冲突时返回"true"，否则返回提示信息
	 */
	public static String checkPromStoreItemIsExist(PromScheduleVO promSchedule,List<PromStoreItemVO> promStoreItemsList,boolean isAdd){
		// Checks items in list order and returns at the first conflict. Types 1 and 2 call the
		// service with the item, its store, the promotion number when set, and the buy window.
		// Types 1 and 3 call it with the promotion window. If that finds nothing, the window is
		// widened by 7 days on each side, so D to D+6 is searched again as D-7 to D+13.
		// pricePromType must be non-null, since it is unboxed.
		String message ="true";
		PromStoreFacade ps  = ServiceUtil.getService("promStoreFacade", PromStoreFacade.class);
		for(int i=0;i<promStoreItemsList.size();i++){
			PromStoreItemVO promStoreItemVO = promStoreItemsList.get(i);
			if(promSchedule.getPricePromType()==2 || promSchedule.getPricePromType()==1){
				PromScheduleVO promStore = new PromScheduleVO();
				promStore.setItemNo(promStoreItemVO.getItemNo());
				promStore.setStoreNo(promStoreItemVO.getStoreNo());
				if(promSchedule.getPromNo()!=null){
					promStore.setPromNo(promSchedule.getPromNo());
				}
				promStore.setBuyBeginDate(promSchedule.getBuyBeginDate());
				promStore.setBuyEndDate(promSchedule.getBuyEndDate());
				List<PromScheduleVO> list = ps.checkPromStoreItemIsExist(promStore);
				if(list.size()>0){
					PromScheduleVO promStoreItem = list.get(0);
					message=promStoreItem.getItemNo()+"-"+promStoreItem.getItemName()+"商品，已经在"+promStoreItem.getStoreNo()+"-"+promStoreItem.getStoreName()+"门店，参加了期数为"+promStoreItem.getPromNo()+"的进价促销，请核实信息";
					return message;
				}
			}
			if(promSchedule.getPricePromType()==3 || promSchedule.getPricePromType()==1){
				PromScheduleVO promStore = new PromScheduleVO();
				promStore.setItemNo(promStoreItemVO.getItemNo());
				promStore.setStoreNo(promStoreItemVO.getStoreNo());
				if(promSchedule.getPromNo()!=null){
					promStore.setPromNo(promSchedule.getPromNo());
				}
				promStore.setPromBeginDate(promSchedule.getPromBeginDate());
				promStore.setPromEndDate(promSchedule.getPromEndDate());
				List<?> list = ps.checkPromStoreItemIsExist(promStore);
				if(list.size()>0){
					PromScheduleVO promStoreItem = (PromScheduleVO) list.get(0);
					message=promStoreItem.getItemNo()+"-"+promStoreItem.getItemName()+"商品，已经在"+promStoreItem.getStoreNo()+"-"+promStoreItem.getStoreName()+"门店，参加了期数为"+promStoreItem.getPromNo()+"的售价促销，请核实信息";
					return message;
				}else{
					Date promBeginDate1 =DateUtils.dayOffset(promSchedule.getPromBeginDate(), -7);
					Date promEndDate1 =DateUtils.dayOffset(promSchedule.getPromEndDate(), 7);
					promStore.setPromBeginDate(promBeginDate1);
					promStore.setPromEndDate(promEndDate1);
					List<?>list2 = ps.checkPromStoreItemIsExist(promStore);
					if(list2.size()>0){
						PromScheduleVO promStoreItem = (PromScheduleVO) list2.get(0);
						message=promStoreItem.getItemNo()+"-"+promStoreItem.getItemName()+"商品，已经在"+promStoreItem.getStoreNo()+"-"+promStoreItem.getStoreName()+"门店，参加了期数为"+promStoreItem.getPromNo()+"的售价促销，请核实信息";
						return message;
					}
				}
			}
		}
		return message;
	}
    /**
     * Sets promBegin and promEnd on a list or detail row against today at midnight. Type 2 reads
     * beginDate and endDate. Types 1 and 3 mark the row ended when either the promotion end or
     * endDate is before today, and begun when either begin date is today or earlier. A null type
     * marks the row both begun and ended, any other type leaves both fields untouched, and a null
     * date counts as not reached.
     */
    public static void checkPromIsEnd(PromStoreVO ps) throws ParseException{
    	Date nowDate =new Date();
    	nowDate =DateUtils.parseDate(DateUtils.parseDate2Str(nowDate, "yyyy-MM-dd"));
    	Integer promType = ps.getPricePromType();
    	if(promType!=null){
    		if(promType==2){
    			if(ps.getEndDate()!=null && ps.getEndDate().before(nowDate)&&!(ps.getEndDate().equals(nowDate))){
        			ps.setPromEnd("1");
        		}else{
        			ps.setPromEnd("0");
        		}
    			if(ps.getBeginDate()!=null && ps.getBeginDate().compareTo(nowDate)<=0){
    				ps.setPromBegin("1");
    			}else{
    				ps.setPromBegin("0");
    			}
    		}else if(promType==1 || promType==3){
				if((ps.getPromEndDate()!=null && ps.getPromEndDate().before(nowDate) && !(ps.getPromEndDate().equals(nowDate)))
						||(ps.getEndDate()!=null && ps.getEndDate().before(nowDate) &&!(ps.getEndDate().equals(nowDate)))){
					ps.setPromEnd("1");
				}else{
					ps.setPromEnd("0");
				}
				if((ps.getPromBeginDate()!=null && ps.getPromBeginDate().compareTo(nowDate)<=0)||
						(ps.getBeginDate()!=null && ps.getBeginDate().compareTo(nowDate)<=0)){
					ps.setPromBegin("1");
    			}else{
				    ps.setPromBegin("0");
    			}
    		}
    	}else{
    		ps.setPromEnd("1");
    		ps.setPromBegin("1");
    	}
	}
}
