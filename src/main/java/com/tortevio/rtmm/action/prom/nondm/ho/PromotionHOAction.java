/*
 * Spring MVC controller for the head-office purchase-price promotion screens: the paged list, the
 * create and update form, the detail view, item, store and cluster lookups, saving, deleting and
 * checks against existing orders. Most handlers fetch a facade through ServiceUtil on each call,
 * build PaginationSettings with one Ordering, run one query, and then either put results on the
 * Model for a view name or return a map that @ResponseBody writes as JSON. Saving parses one
 * jsonStr parameter into VO lists and splits the item-to-store pairs into groups of 20.
 * checkItemStorePeriod then asks the facade, group by group, for promotions that already cover
 * those items in the period, and create or update runs only when none are found. searchItemList
 * and ItemsStoreInfoByItemNo also serve as helpers for other handlers: the item rows found for a
 * cluster feed a second query for store rows.
 */
package com.tortevio.rtmm.action.prom.nondm.ho;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.items.service.ItemsFacade;
import com.tortevio.rtmm.items.vo.ItemBasicVO;
import com.tortevio.rtmm.items.vo.ItemStoreInfoVO;
import com.tortevio.rtmm.items.vo.SearchItemVO;
import com.tortevio.rtmm.prom.service.HOPricePromFacade;
import com.tortevio.rtmm.prom.service.PromMgARTFacade;
import com.tortevio.rtmm.prom.service.PromStoreFacade;
import com.tortevio.rtmm.prom.vo.ItemClusterVO;
import com.tortevio.rtmm.prom.vo.PromCodeMessVO;
import com.tortevio.rtmm.prom.vo.PromMgVO;
import com.tortevio.rtmm.prom.vo.PromParatmerVO;
import com.tortevio.rtmm.prom.vo.PromPeriodVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemResultVO;
import com.tortevio.rtmm.prom.vo.PromStoreItemVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreItemMessVO;
import com.tortevio.rtmm.prom.vo.SearchPromStoreVO;
import com.tortevio.rtmm.prom.vo.SearchUnitVO;
import com.tortevio.rtmm.util.DateUtils;
import com.tortevio.rtmm.util.JsonUtil;
import com.tortevio.rtmm.util.Page;
import com.tortevio.rtmm.util.SpringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 非DM总部促销主页面
 */
@Controller
@RequestMapping("/prom/nondm/ho")
public class PromotionHOAction extends BasicAction {
	/**
	 * Static logger, the controller's only field; it is used only to record date parse failures
	 * while saving.
	 */
	private static final AuchanLogger log = AuchanLogger
			.getLogger(PromotionHOAction.class);

	/***************************** 总部进价促销 *************************/
	@RequestMapping(value = "/HOBuyPriPromo")
	public String HOBuyPriPromo(Model model, Page<PromMgVO> page, String parm) throws ParseException, UnsupportedEncodingException {
		// Renders the promotion list page. The model gets today's date as yyyy-MM-dd, the calendar
		// label from code table id 100003001 and the bound page, so the list view can restore its
		// search state.
		Date date = new Date();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		model.addAttribute("nowDate", simpleDate.format(date));
		model.addAttribute("calendarL", CodeTableI18NUtil.getMsgById("100003001").getTitle());// 日历控件
		model.addAttribute("page", page);
		// parm is a JSON object of earlier search conditions. It is expected to carry subjName,
		// which is URL-decoded as UTF-8 and re-serialised into a JSONObject for the view; a parm
		// without subjName hands null to URLDecoder.decode.
		if(!StringUtils.isEmpty(parm)){
			Map<String, Object> map = (Map<String, Object>) JsonUtil.json2java(						
					parm,Map.class);
			map.put("subjName", URLDecoder.decode(MapUtils.getString(map, "subjName"),"utf-8"));
			JSONObject json = JSONObject.fromObject(map);
			model.addAttribute("parm", json);
		}
		return "promotion/promoManagement/HO/HOBuyPriPromoList";
	}

