/*
 * Serves the catalog pages that list, create, update and delete midsize groups together with each
 * group's control record (MidGrpCtrlVO). Page handlers fill the Spring Model with lookup data and
 * return a view name. The @ResponseBody handlers return a status/message map, a group list, a
 * control record or a boolean for asynchronous callers. Every handler fetches the division or
 * group facade by bean name through ServiceUtil on each call, so the controller keeps no state
 * between requests apart from its static logger. The create, update and delete calls to the facade
 * sit in try blocks, so a failure is logged and answered with an error status or false instead of
 * being thrown to the caller.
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
import com.tortevio.rtmm.catalogue.vo.DivisionVO;
import com.tortevio.rtmm.catalogue.vo.GroupVO;
import com.tortevio.rtmm.catalogue.vo.MidGrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVOWhole;
import com.tortevio.rtmm.common.common.Ordering;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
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
 * The class <code>CatalogMidsizeGroupAction</code> manages the middle class
 * group and middle class group additional information.
 */
@Controller
@RequestMapping(value = "/catalog")
public class CatalogMidsizeGroupAction extends BasicAction {

    /**
     * log.
     */
    private static final AuchanLogger log = AuchanLogger
            .getLogger(CatalogMidsizeGroupAction.class);

    /**
     * midsize group management.
     * 
     * @param model
     *            Model
     * @return String a middle class group management address.
     */
    @RequestMapping(value = "/midGroupManagement")
    public String midGroupManagement(Model model) {
        // The full division list feeds the page's division selector; createMidGroup loads the same
        // list for the create form, so both views receive it under the same attribute name.
        DivisionFacade df = ServiceUtil.getService("divisionFacade",
                DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        return "catalog/midGroupManagement";
    }

    /**
     * get the midsize group list.
     * 
     * @param model
     *            Model
     * @param page
     *            Page
     * @param midsizeGroupSearchCondVO
     *            MidsizeGroupSearchCondVO
     * @return String get a split page site list.
     */
    @RequestMapping(value = "/midGroupListPage")
    public String midGroupListPage(Model model, Page page,
            MidsizeGroupSearchCondVO midsizeGroupSearchCondVO) {
        // A missing Page falls back to a new one, so that object's default page number and size
        // drive the search and it is what the view receives.
        if (null == page) {
            page = new Page();
        }
        PaginationSettings pageSettings = new PaginationSettings();
        pageSettings.setPageNo(page.getPageNo());
        pageSettings.setPageSize(page.getPageSize());
        // Rows are sorted by group number first and catalog number second, both built with the
        // flag true; the order of the list sets which key takes precedence.
        Ordering order = new Ordering(true, "grpNo");
        Ordering order1 = new Ordering(true, "catlgNo");
        List<Ordering> olist = new ArrayList<Ordering>();
        olist.add(order);
        olist.add(order1);
        pageSettings.setOrderBy(olist);

        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        PaginationResult paginationResult = gf.searchMidsizeGroups(
                midsizeGroupSearchCondVO, pageSettings);
        // With a total of zero the page keeps the result and count it already carried, so an empty
        // search leaves the Page's own values for the view.
        if (0 != paginationResult.getTotalCount()) {
            page.setResult(paginationResult.getData());
            page.setTotalCount(paginationResult.getTotalCount());
        }
        model.addAttribute("page", page);
        return "catalog/midGroupListPage";
    }

    /**
     * get the midsize group additional information.
     * 
     * @param model
     *            Model.
     * @param midGroupId
     *            Long.
     * @return String the midsize group additional information page.
     */
    @RequestMapping(value = "/getMidGroupExtInfo")
    public String getMidGroupExtInfo(Model model, Long midGroupId) {
        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        // The control record can be null for a group without one, as the null checks in
        // updateMidGroup and midsizeMessages show; here it goes to the view unchanged.
        MidGrpCtrlVO midGrpCtrlVO = gf.getMidsizeGrpCtrl(midGroupId);
        model.addAttribute("midGrpCtrlVO", midGrpCtrlVO);
        return "catalog/midGroupExtInfo";
    }

    /**
     * Create an MediumSized Group form.
     * 
     * @param model
     *            Model.
     * @param groupId
     *            Integer.
     * @return String a create midsize group address.
     */
    @RequestMapping(value = "/createMidGroup")
    public String createMidGroup(Model model, Integer groupId) {
        // Only the division list is loaded for the create form; the bound groupId does not affect
        // what the view receives.
        DivisionFacade df = ServiceUtil.getService("divisionFacade",
                DivisionFacade.class);
        List<DivisionVO> divisionVO = df.listAllDivisions();
        model.addAttribute("divisionList", divisionVO);
        return "catalog/createMidGroupForm";
    }

    /**
     * Create an MidsizeGroupVO.
     * 
     * @param midsizeGroup
     *            MidsizeGroupVO.
     * @param midGrpCtrlVO
     *            MidGrpCtrlVO.
     * @return Map<String, Object> create a midsize group ajax parameter
     *         Collection.
     */
    @ResponseBody
    @RequestMapping(value = "/doCreateMidGroup")
    public Map<String, Object> doCreateMidGroup(MidsizeGroupVO midsizeGroup,
            MidGrpCtrlVO midGrpCtrlVO) {

        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // The duplicate check runs before the try block: if the code already exists under the
        // chosen parent group id, the answer is status error with message 100000014, and no create
        // is attempted. getGroupId() must be non-null here because intValue() is called on it, and
        // a failure in this check is not caught by this method.
        Boolean exist = gf.existCatalogForCatlgNoAndParentId(
                midsizeGroup.getCode(), midsizeGroup.getGroupId().intValue());
        if (exist) {
            map.put("status", "error");
            map.put("message", CodeTableI18NUtil.getMsgById("100000014").getTitle());
            return map;
        }
        try {
            // The group and its control record are created in one facade call; only if it returns
            // normally is status success with message 100000007 sent.
            gf.createMidsizeGroup(midsizeGroup, midGrpCtrlVO);
            map.put("status", "success");
            map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
        } catch (Exception scme) {
            // Only the cause is inspected. A CatalogueException wrapped inside the thrown
            // exception supplies a classifier prefix and an error code, which the inherited
            // getErrorTitle turns into the message, and only that code is logged. A
            // CatalogueException thrown directly, or any other failure, falls to the generic
            // message 100000008 and a full stack trace in the log.
            Throwable cause = scme.getCause();
            if (cause != null && cause instanceof CatalogueException) {
                String errorCode = ((CatalogueException) cause).getErrorCode();
                String prefix = ((CatalogueException) cause)
                        .getErrorCodeClassfier();
                map.put("status", "error");
                map.put("message", getErrorTitle(prefix, errorCode));
                log.error("Error. System code is" + errorCode);
            } else {
                log.error(scme.getMessage(), scme);
                map.put("status", "error");
                map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
            }
        }
        return map;
    }

    /**
     * UpdataMidsizeGroup Form.
     * 
     * @param model
     *            Model.
     * @param midGroupId
     *            Long.
     * @return String Updata midsize group a form.
     */
    @RequestMapping(value = "/updateMidGroup")
    public String updateMidGroup(Model model, Long midGroupId) {
        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        // The group and its control record are read with the same id and go to the form under
        // separate attributes, so the form can show a group even when it has no control record.
        MidsizeGroupVO midsizeGroupVO = gf.getMidsizeGroupById(midGroupId);
        model.addAttribute("midsizeGroupVO", midsizeGroupVO);
        MidGrpCtrlVO midGrpCtrlVO = gf.getMidsizeGrpCtrl(midGroupId);
        model.addAttribute("midGrpCtrlVO", midGrpCtrlVO);
        // idleDays is read from the control record; a midsize group without one has no idle days.
        model.addAttribute("idleDays", midGrpCtrlVO == null ? null : midGrpCtrlVO.getIdleDays());
        return "catalog/updataMidGroupForm";
    }

    /**
     * Updata an MediumSized group.
     * 
     * @param midsizeGroup
     *            MidsizeGroupVO.
     * @param midGrpCtrlVO
     *            MidGrpCtrlVO.
     * @return Map<String, Object> updata a Middle class group ajax parameter
     *         Collection.
     */
    @ResponseBody
    @RequestMapping(value = "/doUpdateMidGroup")
    public Map<String, Object> doUpdateMidGroup(
            MidsizeGroupVOWhole midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {

        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // The update takes the whole form object (MidsizeGroupVOWhole). Unlike create, it runs
            // no duplicate-code check first and gives every failure the same generic message.
            gf.updateMidsizeGroup(midsizeGroup, midGrpCtrlVO);
            map.put("status", "success");
            map.put("message", CodeTableI18NUtil.getMsgById("100000007").getTitle());
        } catch (Exception scme) {
            // An SCMException logs only its error code, and any other exception logs its message
            // and stack trace. In both cases the caller receives status error with message
            // 100000008, so the response does not tell the two cases apart.
            if (scme instanceof SCMException) {
                log.error("Error. System code is"
                        + ((SCMException) scme).getErrorCode());
            } else {
                log.error(scme.getMessage(), scme);
            }
            map.put("status", "error");
            map.put("message", CodeTableI18NUtil.getMsgById("100000008").getTitle());
        }
        return map;
    }

    /**
     * Search Group.
     * 
     * @param model
     *            Model.
     * @param sectionId
     *            Long.
     * @return List<GroupVO> search midsize group Collection.
     */
    @ResponseBody
    @RequestMapping(value = "/midsizeShowGroupAction")
    public List<GroupVO> midsizeShowGroup(Model model, Long sectionId) {
        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        List<GroupVO> groupVOs = null;
        // Page 1 with a page size of 9999 asks for the section's groups in a single page of up to
        // 9999 rows, with no ordering set.
        PaginationSettings paginationSettings = new PaginationSettings();
        paginationSettings.setPageNo(1);
        paginationSettings.setPageSize(9999);
        PaginationResult result = null;
        try {
            result = gf.searchGroups(sectionId, null, paginationSettings);
            // A null result or any exception yields an empty list rather than an error, so the
            // caller sees no groups instead of a failure.
            if (null != result) {
                groupVOs = result.getData();
            } else {
                groupVOs = new ArrayList<GroupVO>();
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            groupVOs = new ArrayList<GroupVO>();
        }
        // The model attribute is set as well, but with @ResponseBody only the returned list is
        // written to the response.
        model.addAttribute("groupList", groupVOs);
        return groupVOs;
    }

    /**
     * get the midsize group.
     * 
     * @param model
     *            Model.
     * @param midsizeCode
     *            Long.
     * @return MidGrpCtrlVO middle class group Message object.
     */
    @ResponseBody
    @RequestMapping(value = "/midsizeMessagesAction")
    public MidGrpCtrlVO midsizeMessages(Model model, Long midsizeCode) {
        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        MidGrpCtrlVO midGrpCtrlVO = null;
        try {
            // A group without a control record gets an empty MidGrpCtrlVO whose fields are unset.
            // If the facade throws, the exception is logged and the variable stays null, so null
            // is returned.
            midGrpCtrlVO = gf.getMidsizeGrpCtrl(midsizeCode);
            if (midGrpCtrlVO == null) {
                midGrpCtrlVO = new MidGrpCtrlVO();
            }
        } catch (Exception e) {
            log.error("messgae", e);
        }

        return midGrpCtrlVO;
    }

    /**
     * delete the midsize group.
     * 
     * @param midsizeCode
     *            Long.
     * @return boolean a delete a midsize group true or false .
     */
    @ResponseBody
    @RequestMapping(value = "/deleteMidsizeAction")
    public boolean deleteMidsize(Long midsizeCode) {
        GroupFacade gf = ServiceUtil.getService("groupFacade",
                GroupFacade.class);
        // The flag starts true and only a thrown exception clears it, so true means the facade's
        // delete call returned normally. SCMException logs just its error code, while other
        // exceptions log a full stack trace.
        boolean flag = true;
        try {
            gf.doMidsizeGroupDelete(midsizeCode);
        } catch (Exception scme) {
            if (scme instanceof SCMException) {
                log.error("Error. System code is"
                        + ((SCMException) scme).getErrorCode());
            } else {
                log.error(scme.getMessage(), scme);
            }
            flag = false;
        }

        return flag;
    }
}
