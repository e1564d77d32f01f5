/*
 * Serves the catalog store pages: a paged store list, a detail view that shows one store per page,
 * and a company picker window with its search and check calls. The list and detail handlers put
 * search results and code-table lists into the Spring Model and return view names. The company
 * handlers return a map with total and rows keys to asynchronous callers. doGeneralSearchStore
 * runs the store search with a page size of one and passes the single store number it finds to
 * getStoreDetailedInfo, which also answers its own request mapping. Every handler fetches the
 * company facade by bean name on each call, and the class keeps no state apart from its static
 * logger.
 */
package com.tortevio.rtmm.action.catalog;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.common.codetable.vo.MetaDataVO;
import com.tortevio.common.core.util.ServiceUtil;
import com.tortevio.common.logging.AuchanLogger;
import com.tortevio.rtmm.action.BasicAction;
import com.tortevio.rtmm.catalogue.service.AuchanCompanyFacade;
import com.tortevio.rtmm.catalogue.vo.StoreInfoVO;
import com.tortevio.rtmm.catalogue.vo.StoreWhseAddrVO;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.company.vo.AddressVO;
import com.tortevio.rtmm.company.vo.CompSearchCondVO;
import com.tortevio.rtmm.company.vo.CompanyVO;
import com.tortevio.rtmm.company.vo.StoreSearchCondVO;
import com.tortevio.rtmm.staff.service.StaffSessionFacade;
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
 * The class <code>CatalogStoreAction</code> manages the store information.
 */
@Controller
@RequestMapping("/catalog")
public class CatalogStoreAction extends BasicAction {
    private static final AuchanLogger log = AuchanLogger.getLogger(CatalogStoreAction.class);

    /**
     * catalogue store management form render.
     * 
     * @return String a store management page.
     */
    @RequestMapping(value = "/catalogStoreAction")
    public String catalogStore() {
        // No model data is added here; store search results are built separately by
        // catalogStoreList.
        return "catalog/catalogStoreList";
    }