	/**
	 * Renders one page of promotions as an HTML fragment. It probes the following page to tell the
	 * view whether it has reached the last page.
	 */
	@RequestMapping("/searchPromotionMessage")
	public String HOBuyPriPromoDiv(Model model, PromMgVO pmVO,
			Page<PromMgVO> page, HttpServletRequest request,HttpServletResponse response) {
		HOPricePromFacade hprf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		//list
		PaginationSettings ps = new PaginationSettings();
		ps.setPageNo(page.getPageNo());
		ps.setPageSize(page.getPageSize());
		// Sort settings are a single promNo Ordering with the flag false; the same
		// PaginationSettings object is reused for the probe query.
		Ordering order2 = new Ordering(false, "promNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order2);
		ps.setOrderBy(olist);
		PaginationResult result = hprf
				.searchHOPromPricList(ps, pmVO);
		// ps is changed only after the first query has run, so the two queries must stay in this
		// order. Example: pageNo 3 with size 10 first loads page 3, then asks for page 4; any row
		// there sets isEnd 0, an empty page 4 sets isEnd 1.
		ps.setPageNo(ps.getPageNo()+1);
		//next list
		PaginationResult pageResult = hprf.searchHOPromPricList(ps, pmVO);
		//判断当前页是否最后页（有结果集判断为非最后页）
		if(pageResult.getData().size()>0){
			//非最后页
			request.setAttribute("isEnd",0);
		}else {
			//最后页
			request.setAttribute("isEnd",1);
		}
		//如果list非空
		if (SpringUtil.isNotEmpty(result.getData())) {
			// The page keeps its bound pageNo and pageSize, and a result list is attached only
			// when the query returned rows; otherwise the page goes to the model unchanged.
			page.setResult((List<PromMgVO>) result.getData());			
			model.addAttribute("page", page);
		} else {			
			model.addAttribute("page", page);
		}
		//非首页且无数据
		if(page.getPageNo()!=1&&result.getData().size()<=0){
			return ajaxJson(response, "error");
		}
		return "promotion/promoManagement/HO/HOBuyPriPromoDivPage";		
	}

	// 促销簇列表
	@RequestMapping("/searchPromotionSeriesListMessage")
	public String HOBuyPriPromoDiv(Model model, PromMgVO pmVO) {
		// Overload mapped to a separate URL. It lists the clusters of one promotion as table-row
		// markup. promNo arrives as a string and Long.valueOf requires it to be numeric.
		HOPricePromFacade hprf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		SearchPromStoreVO searchPromStoreVO = new SearchPromStoreVO();
		searchPromStoreVO.setPromNo(Long.valueOf(pmVO.getPromNo()));
		// 查询促销下的簇信息
		List ls=hprf.getPromUnitsList(searchPromStoreVO);
		model.addAttribute("List", ls);
		return "promotion/promoManagement/HO/HOBuyPriPromoTr";
	}

	// 新建总部进价促销页面
	@RequestMapping("/createPromotionPage")
	public String createPromotionPage(Model model, Long updatePromNo,
			Integer updateUnitType, Integer updatePromUnitNo, String promType,
			String buyBeginDate, String buyEndDate,String parm)
			throws ParseException {
		// Renders the create or update form. The update* request values are echoed to the model
		// unchanged, and the section shown is the first element of getSectionInfo, so that list
		// must not be empty.
		PromMgARTFacade pmARTService = ServiceUtil
				.getService("promMgARTFacade", PromMgARTFacade.class);		
		model.addAttribute("promType", promType);
		model.addAttribute("updatePromNo", updatePromNo);
		model.addAttribute("updateUnitType", updateUnitType);
		model.addAttribute("updatePromUnitNo", updatePromUnitNo);
		PromMgVO pmvClag = (PromMgVO) pmARTService.getSectionInfo().get(0);
		model.addAttribute("catlg", pmvClag);
		model.addAttribute("calendarL", CodeTableI18NUtil.getMsgById("100003001").getTitle());// 日历控件
		Date nowDate = new Date();		
		// Formatting to yyyy-MM-dd and parsing back cuts today to midnight. Comparisons with dates
		// parsed from yyyy-MM-dd strings therefore ignore the time of day.
		nowDate = DateUtils.parseDate(DateUtils.parseDate2Str(nowDate,
				"yyyy-MM-dd"));
		model.addAttribute("nowDate", nowDate);
		
		// The earliest selectable date defaults to two days ahead: if today is day D, minDate is
		// D+2. c keeps that value for the adjustment below.
		Calendar c = Calendar.getInstance(); 
		c.add(Calendar.DATE, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String str_date=formatter.format(c.getTime());
		model.addAttribute("minDate", str_date);
		
		// Only promType "update" with both dates present can set buyBegin to 1. That happens when
		// today is on or after the stored begin date; new promotions and updates missing a date
		// always get 0.
		if (promType != null && "update".equals(promType)) {// 更新
			// 修改时判断开始时间和结束时间是否为空
			if (buyBeginDate != null && buyEndDate != null) {
				Date beginDate = DateUtils.parseDate(buyBeginDate);
				// 判断服务器日期是否比开始时间大，是只能改结束时间
				if (nowDate.compareTo(beginDate) >= 0) {
					model.addAttribute("buyBegin", 1);
				} else {
					model.addAttribute("buyBegin", 0);
				}
				// compareDate is tomorrow at midnight. When the stored begin date equals it, c
				// moves from D+2 back to D+1, so minDate equals the stored begin date instead of
				// lying one day after it.
				Calendar cc = Calendar.getInstance(); 
				cc.setTime(nowDate);
				cc.add(Calendar.DATE, 1);
				String compareDateStr = formatter.format(cc.getTime());
				Date compareDate =DateUtils.parseDate(compareDateStr, "yyyy-MM-dd");
				// 开始时间为明天时，最小日期提前一天
				if(beginDate.compareTo(compareDate)==0){
					c.add(Calendar.DATE, -1);
					str_date=formatter.format(c.getTime());
					model.addAttribute("minDate", str_date);
				}
			} else {
				model.addAttribute("buyBegin", 0);
			}
		} else {
			model.addAttribute("buyBegin", 0);
		}
		// parm carries the list page's search conditions through the form so they can be restored
		// later; it is passed to JSONObject.fromObject as given.
		JSONObject json = JSONObject.fromObject(parm);
		model.addAttribute("parm", json);
		return "promotion/promoManagement/HO/HOBuyPriPromoCreate";
	}

	// 促销新建页面插入数据保存
	@ResponseBody
	@RequestMapping("/savePromotionMessage")
	public Map<String, Object> savePromotionMessage(HttpServletRequest request,
			Model model) throws ParseException {
		// Saves a new or changed promotion from one JSON payload. It returns a map with status
		// "success" or "error" from the facade, or "errorMess" when some items already have a
		// head-office purchase-price promotion in the period, in which case nothing is saved.
		HOPricePromFacade hprf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		// 存放要批量插入的数据
		List<PromCodeMessVO> codeMessVOList = new ArrayList<PromCodeMessVO>();
		// 存放选择的输入仓库的数据
		List<PromStoreItemVO> storeMessVOList = new ArrayList<PromStoreItemVO>();
		// 要删除的批量插入数据
		List<PromStoreItemVO> delCodeMessList = new ArrayList<PromStoreItemVO>();
		// 要删除的商品数据
		List<PromStoreItemVO> delItemMessList = new ArrayList<PromStoreItemVO>();
		// 要删除的供应商数据
		List<PromStoreItemVO> delSupMessList = new ArrayList<PromStoreItemVO>();
		// 存放促销期间信息
		PromPeriodVO periodVO = new PromPeriodVO();
		// 接取到的jsonStr String
		String hoSaveParamJsonStr = request.getParameter("jsonStr");		
		// Root keys of jsonStr: promCodeMess and the three del* keys are strings of JSON objects
		// joined by "--"; itemSupMessStr is a JSON array of objects; the remaining keys are plain
		// strings, and the dates must be accepted by DateUtils.parseDate.
		@SuppressWarnings("unchecked")
		Map<String, Object> rootMap = (Map<String, Object>) JsonUtil
				.json2java(hoSaveParamJsonStr, Map.class);
		String promCodeMess = (String) rootMap.get("promCodeMess");
		String promType = (String) rootMap.get("promType");
		String delCodeMess = (String) rootMap.get("delCodeMess");
		String delItemMess = (String) rootMap.get("delItemMess");
		String delSupMess = (String) rootMap.get("delSupMess");
		String buyBeginDate = (String) rootMap.get("buyBeginDate");
		String buyEndDate = (String) rootMap.get("buyEndDate");
		String promSubjId = (String) rootMap.get("promSubjId");
		String catlgId = (String) rootMap.get("catlgId");
		String subjName = (String) rootMap.get("subjName");
		String promNo = (String) rootMap.get("promNo");
		// Only non-empty values are copied into periodVO. A missing begin or end date leaves that
		// field unset, and a non-empty but unparseable date throws ParseException out of the
		// handler here.
		if (StringUtils.isNotEmpty(promSubjId)) {
			periodVO.setPromSubjId(Long.parseLong(promSubjId));
		}
		if (StringUtils.isNotEmpty(catlgId)) {
			periodVO.setCatlgId(Integer.parseInt(catlgId));
		}
		if (StringUtils.isNotEmpty(subjName)) {
			periodVO.setSubjName(subjName);
		}
		if (StringUtils.isNotEmpty(promNo)) {
			periodVO.setPromNo(promNo);
		}
		if (StringUtils.isNotEmpty(buyBeginDate)) {
			periodVO.setBuyBeginDate(DateUtils.parseDate(buyBeginDate));
		}
		if (StringUtils.isNotEmpty(buyEndDate)) {
			periodVO.setBuyEndDate(DateUtils.parseDate(buyEndDate));
		}
		// 保存结果
		Boolean flag = false;
		// 新插入数据
		if (StringUtils.isNotEmpty(promCodeMess)) {
			// Splitting on "--" gives one JSON object per part: '{"a":1}--{"a":2}' yields two VOs.
			// The values themselves must therefore not contain "--".
			String[] codeArray = null;
			codeArray = promCodeMess.split("--");
			for (int i = 0; i < codeArray.length; i++) {
				PromCodeMessVO pcmVO = (PromCodeMessVO) JsonUtil.json2java(
						codeArray[i], PromCodeMessVO.class);
				// 组vo
				codeMessVOList.add(pcmVO);
			}
		}
		// 选择仓库返回的商品信息
		if (rootMap.get("itemSupMessStr") != null) {
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> psiVOList = (List<Map<String, Object>>) rootMap
					.get("itemSupMessStr");
			// Each array element becomes one store-level row. MapUtils returns null for a missing
			// or unconvertible key, so such fields stay null on the VO.
			for (Map<String, Object> psiVOMap : psiVOList) {
				Integer unitType = MapUtils.getInteger(psiVOMap, "unitType") ;
				Integer promUnitNo = MapUtils.getInteger(psiVOMap, "promUnitNo") ;
				Integer itemNo = MapUtils.getInteger(psiVOMap, "itemNo") ;
				Integer storeNo = MapUtils.getInteger(psiVOMap, "storeNo") ;
				Integer promSupNo = MapUtils.getInteger(psiVOMap, "promSupNo") ;
				Double promBuyPrice = MapUtils.getDouble(psiVOMap, "promBuyPrice") ;
				Double normBuyPrice = MapUtils.getDouble(psiVOMap, "normBuyPrice") ;
				Double normSellPrice = MapUtils.getDouble(psiVOMap, "normSellPrice") ;
				PromStoreItemVO psiVO = new PromStoreItemVO();
				psiVO.setUnitType(unitType);
				psiVO.setPromUnitNo(promUnitNo);
				psiVO.setItemNo(itemNo);
				psiVO.setStoreNo(storeNo);
				psiVO.setPromSupNo(promSupNo);
				psiVO.setPromBuyPrice(promBuyPrice);
				psiVO.setNormBuyPrice(normBuyPrice);
				psiVO.setNormSellPrice(normSellPrice);				
				storeMessVOList.add(psiVO);
			}
		}
		// 删除数据
		if (StringUtils.isNotEmpty(delCodeMess)) {
			String[] delCodeArray = null;
			delCodeArray = delCodeMess.split("--");
			for (int i = 0; i < delCodeArray.length; i++) {
				PromStoreItemVO psiVO = (PromStoreItemVO) JsonUtil.json2java(
						delCodeArray[i], PromStoreItemVO.class);
				// 组vo
				delCodeMessList.add(psiVO);
			}
		}
		// 删除商品数据
		if (StringUtils.isNotEmpty(delItemMess)) {
			String[] delItemArray = null;
			delItemArray = delItemMess.split("--");
			for (int i = 0; i < delItemArray.length; i++) {
				PromStoreItemVO psiVO = (PromStoreItemVO) JsonUtil.json2java(
						delItemArray[i], PromStoreItemVO.class);
				// 组vo
				delItemMessList.add(psiVO);
			}
		}
		// 删除供应商数据
		if (StringUtils.isNotEmpty(delSupMess)) {
			String[] delSupplierArray = null;
			delSupplierArray = delSupMess.split("--");
			for (int i = 0; i < delSupplierArray.length; i++) {
				PromStoreItemVO psiVO = (PromStoreItemVO) JsonUtil.json2java(
						delSupplierArray[i], PromStoreItemVO.class);
				// 组vo
				delSupMessList.add(psiVO);
			}
		}
		// The dates are parsed again into locals for the conflict check. Because non-empty invalid
		// values already threw when periodVO was filled, these catches only see values that step
		// skipped.
		Date dat_buyBeginDate = null;
		try {
			dat_buyBeginDate = DateUtils.parseDate(buyBeginDate);
		} catch (ParseException e) {
			log.error(e);
		}
		// 结束时间
		Date dat_buyEndDate = null;
		try {
			dat_buyEndDate = DateUtils.parseDate(buyEndDate);
		} catch (ParseException e) {
			log.error(e);
		}
		// 记录重复的商品编号
		StringBuffer errorMess = new StringBuffer();
		// set gathers the item numbers that conflict, for the message. existsItemNoStoreNoMap maps
		// each such item to a comma-joined list of conflicting stores, and its LinkedHashMap keeps
		// first-seen order in the response.
		Set<Integer> set = new HashSet<Integer>();
		// 商品编号-生效仓库
		Map<Integer,String> itemNoStoreNoMap = new HashMap<Integer,String>();
		Map<String,Object> existsItemNoStoreNoMap = new LinkedHashMap<String,Object>();
		Iterator<PromStoreItemVO> it = storeMessVOList.iterator();
		//获得本次送审的商品编号以及仓库列表 生成map (商品编号-生效仓库)(itemNoStoreNoMap)
		while(it.hasNext()){
			// 单个循环商品使用			
			PromStoreItemVO psiVO=it.next();	
			// Builds item number to comma-joined store numbers. Rows (5,101), (5,102), (7,101)
			// give {5:"101,102", 7:"101"}, so each item appears once however many stores it has.
			if(itemNoStoreNoMap.get(psiVO.getItemNo())==null){
				itemNoStoreNoMap.put(psiVO.getItemNo(), String.valueOf(psiVO.getStoreNo()));
			}else{
				itemNoStoreNoMap.put(psiVO.getItemNo(), itemNoStoreNoMap.get(psiVO.getItemNo())+","+psiVO.getStoreNo());
			}
		}
		// Each distinct item becomes a one-entry map in lsMap, and these are packed into groups of
		// GRP_SIZE keyed 0, 1, and so on. With 45 items grpCount is ceil(45/20) = 3, and the
		// groups hold 20, 20 and 5 items. HashMap iteration order decides which items share a
		// group.
		int GRP_SIZE = 20;
		Map<Integer, Map<Integer, String>> allGrpMap = new HashMap<Integer, Map<Integer, String>>();
		//循环条件(商品编号,仓库list)
		if(itemNoStoreNoMap!=null && itemNoStoreNoMap.size()>0){
			//起始索引
			Integer grpIndex = 0;		
			//转为单条map的list
			Iterator<Map.Entry<Integer, String>> psiIterator = itemNoStoreNoMap.entrySet().iterator();
			List<Map<Integer, String>> lsMap = new ArrayList<Map<Integer, String>>();
			while(psiIterator.hasNext()){
				Map.Entry<Integer, String> entry = psiIterator.next();
				Map<Integer, String> itemStoremap = new HashMap<Integer, String>();
				itemStoremap.put(entry.getKey(), entry.getValue());
				lsMap.add(itemStoremap);
			}		
			double m = itemNoStoreNoMap.size();
			double n = GRP_SIZE;
			Integer grpCount = (int) Math.ceil(m / n);
			for (int c = 0; c < grpCount; c++) {
				Map<Integer, String> grpMap = new HashMap<Integer, String>();
				// The second bound stops the last group at the end of lsMap instead of reading
				// past it.
				for (int d = c * GRP_SIZE; d < c * GRP_SIZE + GRP_SIZE && d < lsMap.size(); d++) {
					grpMap.putAll(lsMap.get(d));
				}
				allGrpMap.put(c, grpMap);
			}//组装完成原Map为组号-分组Map的map
			// Starts the group-by-group check at group 0. This block runs only when itemSupMessStr
			// produced rows, so a save with no store rows skips the conflict check entirely.
			checkItemStorePeriod(storeMessVOList, allGrpMap, periodVO,
					dat_buyBeginDate, dat_buyEndDate, errorMess,
					existsItemNoStoreNoMap, hprf, set, grpIndex, grpCount);
		}
		// errorMess is the same StringBuffer that checkItemStorePeriod appends to, so an empty
		// buffer means no group found a conflict.
		if ("".equals(errorMess.toString())) {
			// 判断当前是新建还是修改
			if ("update".equals(promType)) {
				// 更新操作
				flag = hprf.updateHOPriceProm(periodVO, storeMessVOList,
						codeMessVOList, delCodeMessList, delItemMessList,
						delSupMessList);
			} else {
				// 新加操作
				flag = hprf.creatHOPriceProm(periodVO, storeMessVOList,
						codeMessVOList);
			}
			if (flag) {
				map.put("status", "success");
				map.put("message", "保存成功");
			} else {
				map.put("status", "error");
				map.put("message", "保存失败");
			}
		} else {
			// The message lists the conflicting item numbers in Set.toString form, for example
			// "[5, 7]". existsItemNoStoreNoMap goes back with it so the page can show which stores
			// clash.
			map.put("status", "errorMess");
			map.put("message", "以下商品该时间段已有总部促销进价设置，商品编号"+set);			
			map.put("existsItemNoStoreNoMap", existsItemNoStoreNoMap);
		}
		return map;
	}
	
	/**
	 * 按分组递归校验商品仓库在促销期间内是否已有总部进价促销
	 */
	public static void checkItemStorePeriod(List storeMessVOList,Map<Integer, Map<Integer, String>> allGrpMap,PromPeriodVO periodVO,Date dat_buyBeginDate,Date dat_buyEndDate,StringBuffer errorMess,Map existsItemNoStoreNoMap,HOPricePromFacade hprf,Set<Integer> set,Integer grpIndex,Integer grpCount){
		// Checks group grpIndex of allGrpMap, then calls itself for the next group until grpCount
		// groups are done, so the recursion depth equals the group count. allGrpMap must hold a
		// key for every index from grpIndex up to grpCount - 1. Results reach the caller only by
		// mutating errorMess, set and existsItemNoStoreNoMap; grpIndex is a boxed Integer, so
		// incrementing it here does not change the caller's value.
		Map<Integer, String> itemNoStoreNoParam = new HashMap<Integer, String>();
		itemNoStoreNoParam.putAll(allGrpMap.get(grpIndex));
		// The query object carries the subject id, the group's item-to-stores map and the purchase
		// period, so the facade searches only this group's items within that period.
		PromCodeMessVO pcmVO = new PromCodeMessVO();
		pcmVO.setPromSubjId(periodVO.getPromSubjId());
		pcmVO.setItemStoreMap(itemNoStoreNoParam);
		pcmVO.setBuyBeginDate(dat_buyBeginDate);
		pcmVO.setBuyEndDate(dat_buyEndDate);
		//查找该商品时期内已有哪些促销(传送商品编号，以及促销时间)
		List<PromMgVO> pmvlist = hprf.checkItemStoreMess(pcmVO);
		// Each returned row is an existing promotion for one item and store. It adds the item
		// number to errorMess and set and appends its store to the item's entry in
		// existsItemNoStoreNoMap.
		if (pmvlist.size() > 0) {				
			//错误商品编号
			for(Iterator<PromMgVO> pmvIt = pmvlist.iterator();pmvIt.hasNext();){
				PromMgVO pmvVO =  pmvIt.next();				
				//错误信息
				errorMess = errorMess.append(pmvVO.getItemNo()+",");
				set.add(Integer.valueOf(pmvVO.getItemNo()));
				// Keys are whatever getItemNo returns, and repeated rows for one item extend its
				// entry: "101" becomes "101,102".
				if(existsItemNoStoreNoMap.containsKey(pmvVO.getItemNo())){
					existsItemNoStoreNoMap.put(pmvVO.getItemNo(), existsItemNoStoreNoMap.get(pmvVO.getItemNo())+","+pmvVO.getStoreNo());
				}else{
					existsItemNoStoreNoMap.put(pmvVO.getItemNo(), pmvVO.getStoreNo()+"");
				}
			}						
		}
		grpIndex++;
		if(grpIndex<grpCount){
			checkItemStorePeriod(storeMessVOList, allGrpMap, periodVO,
					dat_buyBeginDate, dat_buyEndDate, errorMess,
					existsItemNoStoreNoMap, hprf, set, grpIndex, grpCount);
		}		
	}

	// 明细页面数据获取
	@RequestMapping("/detailPromotionMessage")
	public String detailPromotionMessage(Model model,
			PromParatmerVO promParatmerVO) throws ParseException {
		// Loads the period header of one promotion and sets two view flags. When the search
		// returns no rows, neither promPeriodVO nor the flags are added to the model.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		PaginationResult result = new PaginationResult();
		PaginationSettings ps = new PaginationSettings();
		ps.setPageNo(1);
		ps.setPageSize(99999);
		Ordering order2 = new Ordering(false, "promNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order2);
		ps.setOrderBy(olist);
		PromPeriodVO ppVO = new PromPeriodVO();
		result = hOf.searchPromPeriodsMess(promParatmerVO);
		// 当前日期（去掉时分秒）
		Date nowDate = new Date();
		nowDate = DateUtils.parseDate(DateUtils.parseDate2Str(nowDate,"yyyy-MM-dd"));
		if (SpringUtil.isNotEmpty(result.getData())) {
			ppVO = (PromPeriodVO)result.getData().get(0);
			model.addAttribute("promPeriodVO", ppVO);
			// buyEnd is 1 only when today is strictly after the end date: end D-1 with today D
			// gives 1, end D gives 0. buyBegin is 1 from the begin date onward, including the day
			// itself; a null date yields 0.
			if(ppVO.getBuyEndDate()!=null && nowDate.compareTo(ppVO.getBuyEndDate())>0){
				 model.addAttribute("buyEnd", 1);
			 }else{
				 model.addAttribute("buyEnd", 0);
			 }
			if(ppVO.getBuyBeginDate()!=null && nowDate.compareTo(ppVO.getBuyBeginDate())>=0){
				 model.addAttribute("buyBegin", 1);
			}else{
				 model.addAttribute("buyBegin", 0);
			}
		}			
		return "promotion/promoManagement/HO/HOBuyPriPromoDetail";
	}

	// 明细页面列表
	@RequestMapping("/detailItemStoreList")
	public String detailItemStoreList(PromStoreItemVO vo, String checkUpdate,
			Integer show, Model model,String orderStr) {		
		// Copies the item number and subject id from the bound VO, plus unit type and unit number
		// only when present. It calls searchItemStoreList directly, not over HTTP, and renders the
		// item_store fragment with the echoed request values.
		SearchPromStoreItemMessVO searchPromStoreItemMessVO = new SearchPromStoreItemMessVO();
		searchPromStoreItemMessVO.setItemNo(vo.getItemNo());
		searchPromStoreItemMessVO.setPromSubjId(vo.getPromSubjId());
		if (vo.getUnitType() != null) {
			searchPromStoreItemMessVO.setUnitType(vo.getUnitType());
		}
		if (vo.getPromUnitNo() != null) {
			searchPromStoreItemMessVO.setPromUnitNo(vo.getPromUnitNo());
		}
		searchPromStoreItemMessVO.setPromSubjId(vo.getPromSubjId());
		// 调用界面search方法获取数据
		List<PromStoreItemResultVO> list = searchItemStoreList(searchPromStoreItemMessVO);
		model.addAttribute("itemStoreList", list);
		model.addAttribute("promStoreItemVO", vo);
		model.addAttribute("checkUpdate", checkUpdate);
		model.addAttribute("show", show);
		model.addAttribute("orderStr", orderStr);
		return "promotion/promoManagement/HO/item_store";
	}

	/**
	 * JSON endpoint that returns the facade's item-store rows for the criteria unchanged;
	 * detailItemStoreList also calls it in-process.
	 */
	@ResponseBody
	@RequestMapping("/searchItemStoreList")
	public List<PromStoreItemResultVO> searchItemStoreList(
			SearchPromStoreItemMessVO searchPromStoreItemMessVO) {
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		List<PromStoreItemResultVO> psitList = null;
		psitList = hOf.searchPromStoreItemMess(searchPromStoreItemMessVO);
		return psitList;
	}

	// 查询商品自定义列表
	@RequestMapping("/searchItemList")
	@ResponseBody
	public Map<String, Object> searchItemList(Integer catalgId,
			Integer promUnitNo, Integer unitType) {
		// Item search for one cluster or one item, as a single page of at most 99999 rows ordered
		// by itemNo with the flag true. The JSON map holds total, page fixed at 1, and the rows
		// under "row". unitType must be non-null because it is unboxed for the comparison.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		Page<ItemStoreInfoVO> page = new Page<ItemStoreInfoVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "itemNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		searchItemVO.setSectionId(catalgId);
		// 簇类型
		if (unitType != 0) {
			searchItemVO.setClstrId(promUnitNo);
			searchItemVO.setClstrType(unitType);
		} else {
			List<Integer> itemNoList = new ArrayList<Integer>();
			itemNoList.add(promUnitNo);
			searchItemVO.setIncludeItemNo(itemNoList);
		}
		// 加工类型排除检索條件
		List<Integer> HOprcssType = new ArrayList<Integer>();
		HOprcssType.add(2);
		HOprcssType.add(4);
		HOprcssType.add(5);
		searchItemVO.setExcludePrcssType(HOprcssType);		
		List<Integer> promStatus = new ArrayList<Integer>();
		promStatus.add(1);
		promStatus.add(2);
		searchItemVO.setExcludeProjLabel(promStatus);	
		List<Integer> buyStatus = new ArrayList<Integer>();
		buyStatus.add(2);
		searchItemVO.setExcludeBuyMethd(buyStatus);
		List<Integer> listNo = new ArrayList<Integer>();
		listNo.add(0);
		listNo.add(1);
		listNo.add(2);
		listNo.add(3);
		listNo.add(4);
		listNo.add(5);
		listNo.add(6);
		searchItemVO.setIncludeItemStatus(listNo);
		ItemsFacade itemsService = ServiceUtil.getService(
				"itemsFacade", ItemsFacade.class);
		PaginationResult paginationResult = itemsService
				.searchItemBasicList(pageSettings, searchItemVO);
		jsonMap.put("total", paginationResult.getTotalCount());
		jsonMap.put("page", 1);
		jsonMap.put("row", paginationResult.getData());
		return jsonMap;
	}

	// 查询商品仓库列表
	@RequestMapping("/searchStoreMessageList")
	public String searchStoreMessageList(Integer catlgId, Integer clstrId,
			PromStoreItemVO vo, Model model) {
		// The value bound as clstrId travels through ItemsStoreInfoBy into
		// ItemsStoreInfoByItemNo's unitType parameter, so it is what decides whether the cluster
		// filter applies. orderStr is reset to empty for this fragment.
		model.addAttribute(
				"itemStoreList",
				ItemsStoreInfoBy(vo.getItemNo(), vo.getPromUnitNo(), catlgId,
						clstrId).get("storeList"));
		model.addAttribute("promStoreItemVO", vo);
		model.addAttribute("orderStr", "");
		return "promotion/promoManagement/HO/prom_item_store";
	}

	/**
	 * JSON endpoint for one item: it wraps itemNo in a one-element list and returns the helper's
	 * map with its single key storeList.
	 */
	@RequestMapping("/getPromItemSupListAction")
	@ResponseBody
	public Map<String, Object> ItemsStoreInfoBy(Integer itemNo,
			Integer promUnitNo, Integer catlgId, Integer clstrId) {
		List<Integer> itemNoList = new ArrayList<Integer>();
		itemNoList.add(itemNo);
		return ItemsStoreInfoByItemNo(itemNoList, promUnitNo, catlgId, clstrId);
	}

	/**
	 * Store rows for a list of items, at most 100000 rows ordered by storeNo, limited to item
	 * statuses 0 to 6 and the given section. The cluster filter is added only for a non-zero
	 * unitType, which must be non-null. Several handlers call this helper with item numbers taken
	 * from searchItemList.
	 */
	public Map<String, Object> ItemsStoreInfoByItemNo(List<Integer> itemNoList,
			Integer promUnitNo, Integer catlgId, Integer unitType) {
		Map<String, Object> map = new HashMap<String, Object>();
		ItemsFacade itemsService = ServiceUtil.getService(
				"itemsFacade", ItemsFacade.class);
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(100000);
		Ordering order = new Ordering(true, "storeNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);		
		// 簇类型
		if (unitType != 0) {
			searchItemVO.setClstrId(promUnitNo);
			searchItemVO.setClstrType(unitType);
		}
		searchItemVO.setSectionId(catlgId);
		List statuList = new ArrayList();
		for (int statu = 0; statu <= 6; statu++) {
			statuList.add(statu);
		}

		searchItemVO.setIncludeItemStatus(statuList);
		searchItemVO.setIncludeItemNo(itemNoList);

		PaginationResult paginationResult = itemsService
				.searchItemStoreInfoList(pageSettings, searchItemVO);
		map.put("storeList", paginationResult.getData());
		return map;
	}

	// 修改时取得促销信息
	@RequestMapping("/updateHOPromPriceAction")
	@ResponseBody
	public List<Map<String, Object>> updateHOPromPrice(Model model,
			Long updatePromNo, Integer updateUnitType, Integer updatePromUnitNo) {
		// Loads every row of one promotion to fill the update form; updatePromNo is required. Each
		// row becomes a map holding that cluster's item list (pcmVOList) and a period VO, and
		// every row costs one extra facade call.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		List<Map<String, Object>> listMess = new ArrayList<Map<String, Object>>();
		PromMgVO pmVO = new PromMgVO();
		PaginationResult result = new PaginationResult();
		PaginationSettings ps = new PaginationSettings();
		ps.setPageNo(1);
		ps.setPageSize(99999);
		Ordering order = new Ordering(true, "promNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		ps.setOrderBy(olist);
		pmVO.setPromNo(updatePromNo.toString());
		result = hOf.getHOPricePromList(ps, pmVO);
		List<PromMgVO> pmVOlist = result.getData();
		Iterator<PromMgVO> it = pmVOlist.iterator();
		while (it.hasNext()) {
			PromMgVO promMgVO = it.next();
			Map<String, Object> map = new HashMap<String, Object>();
			PromCodeMessVO pcmVO = new PromCodeMessVO();
			// The unit number and unit type come as strings on PromMgVO and must be numeric for
			// the parse calls; the promotion number is used as the subject id for the item lookup.
			pcmVO.setPromSubjId(Long.valueOf(promMgVO.getPromNo()));
			pcmVO.setPromUnitNo(Integer.parseInt(promMgVO.getUnitNo()));// 簇号
			pcmVO.setUnitType(Integer.valueOf(promMgVO.getUnitType()));// 簇类型
			// 因需每次取得，无论是否存在
			List<PromCodeMessVO> pcmVOList = hOf.searchPromItemMess(pcmVO);
			map.put("pcmVOList", pcmVOList);
			// 时间/名称/簇类型vo
			PromPeriodVO ppVO = new PromPeriodVO();
			ppVO.setPromNo(promMgVO.getPromNo());
			ppVO.setCatlgId(promMgVO.getCatlgId());
			// The period VO's subjName is filled from the row's memo field.
			ppVO.setSubjName(promMgVO.getMemo());
			ppVO.setCatlgName(promMgVO.getCatlgName());
			ppVO.setUnitType(Integer.valueOf(promMgVO.getUnitType()));
			ppVO.setPromUnitNo(Integer.valueOf(promMgVO.getUnitNo()));
			ppVO.setClstrName(promMgVO.getClstrName());
			ppVO.setBuyBeginDate(promMgVO.getBuyBeginDate());
			ppVO.setBuyEndDate(promMgVO.getBuyEndDate());
			map.put("promPeriodVO", ppVO);
			listMess.add(map);
		}
		return listMess;
	}

	@ResponseBody
	@RequestMapping("/showUnitDataAction")
	public Map<String, Object> showUnitData(Integer unitType, Integer itemNo,
			Integer catlgId, Page<ItemClusterVO> page) {
		// Looks up the clusters that contain an item and uses only the first row. For it, the
		// response lists the cluster name, that cluster's items and the stores of those items.
		// When no cluster matches, the map holds only unitName "".
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		PromStoreFacade psf = ServiceUtil.getService(
				"promStoreFacade", PromStoreFacade.class);
		PaginationSettings paginationSettings = new PaginationSettings();
		paginationSettings.setPageNo(page.getPageNo());
		paginationSettings.setPageSize(page.getPageSize());
		SearchUnitVO searchUnitVO = new SearchUnitVO();
		searchUnitVO.setCatlgId(catlgId);
		searchUnitVO.setUnitType(unitType);
		searchUnitVO.setItemNo(itemNo);
		// Processing types are excluded here only for unitType 0, while searchItemList applies the
		// same exclusion for every unit type.
		if (unitType == 0) {
			List<Integer> promPrcssType = new ArrayList<Integer>();
			promPrcssType.add(2);
			promPrcssType.add(4);
			promPrcssType.add(5);
			searchUnitVO.setExcludePrcssType(promPrcssType);
		}
		// 排除项目标签
		List<Integer> promStatus = new ArrayList<Integer>();
		promStatus.add(1);
		promStatus.add(2);
		searchUnitVO.setExcludeProjLabel(promStatus);
		// 排除进货方式
		List<Integer> buyStatus = new ArrayList<Integer>();
		buyStatus.add(2);
		searchUnitVO.setExcludeBuyMethd(buyStatus);

		// 商品状态
		List<Integer> listStatus = new ArrayList<Integer>();
		listStatus.add(0);
		listStatus.add(1);
		listStatus.add(2);
		listStatus.add(3);
		listStatus.add(4);
		listStatus.add(5);
		listStatus.add(6);
		searchUnitVO.setIncludeBasicStatus(listStatus);
		Ordering order = new Ordering(true, "clstrId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		paginationSettings.setOrderBy(olist);
		PaginationResult paginationResult = psf.searchPromUnitPageResult(
				paginationSettings, searchUnitVO);
		if (SpringUtil.isNotEmpty(paginationResult.getData())) {
			ItemClusterVO itemCluster = (ItemClusterVO) paginationResult.getData().get(0);
			jsonMap.put("unitName", itemCluster.getClstrName());
			Map<String, Object> itemMap = searchItemList(catlgId,
					itemCluster.getClstrId(), unitType);
			// 将商品信息放入
			jsonMap.put("itemNoList", itemMap.get("row"));
			// 若查询到了簇信息则去查仓库信息
			List<Integer> itemNoList = new ArrayList<Integer>();
			// The "row" data from searchItemList is cast to ItemBasicVO elements, so the item
			// search must keep returning that type.
			for (ItemBasicVO itemBasicVO : (List<ItemBasicVO>) itemMap
					.get("row")) {
				itemNoList.add(itemBasicVO.getItemNo());
			}
			Map<String, Object> storeMap = ItemsStoreInfoByItemNo(itemNoList,
					itemCluster.getClstrId(), catlgId, unitType);
			jsonMap.put("storeList", storeMap.get("storeList"));
			return jsonMap;
		} else {
			jsonMap.put("unitName", "");
		}
		return jsonMap;
	}

	@RequestMapping(value = "/showUnitWin")
	public String showUnitWin(Model model, Integer unitType, Integer catlgId,
			Integer storeNo, Page<ItemClusterVO> page) {
		// Renders the shared cluster-picker popup. Only unitType, catlgId and the flag value
		// "priceHO" reach the model.
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		model.addAttribute("unitType", unitType);
		model.addAttribute("flag", "priceHO");// 区分不同页面
		model.addAttribute("catlgId", catlgId);
		return "promotion/promoManagement/query/showUnitWin";
	}

	// 取得商品编号
	@ResponseBody
	@RequestMapping("/promItemNoListAction")
	public Map<String, Object> promItemNoList(Long promSubjId,
			Integer promUnitNo, Integer unitType) {
		// Returns the item entries of one cluster within a promotion subject under "promVOList",
		// from one facade call.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		PromCodeMessVO pcmVO = new PromCodeMessVO();
		pcmVO.setPromSubjId(promSubjId);
		pcmVO.setPromUnitNo(promUnitNo);// 簇号
		pcmVO.setUnitType(unitType);// 簇类型
		// 因需每次取得，无论是否存在
		List<PromCodeMessVO> pcmVOList = hOf.searchPromItemMess(pcmVO);
		map.put("promVOList", pcmVOList);

		return map;
	}

	// 取得簇名称
	@ResponseBody
	@RequestMapping("/searchPromUnitNameAction")
	public Map<String, Object> searchPromUnitName(SearchUnitVO searchVO) {

		// Returns the first matching cluster's name, or "" when the facade gives null or an empty
		// list.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		List<ItemClusterVO> ls = hOf.searPromUnitName(searchVO);
		if (ls != null && ls.size() > 0) {
			ItemClusterVO itemVO = ls.get(0);
			map.put("unitName", itemVO.getClstrName());
		} else {
			map.put("unitName", "");
		}
		return map;
	}

	/**
	 * 校验促销是否已在订单中
	 */
	@RequestMapping(value = "/checkPromIsInOrder")
	@ResponseBody
	public static Map<String, Object> checkPromIsInOrder(String promNo,
			String falg, String startDate, String endDate, String itemNo) {
		// Reports whether existing orders clash with a promotion. itemNo is a comma-separated list
		// such as "12,34"; when it is empty, no item filter is set. promNo must be numeric, and
		// orderStoreList always goes back with the rows found.
		Map<String, Object> map = new HashMap<String, Object>();

		List<String> itemNoList = null;
		if (itemNo != null && !"".equals(itemNo)) {
			itemNoList = new ArrayList<String>();
			String[] itemNoArray = itemNo.split(",");
			for (int j = 0; j < itemNoArray.length; j++) {
				itemNoList.add(itemNoArray[j]);
			}
		}
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		PromCodeMessVO promCodeMessVO = new PromCodeMessVO();
		promCodeMessVO.setIncludeItemNo(itemNoList);
		promCodeMessVO.setPromSubjId(Long.valueOf(promNo));
		// 在准备执行的本部订单中是否有该商品日期与促销日期的交集
		List ordersList = hOf.getPromOrdersStoreNo(promCodeMessVO);
		map.put("inOrder", "0");
		map.put("orderStoreList", ordersList);
		// With falg empty or "1", any order row sets inOrder to 1. Otherwise inOrder becomes 1 at
		// the first row whose order date and planned receipt date both fall outside the start to
		// end range: start D and end D+5 with order D-2 and receipt D+7 give 1, while order D+1 is
		// inside and the loop moves on.
		if (!StringUtils.isEmpty(falg) && !"1".equals(falg)) {
			if (ordersList != null && ordersList.size() > 0) {
				for (int i = 0; i < ordersList.size(); i++) {
					PromCodeMessVO cv = (PromCodeMessVO) ordersList.get(i);
					Date recDate = cv.getPlanRecptDate();
					// Order and receipt dates are cut to the day so that they compare equally with
					// the midnight values parsed from yyyy-MM-dd; startDate and endDate must use
					// that format.
					recDate = DateUtils.truncate(recDate, Calendar.DATE);
					Date orderDate = cv.getOrdDate();
					orderDate = DateUtils.truncate(orderDate, Calendar.DATE);
					Date startDates = DateUtils.parseDate(startDate,
							"yyyy-MM-dd");
					Date endDates = DateUtils.parseDate(endDate, "yyyy-MM-dd");
					if ((orderDate.compareTo(endDates) > 0 || orderDate
							.compareTo(startDates) < 0)
							&& (recDate.compareTo(startDates) < 0 || recDate
									.compareTo(endDates) > 0)) {
						map.put("inOrder", "1");
						return map;
					} else {
						continue;
					}
				}
			} else {
				map.put("inOrder", "0");
			}
		} else {
			if (ordersList != null && ordersList.size() > 0) {
				map.put("inOrder", "1");
			} else {
				map.put("inOrder", "0");
			}

		}
		return map;

	}

	// 已有总部进价促销商品查看
	@RequestMapping("/showPromItemStoreDetail")
	public String showPromItemStoreDetail(Model model, PromCodeMessVO pcmVO) {
		// Renders the item and store detail of an existing promotion from one item lookup for the
		// bound criteria.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		// 因需每次取得，无论是否存在
		List<PromCodeMessVO> pcmVOList = hOf.searchPromItemMess(pcmVO);
		model.addAttribute("pcmVOList", pcmVOList);
		return "promotion/promoManagement/HO/HOBuyPromItemStoreDetail";
	}

	// 复数促销查询
	@ResponseBody
	@RequestMapping(value = "/searchHOPromPricesAction")
	public Map<String, Object> searchHOPromPrices(PromMgVO pmVO) {
		// Returns every matching promotion row (page 1, up to 99999, the same promNo ordering as
		// the list) under promPeriodVOList, or an empty list when totalCount is 0.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		// 定义要返回的结果
		PaginationResult resultPM = new PaginationResult();
		// 查询条件
		PaginationSettings ps = new PaginationSettings();
		ps.setPageNo(1);
		ps.setPageSize(99999);
		Ordering order2 = new Ordering(false, "promNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order2);
		ps.setOrderBy(olist);

		resultPM = hOf.getHOPricePromList(ps, pmVO);
		if(resultPM.getTotalCount() != 0){
			map.put("promPeriodVOList", resultPM.getData());
		}else{
			map.put("promPeriodVOList", new ArrayList<PromPeriodVO>());
		}
		return map;
	}

	/**
	 * Renders the item and store entry fragment without any model data.
	 */
	@RequestMapping(value = "/addItemStoreMessAction")
	public String addItemStoreMess() {
		return "promotion/promoManagement/HO/HOBuyPriceItemStore";

	}

	@RequestMapping(value = "/allItemStoreMessAction")
	public String allItemStoreMess(Integer catlgId, Integer promUnitNo,
			Integer unitType, Model model, PromStoreItemVO vo, String orderStr) {
		// Loads a cluster's items through searchItemList, then their store rows, and renders both
		// lists with the echoed unitType, VO and orderStr.
		Map<String, Object> itemMap = searchItemList(catlgId, promUnitNo,
				unitType);
		model.addAttribute("itemList", itemMap.get("row"));
		List<Integer> itemNoList = new ArrayList<Integer>();
		for (ItemBasicVO itemBasicVO : (List<ItemBasicVO>) itemMap
				.get("row")) {
			itemNoList.add(itemBasicVO.getItemNo());
		}
		Map<String, Object> storeMap = ItemsStoreInfoByItemNo(itemNoList,
				promUnitNo, catlgId, unitType);
		model.addAttribute("storeList", storeMap.get("storeList"));
		model.addAttribute("unitType", unitType);
		model.addAttribute("promStoreItemVO", vo);
		model.addAttribute("orderStr", orderStr);
		return "promotion/promoManagement/HO/HOBuyPriceItemStoreCMdiv";
	}

	@RequestMapping(value = "/otherItemStoreMessAction")
	public String otherItemStoreMess(Integer[] itemNoArray, Integer catlgId,
			Integer promUnitNo, Integer unitType, Model model,
			PromStoreItemVO vo, String orderStr, HttpServletRequest request) {
		// Like allItemStoreMess, but the item numbers come from the request, so only the store
		// query runs.
		List<Integer> itemNoList = new ArrayList<Integer>();
		CollectionUtils.addAll(itemNoList, itemNoArray);

		Map<String, Object> storeMap = ItemsStoreInfoByItemNo(itemNoList,
				promUnitNo, catlgId, unitType);
		model.addAttribute("storeList", storeMap.get("storeList"));
		model.addAttribute("promStoreItemVO", vo);
		model.addAttribute("orderStr", orderStr);
		model.addAttribute("itemNoList", itemNoList);
		return "promotion/promoManagement/HO/prom_item_store";
	}

	@ResponseBody
	@RequestMapping(value = "/deletePromotionMessage")
	public Map<String, Object> deletePromotionMessage(Long dmPromNo) {
		// Deletes a promotion through the facade and maps its boolean result to status success or
		// error, each with a fixed message.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		Boolean flag = hOf.deletePromotion(dmPromNo);
		if (flag) {
			map.put("status", "success");
			map.put("message", "删除成功！");
		} else {
			map.put("status", "error");
			map.put("message", "删除失败！");
		}
		return map;
	}

	@ResponseBody
	@RequestMapping(value = "/getOrdersPromtions")
	public Map<String, Object> getOrdersPromtions(Long dmPromNo) {
		// Status "success" means the facade found orders linked to the promotion; "error" means
		// the returned set was empty, not that the call failed.
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		Map<String, Object> map = new HashMap<String, Object>();
		Set ordersSet = hOf.getPromtionOrdersPromotionNo(dmPromNo);
		if (SpringUtil.isEmpty(ordersSet)) {
			map.put("status", "error");
		} else {
			map.put("status", "success");
		}
		return map;

	}

	@RequestMapping(value = "/getOrdersDate")
	@ResponseBody
	public static Map<String, Object> getOrdersDate(Long dmPromNo) {
		// Returns the facade's order-date rows for the promotion under orderStoreList, unchanged.
		Map<String, Object> map = new HashMap<String, Object>();
		HOPricePromFacade hOf = ServiceUtil.getService(
				"hOPricePromFacade", HOPricePromFacade.class);
		List ordersList = hOf.getOrderDate(dmPromNo);
		map.put("orderStoreList", ordersList);
		return map;

	}

	@RequestMapping(value = "/showDeleteSupplerList")
	public String showDeleteSupplerList(Integer unitNo, Integer[] storeNos,
			Integer catlgId, Integer unitType, Integer itemNo, Model model,
			String promType) {
		// Lists the store rows of one item while excluding the stores in storeNos; storeNos must
		// be non-null for Collections.addAll. Item statuses 0 to 6 are included only when promType
		// is "promHO"; otherwise an empty status list is passed on.
		ItemsFacade itemsService = ServiceUtil.getService(
				"itemsFacade", ItemsFacade.class);
		List<Integer> storeList = new ArrayList<Integer>();
		Collections.addAll(storeList, storeNos);
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(99999);
		Ordering order = new Ordering(true, "storeNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);
		searchItemVO.setSectionId(catlgId);
		// unitType 0 clears the cluster filter, so the search covers the item in every store of
		// the section.
		if (unitType == 0) {
			searchItemVO.setClstrId(null);
		} else {
			searchItemVO.setClstrId(unitNo);
			searchItemVO.setClstrType(unitType);
		}

		List<Integer> statuList = new ArrayList<Integer>();
		// 总部促销时包含商品状态0-6
		if ("promHO".equals(promType)) {
			for (int statu = 0; statu <= 6; statu++) {
				statuList.add(statu);
			}
		}
		List<Object> itemNoList = new ArrayList<Object>();
		itemNoList.add(itemNo);
		searchItemVO.setIncludeItemStatus(statuList);
		searchItemVO.setIncludeItemNo(itemNoList);
		if (storeList.size() > 0) {
			searchItemVO.setExcludeStoreNo(storeList);
		}
		PaginationResult paginationResult = itemsService
				.searchItemStoreInfoList(pageSettings, searchItemVO);
		List<Object> storelist = new ArrayList<Object>();
		if (paginationResult.getData() != null
				&& paginationResult.getData().size() > 0) {
			for (int i = 0; i < paginationResult.getData().size(); i++) {
				ItemStoreInfoVO isiv = (ItemStoreInfoVO) paginationResult
						.getData().get(i);
				storelist.add(isiv);
			}
		}
		model.addAttribute("storelist", storelist);
		model.addAttribute("unitNo", unitNo);
		model.addAttribute("catlgId", catlgId);
		model.addAttribute("itemNo", itemNo);
		return "promotion/promoManagement/query/showDeleteSupplerList";
	}

	/**
	 * Renders the page where item numbers and purchase prices are pasted in for batchUnitData.
	 */
	@RequestMapping(value = "/pastePromUnitNoAndBuyPrice")
	public String pastePromUnitNoAndBuyPrice(Model model) {
		return "promotion/promoManagement/HO/pastePromUnitNoAndBuyPrice";

	}

	// 按粘贴的商品编号--进价批量查询簇信息
	@ResponseBody
	@RequestMapping("/batchUnitDataAction")
	public Map<String, Object> batchUnitData(String[] itemNoArray, Integer catlgId,
			Page<ItemClusterVO> page) {
		// Resolves pasted "itemNo--price" entries into cluster, item and store data. unitType
		// stays 0 throughout, so the processing-type exclusion below always applies and each item
		// is looked up on its own.
		Integer unitType = 0;
		int unitNoCount = 0;
		Map<String, Object> returnJsonMap = new HashMap<String, Object>();
		//处理过的商品编号
		Map<String, Object> itemsMap = new HashMap<String, Object>();

		List<Map<String, Object>> listMess = new ArrayList<Map<String, Object>>();

		// 没有的商品编号
		List<String> notExistsItemNos = new ArrayList<String>();
		if (page == null) {
			page = new Page<ItemClusterVO>();
		}
		PromStoreFacade psf = ServiceUtil.getService(
				"promStoreFacade", PromStoreFacade.class);
		PaginationSettings paginationSettings = new PaginationSettings();
		paginationSettings.setPageNo(page.getPageNo());
		paginationSettings.setPageSize(page.getPageSize());
		SearchUnitVO searchUnitVO = new SearchUnitVO();
		searchUnitVO.setCatlgId(catlgId);
		searchUnitVO.setUnitType(unitType);
		// 簇类型为0时，排除加工类型
		if (unitType == 0) {
			List<Integer> promPrcssType = new ArrayList<Integer>();
			promPrcssType.add(2);
			promPrcssType.add(4);
			promPrcssType.add(5);
			searchUnitVO.setExcludePrcssType(promPrcssType);
		}
		// 排除项目标签
		List<Integer> promStatus = new ArrayList<Integer>();
		promStatus.add(1);
		promStatus.add(2);
		searchUnitVO.setExcludeProjLabel(promStatus);
		// 排除进货方式
		List<Integer> buyStatus = new ArrayList<Integer>();
		buyStatus.add(2);
		searchUnitVO.setExcludeBuyMethd(buyStatus);
		// 基本商品状态
		List<Integer> listStatus = new ArrayList<Integer>();
		listStatus.add(0);
		listStatus.add(1);
		listStatus.add(2);
		listStatus.add(3);
		listStatus.add(4);
		listStatus.add(5);
		listStatus.add(6);
		searchUnitVO.setIncludeBasicStatus(listStatus);
		Ordering order = new Ordering(true, "clstrId");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		paginationSettings.setOrderBy(olist);

		// 检索入力的商品编号
		if(itemNoArray == null || itemNoArray.length == 0){
			// 不作处理
		}else{
			for (int i = 0; i < itemNoArray.length; i++) {
				// itemNo--promPrice
				String[] itemNoAndPromPrice = itemNoArray[i].split("--");
				String itemNo = itemNoAndPromPrice[0];
				String promPrice = itemNoAndPromPrice.length > 1 ? itemNoAndPromPrice[1] : "";
				// A repeated item number is skipped, so the price from its first occurrence wins.
				if(!itemsMap.containsKey(itemNo)){
					//将商品编号搜索条件设置进去
					searchUnitVO.setItemNo(Integer.parseInt(itemNo));
					PaginationResult paginationResult = psf
							.searchPromUnitPageResult(paginationSettings, searchUnitVO);
					if (SpringUtil.isNotEmpty(paginationResult.getData())) {
						// 以下逻辑只考虑查询的第一条簇的数据
						Map<String, Object> jsonMap = new HashMap<String, Object>();
						// 若查询到了簇信息则取得相关的信息
						ItemClusterVO itemCluster = (ItemClusterVO) paginationResult.getData().get(0);
						// With unitType 0, searchItemList treats the cluster id as an item number,
						// and the item list holds the items matching that id.
						Map<String, Object> itemMap = searchItemList(catlgId,
								itemCluster.getClstrId(), unitType);
						List<Integer> itemNoList = new ArrayList<Integer>();
						for (ItemBasicVO itemBasicVO : (List<ItemBasicVO>) itemMap
								.get("row")) {
							itemNoList.add(itemBasicVO.getItemNo());
						}
						Map<String, Object> storeMap = batchItemsStoreInfoByItemNo(
								itemNoList, itemCluster.getClstrId(), catlgId, unitType, promPrice);
						// 存放从后台取得的值
						if (storeMap.get("storeList") != null && itemMap.get("row") != null) {
							// unitNoCount runs across all entries, so the first resolved item's
							// map gets unitMess0 and the second's gets unitMess1. The price, item
							// and store keys embed the cluster id, for example itemMess77 and
							// storeMess77.
							jsonMap.put("unitMess" + unitNoCount++, itemCluster);// 簇信息
							jsonMap.put(itemCluster.getClstrId().toString(), promPrice);// 促销进价
							jsonMap.put("unitType", unitType);// 簇类型
							jsonMap.put("itemMess" + itemCluster.getClstrId(),
									itemMap.get("row"));// 商品信息
							jsonMap.put("storeMess" + itemCluster.getClstrId(),
									storeMap.get("storeList"));// 仓库信息
							listMess.add(jsonMap);
						}else{
							// 记录不存在的数据，继续执行
							notExistsItemNos.add(itemNo);
						}
					}else{
						// 记录不存在的数据，继续执行
						notExistsItemNos.add(itemNo);
					}
					// 存放已经处理的这个商品
					itemsMap.put(itemNo, itemNo);
				}
			}
		}
		// listMess is an empty string rather than an empty list when no entry resolved.
		if (listMess.size() != 0) {
			returnJsonMap.put("listMess", listMess);
		} else {
			returnJsonMap.put("listMess", "");
		}
		returnJsonMap.put("notExistsItemNos", notExistsItemNos);
		return returnJsonMap;
	}

	public Map<String, Object> batchItemsStoreInfoByItemNo(List<Integer> itemNoList,
			Integer promUnitNo, Integer catlgId, Integer unitType, String promPrice) {
		// Same store query as ItemsStoreInfoByItemNo, but when promPrice passes isMoney it is
		// written into promBuyPrice on every row returned. An empty result yields storeList null
		// instead of an empty list.
		Map<String, Object> map = new HashMap<String, Object>();
		ItemsFacade itemsService = ServiceUtil.getService(
				"itemsFacade", ItemsFacade.class);
		List<ItemStoreInfoVO> itemStoreInfoVOList = new ArrayList<ItemStoreInfoVO>();
		Page<PromMgVO> page = new Page<PromMgVO>();
		SearchItemVO searchItemVO = new SearchItemVO();
		PaginationSettings pageSettings = new PaginationSettings();
		pageSettings.setPageNo(page.getPageNo());
		pageSettings.setPageSize(100000);
		Ordering order = new Ordering(true, "storeNo");
		List<Ordering> olist = new ArrayList<Ordering>();
		olist.add(order);
		pageSettings.setOrderBy(olist);		
		// 簇类型
		if (unitType != 0) {
			searchItemVO.setClstrId(promUnitNo);
			searchItemVO.setClstrType(unitType);
		}
		searchItemVO.setSectionId(catlgId);
		List statuList = new ArrayList();
		for (int statu = 0; statu <= 6; statu++) {
			statuList.add(statu);
		}
		searchItemVO.setIncludeItemStatus(statuList);
		searchItemVO.setIncludeItemNo(itemNoList);

		PaginationResult paginationResult = itemsService
				.searchItemStoreInfoList(pageSettings, searchItemVO);
		if(paginationResult.getData() != null){
			for (Iterator<ItemStoreInfoVO> isi = paginationResult.getData().iterator();isi.hasNext();) {
				ItemStoreInfoVO itemStoreInfoVO = isi.next();
				if (StringUtils.isNotEmpty(promPrice)&& isMoney(promPrice)) {
					// 是金额
					itemStoreInfoVO.setPromBuyPrice(Double.parseDouble(promPrice));
				}
				itemStoreInfoVOList.add(itemStoreInfoVO);
			}
		}
		if(itemStoreInfoVOList.size() != 0){
			map.put("storeList", itemStoreInfoVOList);
		}else{
			map.put("storeList", null);
		}
		return map;
	}

	/**
	 * Checks the price format. The integer part is 0 or 1 to 8 digits without a leading zero,
	 * followed optionally by 1 to 4 decimals: "12.5" and "0.1234" pass, while "012", "123456789",
	 * "1.", "-1" and "1.23456" fail.
	 */
	public static boolean isMoney(String str) {
		Pattern pattern = Pattern.compile("^([1-9][\\d]{0,7}|0)(\\.[\\d]{1,4})?$");
		Matcher match = pattern.matcher(str);
		if (match.matches() == false) {
			return false;
		} else {
			return true;
		}
	}
}
