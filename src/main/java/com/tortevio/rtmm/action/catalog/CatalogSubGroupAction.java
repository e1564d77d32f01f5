/*
 * Serves the sub-group catalogue screens under the /catalog path as a Spring MVC controller, with
 * no instance state beyond static region constants. Screen-entry handlers load the division list
 * for the selectors and return a view name. List handlers turn the incoming Page into
 * PaginationSettings with a fixed ascending sort, query GroupFacade and put the Page back into the
 * model. Handlers marked @ResponseBody (create, update, delete and the cascading lookups) return
 * maps, lists or booleans and report failures inside the response instead of throwing. Region
 * handlers put each control record whose ctrlVal is zero under one key per region number.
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
import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealSearchVO;
import com.tortevio.rtmm.catalogue.vo.DivisionVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupSearchConVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubgrpCtrlVO;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.staff.service.DeptFacade;
import com.tortevio.rtmm.staff.vo.StoreVO;
import com.tortevio.rtmm.util.Page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 小分类管理Action
 */
@Controller
@RequestMapping("/catalog")
public class CatalogSubGroupAction extends BasicAction {

    /** 自定义日志记录器 */
    private static final AuchanLogger log = AuchanLogger.getLogger(CatalogSubGroupAction.class);

    /** 定义地区：华北 */
    private static final int AREA_HB = 1;

    /** 定义地区：华东 */
    private static final int AREA_HD = 2;

    /** 定义地区：华南 */
    private static final int AREA_HN = 3;

    /** 定义地区：西南 */
    private static final int AREA_XN = 4;

    /** 定义地区：东北 */
    private static final int AREA_DB = 5;

    /** 定义地区：华中 */
    private static final int AREA_HZ = 6;

    /** 定义地区：西北 */
    private static final int AREA_XB = 7;

    /**
     * 获取小分类管理画面
     *
     * @param model
     *
     * @return 信息
     */
    @RequestMapping("/subGroupManagement")
    public String midGroupManagement(Model model) {
        // Each call looks up the facade by bean name through ServiceUtil, so no service reference
        // is kept on the controller; the same division lookup is repeated in createSubGroup,
        // updateSubGroup, showHaseeList and showHaseeResult.
        DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        return "catalog/subGroupList";
    }

