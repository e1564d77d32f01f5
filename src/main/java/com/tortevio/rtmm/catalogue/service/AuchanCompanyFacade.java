package com.tortevio.rtmm.catalogue.service;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.StoreInfoVO;
import com.tortevio.rtmm.catalogue.vo.StoreWhseAddrVO;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.company.vo.AddressVO;
import com.tortevio.rtmm.company.vo.ComLicenceVO;
import com.tortevio.rtmm.company.vo.CompSearchCondVO;
import com.tortevio.rtmm.company.vo.CompanyVO;
import com.tortevio.rtmm.company.vo.StoreSearchCondVO;
import com.tortevio.rtmm.company.vo.WareHouseSearchCondVO;
import com.tortevio.rtmm.company.vo.WareHouseVO;

public class AuchanCompanyFacade {

    private final JdbcTemplate jdbc;

    public AuchanCompanyFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult doCompanySearch(CompSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public CompanyVO getCompanyInfo(String comNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public AddressVO getAddressVOById(Long addrId) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<ComLicenceVO> getComLicenceVOListByComNo(String comNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult listAllStore(StoreSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public StoreInfoVO getStoreInfoByNo(Integer storeNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public List<StoreWhseAddrVO> getWarehouseInfoListByStoreNo(Integer storeNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public PaginationResult doWarehouseSearch(WareHouseSearchCondVO cond, PaginationSettings ps) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void createWareHouse(WareHouseVO wareHouseVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public WareHouseVO getWarehouseInfo(String whseNo) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    public void updatetWarehouseInfo(WareHouseVO wareHouseVO) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