    /**
     * get the Store Collection.
     * 
     * @param model
     *            Model.
     * @param sscVO
     *            StoreSearchCondVO
     * @param page
     *            Page
     * @return String get a catalog store list.
     */
    @RequestMapping(value = "/catalogStoreListAction")
    public String catalogStoreList(Model model, StoreSearchCondVO sscVO,
            Page page) {
        AuchanCompanyFacade acf = ServiceUtil.getService(
                "auchanCompanyFacade", AuchanCompanyFacade.class);
        PaginationSettings paginationSettings = new PaginationSettings();
        PaginationResult result = null;
        // Page number and size come straight from the bound Page. Unlike the midsize group list
        // handler, there is no fallback for a null Page.
        paginationSettings.setPageNo(page.getPageNo());
        paginationSettings.setPageSize(page.getPageSize());
        // Stores are sorted by store number alone, built with the flag true as the other catalog
        // searches are.
        Ordering order = new Ordering(true, "storeNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        paginationSettings.setOrderBy(olist);
        // A failing search is logged, and the page is still returned to the list view without
        // results instead of an error view.
        try {
            result = acf.listAllStore(sscVO, paginationSettings);
            // A total of zero leaves the Page's result and count as they were bound.
            if (0 != result.getTotalCount()) {
                page.setResult(result.getData());
                page.setTotalCount(result.getTotalCount());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        model.addAttribute("page", page);
        return "catalog/catalogStoreListPage";
    }

    /**
     * doGeneralSearchStore.
     * 
     * @param model
     *            Model.
     * @param sscVO
     *            StoreSearchCondVO
     * @param page
     *            Page
     * @return String doGeneralSearch a store.
     */
    @RequestMapping(value = "/doGeneralSearchStore")
    public String doGeneralSearchStore(Model model, StoreSearchCondVO sscVO,
            Page page) {
        StaffSessionFacade saf = ServiceUtil.getService(
                "staffSessionFacade", StaffSessionFacade.class);
        // The current staff member's runtime language goes into the model as locale, alongside the
        // store detail attributes added later.
        model.addAttribute("locale", saf.getRuntimeStaffLang());
        PaginationSettings pageSettings = new PaginationSettings();
        pageSettings.setPageNo(page.getPageNo());
        // A page size of 1 turns the page number into a store index. For example, page 3 of the
        // storeNo-ordered matches holds the third matching store, and the total count equals the
        // number of matching stores, so the detail view gets both a position and a count for
        // stepping between stores.
        pageSettings.setPageSize(1);
        Ordering order = new Ordering(true, "storeNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        pageSettings.setOrderBy(olist);

        AuchanCompanyFacade acf = ServiceUtil.getService(
                "auchanCompanyFacade", AuchanCompanyFacade.class);
        // Unlike catalogStoreList, this search has no try block, so an exception from the facade
        // leaves the handler.
        PaginationResult result = acf.listAllStore(sscVO, pageSettings);
        // The first, and only, row of the page supplies the store number for the detail view; a
        // page without a match gives none, and the detail view shows no store.
        List<StoreInfoVO> list = result.getData();
        // The requested page number is forwarded as currentPage, so the detail view knows which of
        // the totalCount matching stores it is showing.
        return getStoreDetailedInfo(model, list.isEmpty() ? null : list.get(0).getStoreNo(),
                page.getPageNo(), result.getTotalCount());
    }

    /**
     * The store detailed information.
     * 
     * @param model
     *            Model.
     * @param storeNo
     *            Integer.
     * @param currentPage
     *            Integer
     * @param totalCount
     *            Integer
     * @return String get the catalog store List.
     */
    @RequestMapping(value = "/getStoreDetailedInfo")
    public String getStoreDetailedInfo(Model model, Integer storeNo,
            Integer currentPage, Integer totalCount) {
        AuchanCompanyFacade acf = ServiceUtil.getService(
                "auchanCompanyFacade", AuchanCompanyFacade.class);
        // The four code tables STORE_STATUS, STORE_BIZ_TYPE, REALSTORE_DISC_STORE_IND and
        // STORE_JOIN_DC_IND are read before the store lookup, so they are read even when no store
        // is found.
        List<MetaDataVO> statusList = CodeTableI18NUtil
                .getMetaDataList("STORE_STATUS");
        List<MetaDataVO> bizList = CodeTableI18NUtil
                .getMetaDataList("STORE_BIZ_TYPE");
        List<MetaDataVO> discIndList = CodeTableI18NUtil
                .getMetaDataList("REALSTORE_DISC_STORE_IND");
        List<MetaDataVO> joinDcList = CodeTableI18NUtil
                .getMetaDataList("STORE_JOIN_DC_IND");
        // A null storeNo, which doGeneralSearchStore sends when nothing matched, is passed to the
        // facade as it is.
        StoreInfoVO storeInfoVO = acf.getStoreInfoByNo(storeNo);
        // When no store is found, the view gets none of this method's attributes, not even
        // currentPage and totalCount or the code-table lists already loaded.
        if (storeInfoVO == null) {
            return "catalog/catalogStoreDetailedPage";
        }
        // The company of the store supplies two more addresses: its invoice delivery address and
        // its registered address. Both are looked up by id, as the store address is; a store
        // without a company has neither.
        CompanyVO companyVO = acf.getCompanyInfo(storeInfoVO.getComNo());
        // The store's own address is looked up by its store address id, whether or not the company
        // was found.
        AddressVO addressVO = acf.getAddressVOById(storeInfoVO
                .getStoreAddrId());
        AddressVO comInvVO = companyVO == null ? null : acf.getAddressVOById(companyVO
                .getInvDlvryAddrId());
        AddressVO comRegVO = companyVO == null ? null : acf.getAddressVOById(companyVO
                .getComRegstrAddrId());
        // Warehouse entries are looked up by the requested storeNo rather than by a field of the
        // loaded store.
        List<StoreWhseAddrVO> swaVoList = acf.getWarehouseInfoListByStoreNo(storeNo);
        model.addAttribute("storeInfoVO", storeInfoVO);
        model.addAttribute("companyVO", companyVO);
        model.addAttribute("addressVO", addressVO);
        model.addAttribute("comInvVO", comInvVO);
        model.addAttribute("comRegVO", comRegVO);
        model.addAttribute("swaVoList", swaVoList);
        model.addAttribute("bizList", bizList);
        model.addAttribute("joinDcList", joinDcList);
        model.addAttribute("statusList", statusList);
        model.addAttribute("discIndList", discIndList);
        // currentPage and totalCount are passed back unchanged, whether they came from the request
        // or from doGeneralSearchStore.
        model.addAttribute("currentPage", currentPage);
        model.addAttribute("totalCount", totalCount);
        return "catalog/catalogStoreDetailedPage";
    }

    /**
     * Choose a corresponding company window
     * 
     * @return String company window address.
     */
    @RequestMapping(value = "/openCompanyWindowAction")
    public String openCompanyWindow() {
        return "catalog/companyWindowPage";
    }

    /**
     * Company information.
     * 
     * @param page
     *            Integer
     * @param rows
     *            Integer.
     * @param searchCond
     *            CompSearchCondVO.
     * @return Map<String,Object> Company information ajax parameter Collection.
     */
    @ResponseBody
    @RequestMapping(value = "/companyWindowAction")
    public Map<String, Object> CompanyWindow(Integer page, Integer rows,
            CompSearchCondVO searchCond) {
        AuchanCompanyFacade acf = ServiceUtil.getService(
                "auchanCompanyFacade", AuchanCompanyFacade.class);
        PaginationSettings paginationSettings = new PaginationSettings();
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        PaginationResult result = null;
        // page and rows come from the request and become the page number and page size of a search
        // sorted by company number.
        paginationSettings.setPageNo(page);
        paginationSettings.setPageSize(rows);
        Ordering order = new Ordering(true, "comNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        paginationSettings.setOrderBy(olist);
        try {
            result = acf.doCompanySearch(searchCond, paginationSettings);
            // A null result, null data and a thrown exception all answer total 0 with an empty
            // rows list, so the caller always receives both keys.
            if (null != result) {
                if (null != result.getData()) {
                    jsonMap.put("total", result.getTotalCount());
                    jsonMap.put("rows", result.getData());
                } else {
                    jsonMap.put("total", 0);
                    jsonMap.put("rows", new ArrayList<Object>());
                }
            } else {
                jsonMap.put("total", 0);
                jsonMap.put("rows", new ArrayList<Object>());
            }
        } catch (Exception e) {
            log.error("message", e);
            jsonMap.put("total", 0);
            jsonMap.put("rows", new ArrayList<Object>());
        }
        return jsonMap;
    }

    /**
     * check the company a true and false .
     * 
     * @param page
     *            Integer.
     * @param rows
     *            Integer.
     * @param searchCond
     *            CompSearchCondVO.
     * @return Map<String, Object> the company ajax parameter Collection.
     */
    @ResponseBody
    @RequestMapping(value = "/checkCompanyAction")
    public Map<String, Object> checkCompany(Integer page, Integer rows,
            CompSearchCondVO searchCond) {
        // Runs the same comNo-ordered company search as CompanyWindow and answers with the same
        // total/rows shape, but only when a company number is supplied.
        AuchanCompanyFacade acf = ServiceUtil.getService(
                "auchanCompanyFacade", AuchanCompanyFacade.class);
        PaginationSettings paginationSettings = new PaginationSettings();
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        PaginationResult result = null;
        paginationSettings.setPageNo(page);
        paginationSettings.setPageSize(rows);
        Ordering order = new Ordering(true, "comNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        paginationSettings.setOrderBy(olist);
        try {
            // The search is skipped only when comNo is exactly the empty string. A null comNo
            // still runs the search on the other conditions, and a null searchCond throws inside
            // the try block, which ends in the empty answer.
            if (!"".equals(searchCond.getComNo())) {
                result = acf.doCompanySearch(searchCond, paginationSettings);
                if (null != result) {
                    if (null != result.getData()) {
                        jsonMap.put("total", result.getTotalCount());
                        jsonMap.put("rows", result.getData());
                    } else {
                        jsonMap.put("total", 0);
                        jsonMap.put("rows", new ArrayList<Object>());
                    }
                } else {
                    jsonMap.put("total", 0);
                    jsonMap.put("rows", new ArrayList<Object>());
                }
            } else {
                jsonMap.put("total", 0);
                jsonMap.put("rows", new ArrayList<Object>());
            }
        } catch (Exception e) {
            // Any failure is logged and answered with total 0 and empty rows, the same shape as
            // the case with no company number.
            log.error("message", e);
            jsonMap.put("total", 0);
            jsonMap.put("rows", new ArrayList<Object>());
        }
        return jsonMap;
    }

}
