/*
 * Runs SQL through one JdbcTemplate for companies, their addresses and licences, stores, their
 * warehouses, and warehouse writes. Each search starts from a fixed SELECT, adds conditions and
 * their values side by side through SqlConditions.and, and hands both to PaginationQuery for a
 * page of value objects. Single-row lookups go through one, which yields null for a missing row,
 * while list lookups yield an empty list. BeanPropertyRowMapper carries row columns into the value
 * objects by matching snake_case columns to camelCase properties, e.g. com_no to comNo.
 */
package com.tortevio.rtmm.catalogue.service;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.vo.StoreInfoVO;
import com.tortevio.rtmm.catalogue.vo.StoreWhseAddrVO;
import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.common.search.SqlConditions;
import com.tortevio.rtmm.company.vo.AddressVO;
import com.tortevio.rtmm.company.vo.ComLicenceVO;
import com.tortevio.rtmm.company.vo.CompSearchCondVO;
import com.tortevio.rtmm.company.vo.CompanyVO;
import com.tortevio.rtmm.company.vo.StoreSearchCondVO;
import com.tortevio.rtmm.company.vo.WareHouseSearchCondVO;
import com.tortevio.rtmm.company.vo.WareHouseVO;

/** Companies, their addresses and licences, stores and warehouses. */
public class AuchanCompanyFacade {

    private final JdbcTemplate jdbc;

    public AuchanCompanyFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** Companies matching every filled field of cond (names, scope and city by part); a null cond matches all. */
    public PaginationResult doCompanySearch(CompSearchCondVO cond, PaginationSettings ps) {
        // WHERE 1 = 1 keeps the statement valid when nothing is appended, as with a null cond.
        StringBuilder sql = new StringBuilder("SELECT * FROM company t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (cond != null) {
            // Identifiers, status and setup date must be equal; the text fields go through
            // SqlConditions.like first.
            SqlConditions.and(sql, args, "t.com_no = ?", cond.getComNo());
            SqlConditions.and(sql, args, "t.com_name LIKE ?", SqlConditions.like(cond.getComName()));
            SqlConditions.and(sql, args, "t.com_en_name LIKE ?", SqlConditions.like(cond.getComEnName()));
            SqlConditions.and(sql, args, "t.status = ?", cond.getStatus());
            SqlConditions.and(sql, args, "t.legal_rpstv LIKE ?", SqlConditions.like(cond.getLegalRpstv()));
            SqlConditions.and(sql, args, "t.biz_scope_desc LIKE ?", SqlConditions.like(cond.getBizScopeDesc()));
            SqlConditions.and(sql, args, "t.setup_date = ?", cond.getSetupDate());
            SqlConditions.and(sql, args, "t.reg_city LIKE ?", SqlConditions.like(cond.getRegCity()));
            SqlConditions.and(sql, args, "t.unifm_no = ?", cond.getUnifmNo());
        }
        // Each value in args sits in the same place as its ? in sql, since the two were appended
        // together.
        return PaginationQuery.query(jdbc, sql.toString(), ps, CompanyVO.class, args.toArray());
    }

    public CompanyVO getCompanyInfo(String comNo) {
        // A number that matches no company gives null rather than an exception.
        return one(CompanyVO.class, "SELECT * FROM company WHERE com_no = ?", comNo);
    }

    public AddressVO getAddressVOById(Long addrId) {
        return one(AddressVO.class, "SELECT * FROM address WHERE addr_id = ?", addrId);
    }

    public List<ComLicenceVO> getComLicenceVOListByComNo(String comNo) {
        // The list is empty when the company has no licences.
        return jdbc.query("SELECT * FROM com_licence WHERE com_no = ? ORDER BY licence_type",
                new BeanPropertyRowMapper<>(ComLicenceVO.class), comNo);
    }

