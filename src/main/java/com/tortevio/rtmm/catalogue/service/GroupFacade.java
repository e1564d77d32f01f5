package com.tortevio.rtmm.catalogue.service;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.ClStoreBnoRealSearchVO;
import com.tortevio.rtmm.catalogue.vo.GroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.GroupVO;
import com.tortevio.rtmm.catalogue.vo.GroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.GrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidGrpCtrlVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupSearchCondVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVO;
import com.tortevio.rtmm.catalogue.vo.MidsizeGroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubGroupSearchConVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVO;
import com.tortevio.rtmm.catalogue.vo.SubGroupVOWhole;
import com.tortevio.rtmm.catalogue.vo.SubgrpCtrlVO;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;

public class GroupFacade {

    private final JdbcTemplate jdbc;

    public GroupFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult searchGroups(GroupSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchGroups(Long sectionId, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public GrpCtrlVO getGroupCtrl(Long groupCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createGroup(GroupVO group) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public GroupVO getGroupById(Long catlgId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateGroup(GroupVOWhole group) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doGroupDelete(Long groupCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchMidsizeGroups(MidsizeGroupSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchMidsizeGroups(Long groupCode, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public MidGrpCtrlVO getMidsizeGrpCtrl(Long midGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public Boolean existCatalogForCatlgNoAndParentId(String catlgNo, int parentId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createMidsizeGroup(MidsizeGroupVO midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public MidsizeGroupVO getMidsizeGroupById(Long midGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateMidsizeGroup(MidsizeGroupVOWhole midsizeGroup, MidGrpCtrlVO midGrpCtrlVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doMidsizeGroupDelete(Long midsizeCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchSubGroups(SubGroupSearchConVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchSubGroups(Long midsizeId, Object cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createSubGroup(SubGroupVO subGroupVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public SubGroupVO getSubGroupById(Long subGroupId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updateSubGroup(SubGroupVOWhole subGroup) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<SubgrpCtrlVO> getSubgrpCtrlListBySubId(Integer subId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void doSubGroupDelete(Long subCode) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchClSubCtrlSettingList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult searchClStoreBnoRealVOList(ClStoreBnoRealSearchVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