    /**
     * 小分类一览
     *
     * @param model
     * @param page 页对象
     * @param subGroupSearchConVO 条件对象
     *
     * @return 一览画面
     */
    @RequestMapping("/subGroupListPage")
    public String subGroupListPage(Model model, Page page,
            SubGroupSearchConVO subGroupSearchConVO) {
        // 页对象
        if (null == page) {
            // If binding supplies no Page, a new one is used so getPageNo and getPageSize below
            // have an object to read; the page number and size then come from Page's own defaults.
            page = new Page();
        }
        // 页面对象create
        PaginationSettings pageSettings = new PaginationSettings();
        pageSettings.setPageNo(page.getPageNo());
        pageSettings.setPageSize(page.getPageSize());
        // 查询排序
        Ordering order = new Ordering(true, "grpNo");
        Ordering order2 = new Ordering(true, "midNo");
        Ordering order3 = new Ordering(true, "catlgNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        olist.add(order2);
        olist.add(order3);
        pageSettings.setOrderBy(olist);

        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        PaginationResult paginationResult = gf.searchSubGroups(subGroupSearchConVO, pageSettings);
        // Rows and count are copied into the Page only when the total is nonzero; with zero
        // matches the Page goes to the view with whatever result and count it already held.
        if (0 != paginationResult.getTotalCount().intValue()) {
            page.setResult(paginationResult.getData());
            page.setTotalCount(paginationResult.getTotalCount().intValue());
        }
        // 页对象放进model
        model.addAttribute("page", page);
        return "catalog/subGroupListPage";
    }

    /**
     * 创建小分类
     *
     * @param model
     *
     * @return 创建画面
     */
    @RequestMapping("/createSubGroup")
    public String createSubGroup(Model model) {
        DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        return "catalog/createSubGroupForm";
    }

    /**
     * 执行创建细分类
     *
     * @param subGroupVO
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/doCreateSubGroup")
    public Map<String, Object> doCreateSubGroup(SubGroupVO subGroupVO) {
        // The returned map carries two keys, status ("success" or "error") and message, which are
        // serialized as the response body.
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            gf.createSubGroup(subGroupVO);
            map.put("status", "success");
            map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
        } catch (Exception ex) {
            // The cause is inspected, not the caught exception: a CatalogueException wrapped
            // exactly one level down produces a message built by getErrorTitle from its classifier
            // prefix and error code. A CatalogueException thrown directly or nested deeper falls
            // to the generic message instead.
            Throwable cause = ex.getCause();
            if (cause != null && cause instanceof CatalogueException) {
                String errorCode = ((CatalogueException) cause).getErrorCode();
                String prefix = ((CatalogueException) cause).getErrorCodeClassfier();
                map.put("status", "error");
                map.put("message", getErrorTitle(prefix, errorCode));
                log.error("Error. System code is" + errorCode);
            } else {
                // Only this branch logs the stack trace; the CatalogueException branch logs just
                // the error code.
                log.error(ex.getMessage(), ex);
                map.put("status", "error");
                map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
            }
        }

        // Exceptions from createSubGroup stop here, so the client reads the outcome from status
        // rather than from an HTTP error.
        return map;
    }

    /**
     * 更新小分类
     *
     * @param model
     * @param subGroupId
     *
     * @return 小分类更新画面
     */
    @RequestMapping("/updateSubGroup")
    public String updateSubGroup(Model model, Long subGroupId) {
        // The form needs both the division list for its selectors and the stored sub group so the
        // fields can be filled in before editing.
        DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        SubGroupVO subGroupVO = gf.getSubGroupById(subGroupId);
        model.addAttribute("subGroupVO", subGroupVO);
        return "catalog/updateSubGroupForm";
    }

    /**
     * 更新小分类
     *
     * @param subGroup
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/doUpdateSubGroup")
    public Map<String, Object> doUpdateSubGroup(SubGroupVOWhole subGroup) {
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // Failure handling matches doCreateSubGroup, but this call takes a SubGroupVOWhole
            // rather than a SubGroupVO.
            gf.updateSubGroup(subGroup);
            map.put("status", "success");
            map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
        } catch (Exception ex) {
            Throwable cause = ex.getCause();
            if (cause != null && cause instanceof CatalogueException) {
                String errorCode = ((CatalogueException) cause).getErrorCode();
                String prefix = ((CatalogueException) cause).getErrorCodeClassfier();
                map.put("status", "error");
                map.put("message", getErrorTitle(prefix, errorCode));
                log.error("Error. System code is" + errorCode);
            } else {
                log.error(ex.getMessage(), ex);
                map.put("status", "error");
                map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
            }
        }
        return map;
    }

    /**
     * 增加小分类扩展属性关联出口
     *
     * @param model 扩展属性
     * @param groupCode 小分类代码
     *
     * @return 跳转到扩展属性关联画面
     */
    @RequestMapping("/getSubGroupExtInfo")
    public String getSubGroupExtInfo(Model model, Integer groupCode) {
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        List<SubgrpCtrlVO> subgrpCtrlVOList = gf.getSubgrpCtrlListBySubId(groupCode);
        // All seven region keys get an empty placeholder before the loop, so the view can
        // reference every key even when no record matches; a matching record then replaces its
        // placeholder.
        model.addAttribute("hdSubgrpCtrlVO", new SubgrpCtrlVO()); // 华东
        model.addAttribute("hbSubgrpCtrlVO", new SubgrpCtrlVO()); // 华北
        model.addAttribute("xnSubgrpCtrlVO", new SubgrpCtrlVO()); // 西南
        model.addAttribute("hnSubgrpCtrlVO", new SubgrpCtrlVO()); // 华南
        model.addAttribute("dbSubgrpCtrlVO", new SubgrpCtrlVO()); // 东北
        model.addAttribute("hzSubgrpCtrlVO", new SubgrpCtrlVO()); // 华中
        model.addAttribute("xbSubgrpCtrlVO", new SubgrpCtrlVO()); // 西北
        if (subgrpCtrlVOList != null) {
            for (SubgrpCtrlVO scv : subgrpCtrlVOList) {
                // Only records with a control value of zero are placed; comparing doubleValue
                // treats 0 and 0.0 alike. If two zero records share a region, addAttribute
                // replaces the earlier one, so the later record in the list is shown.
                if (scv.getCtrlVal().doubleValue() == 0) {
                    // A region number outside 1 to 7 reaches default and the record is dropped;
                    // the order of the cases has no effect on the result.
                    switch (scv.getRegnNo()) {
                        case AREA_HN:
                            // 华南
                            model.addAttribute("hnSubgrpCtrlVO", scv);
                            break;
                        case AREA_HZ:
                            // 华中
                            model.addAttribute("hzSubgrpCtrlVO", scv);
                            break;
                        case AREA_HB:
                            // 华北
                            model.addAttribute("hbSubgrpCtrlVO", scv);
                            break;
                        case AREA_HD:
                            // 华东
                            model.addAttribute("hdSubgrpCtrlVO", scv);
                            break;
                        case AREA_XN:
                            // 西南
                            model.addAttribute("xnSubgrpCtrlVO", scv);
                            break;
                        case AREA_DB:
                            // 东北
                            model.addAttribute("dbSubgrpCtrlVO", scv);
                            break;
                        case AREA_XB:
                            // 西北
                            model.addAttribute("xbSubgrpCtrlVO", scv);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // 跳转到扩展属性关联画面
        return "catalog/subGroupExtInfo";
    }

    /**
     * 联动中分类
     *
     * @param model
     * @param gourpCode
     *
     * @return mid对象集合
     */
    @ResponseBody
    @RequestMapping("/subShowMidsizeAction")
    public List<MidsizeGroupVO> midsizeShowGroup(Model model, Long gourpCode) {
        // Feeds a cascading selector: given a group code, it returns that group's mid-size groups
        // as a JSON list.
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        PaginationSettings paginationSettings = new PaginationSettings();
        // Page 1 with size 9999 asks for everything in one page; any rows beyond the 9999th would
        // not be returned.
        paginationSettings.setPageNo(1);
        paginationSettings.setPageSize(9999);
        PaginationResult result = null;
        List<MidsizeGroupVO> midsizeGroupVOList = null;
        try {
            result = gf.searchMidsizeGroups(gourpCode, null, paginationSettings);
            // A null result or any exception gives an empty list, so the selector receives []
            // instead of an error response.
            if (null != result) {
                midsizeGroupVOList = result.getData();
            } else {
                midsizeGroupVOList = new ArrayList<MidsizeGroupVO>();
            }
        } catch (Exception e) {
            log.error("message", e);
            midsizeGroupVOList = new ArrayList<MidsizeGroupVO>();
        }

        return midsizeGroupVOList;
    }

    /**
     * 在画面显示联动细分类扩展属性关联
     *
     * @param model
     * @param subCode
     *
     * @return 各地区扩展属性map
     */
    @ResponseBody
    @RequestMapping("/subMessageAction")
    public Map<String, Object> subMessage(Model model, Long subCode) {
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        try {
            // subCode is unboxed inside the try, so a missing subCode throws there, is logged
            // below, and an empty map is returned because no key has been added yet.
            List<SubgrpCtrlVO> subgrpCtrlVOList = gf.getSubgrpCtrlListBySubId(subCode.intValue());
            // Defaults here are empty lists rather than empty VOs, so a region without a
            // zero-control record serializes as an empty JSON array while a matched region
            // serializes as an object; the client has to handle both shapes.
            jsonMap.put("hdSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("hbSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("xnSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("hnSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("dbSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("hzSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            jsonMap.put("xbSubgrpCtrlVO", new ArrayList<SubgrpCtrlVO>());
            if (subgrpCtrlVOList != null) {
                for (SubgrpCtrlVO scv : subgrpCtrlVOList) {
                    // Same rule as getSubGroupExtInfo: only zero control values are placed, and
                    // the later of two records for one region wins because put replaces the value.
                    if (scv.getCtrlVal().doubleValue() == 0) {

                        switch (scv.getRegnNo()) {
                            case AREA_HN:
                                // 华南
                                jsonMap.put("hnSubgrpCtrlVO", scv);
                                break;
                            case AREA_HZ:
                                // 华中
                                jsonMap.put("hzSubgrpCtrlVO", scv);
                                break;
                            case AREA_HB:
                                // 华北
                                jsonMap.put("hbSubgrpCtrlVO", scv);
                                break;
                            case AREA_HD:
                                // 华东
                                jsonMap.put("hdSubgrpCtrlVO", scv);
                                break;
                            case AREA_XN:
                                // 西南
                                jsonMap.put("xnSubgrpCtrlVO", scv);
                                break;
                            case AREA_DB:
                                // 东北
                                jsonMap.put("dbSubgrpCtrlVO", scv);
                                break;
                            case AREA_XB:
                                // 西北
                                jsonMap.put("xbSubgrpCtrlVO", scv);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception after the defaults were added leaves the map partly filled, and that
            // partial map is still returned.
            log.error("messgae", e);
        }

        return jsonMap;
    }

    /**
     * 删除细分类
     *
     * @param subCode
     *
     * @return boolean
     **/
    @ResponseBody
    @RequestMapping("/deleteSubGroupAction")
    public boolean deleteSubGroup(Long subCode) {
        // The boolean reports the result: true when doSubGroupDelete returns normally, false on
        // any exception.
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);

        boolean flag = true;
        try {
            gf.doSubGroupDelete(subCode);
        } catch (Exception ex) {
            // Unlike create and update, this checks the caught exception itself for SCMException
            // rather than its cause.
            if (ex instanceof SCMException) {
                log.error("Error. System code is" + ((SCMException) ex).getErrorCode());
            } else {
                log.error(ex.getMessage(), ex);
            }
            flag = false;
        }

        return flag;
    }

    /**
     * hasee设置出口
     *
     * @param model
     *
     * @return 跳转到hasee设置画面
     */
    @RequestMapping("/subGroupHaseeList")
    public String showHaseeList(Model model) {
        // Entry screen for the hasee settings list; it supplies only the division list, and rows
        // are loaded later through subGroupHaseeListPage.
        DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        return "catalog/subGroupHaseeList";
    }

    /**
     * hasee设置一览
     *
     * @param model
     * @param page
     * @param clStoreBnoRealSearchVO
     *
     * @return 更新hasee设置一览画面
     */
    @RequestMapping("/subGroupHaseeListPage")
    public String subGroupHaseeListPage(Model model, Page page,
            ClStoreBnoRealSearchVO clStoreBnoRealSearchVO) {
        // 页对象
        if (null == page) {
            page = new Page();
        }
        // 页面对象create
        PaginationSettings pageSettings = new PaginationSettings();
        pageSettings.setPageNo(page.getPageNo());
        pageSettings.setPageSize(page.getPageSize());
        // 查询排序
        Ordering order = new Ordering(true, "regnNo");
        Ordering order2 = new Ordering(true, "divNo");
        Ordering order3 = new Ordering(true, "secNo");
        Ordering order4 = new Ordering(true, "grpNo");
        Ordering order5 = new Ordering(true, "midNo");
        Ordering order6 = new Ordering(true, "catlgNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        olist.add(order2);
        olist.add(order3);
        olist.add(order4);
        olist.add(order5);
        olist.add(order6);
        pageSettings.setOrderBy(olist);

        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        // The zero-count rule is the same as in subGroupListPage: an empty search leaves the Page
        // without new rows.
        PaginationResult paginationResult = gf.searchClSubCtrlSettingList(clStoreBnoRealSearchVO,
                pageSettings);
        if (0 != paginationResult.getTotalCount().intValue()) {
            page.setResult(paginationResult.getData());
            page.setTotalCount(paginationResult.getTotalCount().intValue());
        }
        // 页对象放进model
        model.addAttribute("page", page);
        return "catalog/subGroupHaseeListPage";
    }

    /**
     * hasee履历设置出口
     *
     * @param model
     *
     * @return 跳转到hasee履历设置画面
     */
    @RequestMapping("/subGroupHaseeResultList")
    public String showHaseeResult(Model model) {
        // The history screen needs the division list and a store list for its filters.
        DivisionFacade df = ServiceUtil.getService("divisionFacade", DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        // 获得门店VOlist
        DeptFacade deptFacade = ServiceUtil.getService("deptFacade", DeptFacade.class);
        // 共用门店
        Integer[] bizTypes = { 0, 1 };
        // 获得所有门店一览
        Collection stores = deptFacade.getStoreListByBizType(bizTypes);
        // The same bizTypes pair is passed in storeShowGroup, so this screen and that JSON
        // endpoint list the same set of stores.
        model.addAttribute("storeList", stores);
        return "catalog/subGroupHaseeResultList";
    }

    /**
     * hasee履历设置一览
     *
     * @param model
     * @param page
     * @param clStoreBnoRealSearchVO
     * @param resultObj 为"noshowData"时不查询数据
     *
     * @return hasee履历画面
     */
    @RequestMapping("/subGroupHaseeResultListPage")
    public String subGroupHaseeResultListPage(Model model, Page page,
            ClStoreBnoRealSearchVO clStoreBnoRealSearchVO, String resultObj) {
        // 页对象
        if (null == page) {
            page = new Page();
        }
        // 页面对象create
        PaginationSettings pageSettings = new PaginationSettings();
        pageSettings.setPageNo(page.getPageNo());
        pageSettings.setPageSize(page.getPageSize());
        // 查询排序
        Ordering order = new Ordering(true, "storeNo");
        Ordering order2 = new Ordering(true, "divNo");
        Ordering order3 = new Ordering(true, "secNo");
        Ordering order4 = new Ordering(true, "grpNo");
        Ordering order5 = new Ordering(true, "midNo");
        Ordering order6 = new Ordering(true, "catlgNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        olist.add(order2);
        olist.add(order3);
        olist.add(order4);
        olist.add(order5);
        olist.add(order6);
        pageSettings.setOrderBy(olist);

        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        // With resultObj set to "noshowData" the search is skipped and an empty Page is rendered,
        // so the first display runs no query. A null resultObj still runs the search, because
        // equals is called on the literal.
        if (!"noshowData".equals(resultObj)) {
            PaginationResult paginationResult = gf.searchClStoreBnoRealVOList(
                    clStoreBnoRealSearchVO, pageSettings);
            if (0 != paginationResult.getTotalCount().intValue()) {
                page.setResult(paginationResult.getData());
                page.setTotalCount(paginationResult.getTotalCount().intValue());
            }
        }

        // 页对象放进model
        model.addAttribute("page", page);
        return "catalog/subGroupHaseeResultListPage";
    }

    /**
     * 商品对应一览
     *
     * @return 商品对应画面
     */
    @RequestMapping("/subGroupShowAction")
    public String subGroupShow() {
        // Returns a fixed view with no model data; any data the screen needs must come from the
        // JSON endpoints.
        return "catalog/subGroupShow";
    }

    /**
     * 联动小分类
     *
     * @param midsizeId
     *
     * @return sub对象集合
     */
    @ResponseBody
    @RequestMapping("/subGroupShowGroupAction")
    public List<SubGroupVO> subGroupShowGroup(Long midsizeId) {
        // Second level of the cascade: given a mid-size group id, it returns its sub groups, using
        // the same single 9999-row page and the same fallback to an empty list.
        GroupFacade gf = ServiceUtil.getService("groupFacade", GroupFacade.class);
        List<SubGroupVO> subGroupVO = null;
        PaginationSettings paginationSettings = new PaginationSettings();
        paginationSettings.setPageNo(1);
        paginationSettings.setPageSize(9999);
        PaginationResult result = null;
        try{
            // This overload takes the parent id and a null second argument, not the
            // SubGroupSearchConVO overload used by subGroupListPage.
            result = gf.searchSubGroups(midsizeId, null, paginationSettings);
            if (null != result) {
                subGroupVO = result.getData();
            } else {
                subGroupVO = new ArrayList<SubGroupVO>();
            }
        }catch(Exception e){
            log.error(e.getMessage(), e);
            subGroupVO = new ArrayList<SubGroupVO>();
        }
    
        return subGroupVO;
    }

    /**
     * 联动门店对象画面
     *
     * @return 画面用门店对象
     */
    @ResponseBody
    @RequestMapping("/storeShowGroupAction")
    public List<Map<String, Object>> storeShowGroup() {
        // Each StoreVO is reduced to a map with only storeNo and storeName, so the JSON sent to
        // the selector carries just those two fields per store.
        Collection<StoreVO> stores = null;
        List<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
        try {
            DeptFacade df = ServiceUtil.getService("deptFacade", DeptFacade.class);
            Integer[] bizTypes = { 0, 1 };
            stores = df.getStoreListByBizType(bizTypes);
            Iterator<StoreVO> storeIterator = stores.iterator();
            while (storeIterator.hasNext()) {
                StoreVO store = storeIterator.next();
                Map<String, Object> retMap = new HashMap<String, Object>();
                retMap.put("storeNo", store.getStoreNo());
                retMap.put("storeName", store.getStoreName());
                retList.add(retMap);
            }
        } catch (Exception ex) {
            // On failure the list holds whatever maps were added before the exception, which may
            // be none; the caught exception's cause is checked for SCMException, as in create and
            // update.
            Throwable cause = ex.getCause();
            if (cause != null && cause instanceof SCMException) {
                log.error("Error. System code is" + ((SCMException) cause).getErrorCode());
            } else {
                log.error(ex.getMessage(), ex);
            }
        }
        return retList;
    }

    /**
     * 更新HASEE设置画面
     *
     * @return 更新画面
     */
    @RequestMapping("/haseeSettingUpdataAction")
    public String haseeSettingUpdata() {
        // Returns a fixed view with no model data.
        return "catalog/updataHaseeSetting";
    }

}
