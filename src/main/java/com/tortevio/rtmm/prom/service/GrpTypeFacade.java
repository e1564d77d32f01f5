/*
 * Manages store group types, the store groups of each type and the stores in each group, over the
 * tables store_grp_type, store_grp and store_grp_store. Reads either page through PaginationQuery
 * or map one row to an entity with first(), which yields null when nothing matches. Deletes remove
 * member rows before groups and groups before types, so no membership row is left on a removed
 * group. Group creation inserts the group, reads back its id, then adds its stores.
 */
package com.tortevio.rtmm.prom.service;

import com.tortevio.rtmm.common.search.PaginationQuery;
import com.tortevio.rtmm.common.search.PaginationResult;
import com.tortevio.rtmm.common.search.PaginationSettings;
import com.tortevio.rtmm.prom.vo.GrpTypeSearchCondVO;
import com.tortevio.rtmm.prom.vo.StoreVO;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import rtmm.store.entity.StoreGrp;
import rtmm.store.entity.StoreGrpType;

public class GrpTypeFacade {

    private final JdbcTemplate jdbc;

    public GrpTypeFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public PaginationResult getGrpTypes(PaginationSettings ps, GrpTypeSearchCondVO cond) {
        // Pages over the store_grp_type rows with their id and name.
        return PaginationQuery.query(jdbc, "SELECT grp_type_id, grp_type_name FROM store_grp_type", ps, StoreGrpType.class);
    }

    public StoreGrpType getGrpTypeByGrpTypeId(String grpTypeId) {
        // Null when no type has this id, otherwise the first row.
        return first(jdbc.query("SELECT grp_type_id, grp_type_name FROM store_grp_type WHERE grp_type_id = ?",
                new BeanPropertyRowMapper<>(StoreGrpType.class), grpTypeId));
    }

    public PaginationResult getStoreGrpByGrpTypeId(PaginationSettings ps, GrpTypeSearchCondVO cond) {
        return PaginationQuery.query(jdbc, "SELECT grp_id, grp_type_id, grp_name FROM store_grp WHERE grp_type_id = ?", ps,
                StoreGrp.class, cond.getGrpTypeId());
    }

    public PaginationResult getStoreBygrpId(PaginationSettings ps, int grpId) {
        return PaginationQuery.query(jdbc, "SELECT g.grp_id, g.store_no, s.store_name FROM store_grp_store g"
                + " LEFT JOIN store s ON s.store_no = g.store_no WHERE g.grp_id = ?", ps, StoreVO.class, grpId);
    }

    public int createGrpType(String grpTypeName) {
        // The id column is left out of the insert, so the database supplies it; the return is the
        // inserted row count.
        return jdbc.update("INSERT INTO store_grp_type (grp_type_name) VALUES (?)", grpTypeName);
    }

    public int updateStoreGrpType(String grpTypeId, String grpTypeName) {
        return jdbc.update("UPDATE store_grp_type SET grp_type_name = ? WHERE grp_type_id = ?", grpTypeName, grpTypeId);
    }

    public boolean deleteGrpType(int grpTypeId) {
        // The stores of the type's groups go first, found through the groups that the next
        // statement deletes; reversing the two would leave this subquery no groups to find.
        jdbc.update("DELETE FROM store_grp_store WHERE grp_id IN (SELECT grp_id FROM store_grp WHERE grp_type_id = ?)",
                grpTypeId);
        jdbc.update("DELETE FROM store_grp WHERE grp_type_id = ?", grpTypeId);
        // True only when a type row was removed; an unknown id still runs the first two deletes,
        // which then match nothing.
        return jdbc.update("DELETE FROM store_grp_type WHERE grp_type_id = ?", grpTypeId) > 0;
    }

    public StoreGrp getStoreGrpByStoreGrpId(String grpId) {
        return first(jdbc.query("SELECT grp_id, grp_type_id, grp_name FROM store_grp WHERE grp_id = ?",
                new BeanPropertyRowMapper<>(StoreGrp.class), grpId));
    }

    public List<Map<String, Object>> getStoreBYStoreGrpTypeId(int grpTypeId) {
        // Quoted aliases keep the camelCase keys, so each map has storeNo, grpId and grpName.
        return jdbc.queryForList("SELECT gs.store_no AS \"storeNo\", g.grp_id AS \"grpId\", g.grp_name AS \"grpName\""
                + " FROM store_grp g JOIN store_grp_store gs ON gs.grp_id = g.grp_id WHERE g.grp_type_id = ?"
                + " ORDER BY gs.store_no", grpTypeId);
    }

    /** Adds the stores to group grpId; returns how many were written. */
    public int createStore(String grpTypeId, String[] storeIds, String grpId) {
        int n = 0;
        for (String storeNo : storeIds) {
            // MERGE on the key (grp_id, store_no), so a store already in the group is not added
            // twice; n sums the row counts each statement reports.
            n += jdbc.update("MERGE INTO store_grp_store (grp_id, store_no) KEY (grp_id, store_no) VALUES (?, ?)",
                    grpId, storeNo);
        }
        return n;
    }

    /** Returns the new group's id. */
    public int createStoreGrpAndStore(String grpTypeId, String[] storeIds, String storeGroupName) {
        // Inserts the group and reads its generated grp_id in one statement through FINAL TABLE.
        Integer grpId = jdbc.queryForObject("SELECT grp_id FROM FINAL TABLE (INSERT INTO store_grp (grp_type_id, grp_name)"
                + " VALUES (?, ?))", Integer.class, grpTypeId, storeGroupName);
        // The new id goes to createStore as text, matching its String parameter.
        createStore(grpTypeId, storeIds, grpId.toString());
        return grpId;
    }

    public int updateStoreGrp(String grpId, String storeGroupName) {
        return jdbc.update("UPDATE store_grp SET grp_name = ? WHERE grp_id = ?", storeGroupName, grpId);
    }

    public boolean deleteStoreGrpAndStoreGrpStore(int storeGrpId) {
        // Memberships are deleted first so none outlive the group; the result tells whether the
        // group row existed.
        jdbc.update("DELETE FROM store_grp_store WHERE grp_id = ?", storeGrpId);
        return jdbc.update("DELETE FROM store_grp WHERE grp_id = ?", storeGrpId) > 0;
    }

    /** In use: the type has store groups. */
    public boolean checkIsGrpTypeInUse(String grpTypeId) {
        // COUNT(*) always yields one row, so queryForObject gets a value even when there are no
        // groups.
        return jdbc.queryForObject("SELECT COUNT(*) FROM store_grp WHERE grp_type_id = ?", Integer.class, grpTypeId) > 0;
    }

    /** Was used: a DM period was issued to the type's store groups. */
    public boolean checkWasGrpTypeUsed(String grpTypeId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM prom_theme WHERE grp_type_id = ?", Integer.class, grpTypeId) > 0;
    }

    private static <T> T first(List<T> rows) {
        // Returns null for an empty result instead of throwing, unlike queryForObject.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