    /** Stores matching every filled field of cond (the name by part). */
    public PaginationResult listAllStore(StoreSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder("SELECT * FROM store t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        // cond is required here, because its getters are called with no null check.
        SqlConditions.and(sql, args, "t.store_no = ?", cond.getStoreNo());
        SqlConditions.and(sql, args, "t.store_name LIKE ?", SqlConditions.like(cond.getStoreName()));
        SqlConditions.and(sql, args, "t.com_no = ?", cond.getComNo());
        SqlConditions.and(sql, args, "t.status = ?", cond.getStatus());
        SqlConditions.and(sql, args, "t.biz_type = ?", cond.getBizType());
        return PaginationQuery.query(jdbc, sql.toString(), ps, StoreInfoVO.class, args.toArray());
    }

    /** The store, or null for an unknown number. */
    public StoreInfoVO getStoreInfoByNo(Integer storeNo) {
        return one(StoreInfoVO.class, "SELECT * FROM store WHERE store_no = ?", storeNo);
    }

    public List<StoreWhseAddrVO> getWarehouseInfoListByStoreNo(Integer storeNo) {
        // The join returns only warehouses linked to the store in store_whse, e.g. store 12 linked
        // to warehouses 7 and 3 gives two rows, 3 then 7. CONCAT runs province, city and address
        // together with no separator.
        return jdbc.query("SELECT w.whse_no, w.whse_name, CONCAT(w.province, w.city, w.address) AS address"
                + " FROM store_whse s JOIN warehouse w ON w.whse_no = s.whse_no WHERE s.store_no = ? ORDER BY w.whse_no",
                new BeanPropertyRowMapper<>(StoreWhseAddrVO.class), storeNo);
    }

    /** Warehouses matching every filled field of cond (the name by part). */
    public PaginationResult doWarehouseSearch(WareHouseSearchCondVO cond, PaginationSettings ps) {
        StringBuilder sql = new StringBuilder("SELECT * FROM warehouse t WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        // whse_no is cast to text so the number typed as a string compares directly: "42" matches
        // warehouse 42, but "042" does not.
        SqlConditions.and(sql, args, "CAST(t.whse_no AS VARCHAR) = ?", cond.getWhseNo());
        SqlConditions.and(sql, args, "t.whse_name LIKE ?", SqlConditions.like(cond.getWhseName()));
        SqlConditions.and(sql, args, "t.com_no = ?", cond.getComNo());
        return PaginationQuery.query(jdbc, sql.toString(), ps, WareHouseVO.class, args.toArray());
    }

    public void createWareHouse(WareHouseVO vo) {
        // whse_no comes from vo and is not generated, so the caller must supply a new number.
        jdbc.update("INSERT INTO warehouse (whse_no, whse_name, com_no, province, city, address) VALUES (?, ?, ?, ?, ?, ?)",
                vo.getWhseNo(), vo.getWhseName(), vo.getComNo(), vo.getProvince(), vo.getCity(), vo.getAddress());
    }

    /** The warehouse, or null when no warehouse has this number (any text, "null" included). */
    public WareHouseVO getWarehouseInfo(String whseNo) {
        return one(WareHouseVO.class, "SELECT * FROM warehouse WHERE CAST(whse_no AS VARCHAR) = ?", whseNo);
    }

    public void updatetWarehouseInfo(WareHouseVO vo) {
        // whse_no only locates the row and is never changed; an unknown number updates nothing and
        // throws nothing.
        jdbc.update("UPDATE warehouse SET whse_name = ?, com_no = ?, province = ?, city = ?, address = ? WHERE whse_no = ?",
                vo.getWhseName(), vo.getComNo(), vo.getProvince(), vo.getCity(), vo.getAddress(), vo.getWhseNo());
    }

    /**
     * Uses query instead of queryForObject so that no row gives null; with several rows the first
     * is returned, in whatever order the database yields them.
     */
    private <T> T one(Class<T> type, String sql, Object arg) {
        List<T> rows = jdbc.query(sql, new BeanPropertyRowMapper<>(type), arg);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
