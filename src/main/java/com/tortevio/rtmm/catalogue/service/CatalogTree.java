package com.tortevio.rtmm.catalogue.service;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.rtmm.catalogue.CatalogueException;

/**
 * Writes to the catalogue tree (cl_catalog) that every level shares: an entry hangs under an
 * entry one level up, its number is used only once under the same parent, and an entry with
 * entries below it is not deleted.
 */
class CatalogTree {

    /** Message 101003001: the number is already used under the same parent. */
    static final String USED_NO_CLASSIFIER = "101003";
    static final String USED_NO_CODE = "001";

    static boolean used(JdbcTemplate jdbc, String catlgNo, long parentId, long selfId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM cl_catalog WHERE catlg_no = ? AND parent_id = ? AND catlg_id <> ?",
                Integer.class, catlgNo, parentId, selfId) > 0;
    }

    /** Adds an entry of level lvl under parentId and returns its id. */
    static Long insert(JdbcTemplate jdbc, String catlgNo, String name, Long parentId, int lvl) {
        check(jdbc, catlgNo, parentId, 0L, lvl);
        return jdbc.queryForObject("SELECT catlg_id FROM FINAL TABLE (INSERT INTO cl_catalog (catlg_no, catlg_name, parent_id, lvl)"
                + " VALUES (?, ?, ?, ?))", Long.class, catlgNo, name, parentId, lvl);
    }

    /** Changes number, name and (unless parentId is null) parent of the entry id of level lvl. */
    static void update(JdbcTemplate jdbc, Long id, String catlgNo, String name, Long parentId, int lvl) {
        if (parentId == null) {
            parentId = jdbc.queryForObject("SELECT parent_id FROM cl_catalog WHERE catlg_id = ? AND lvl = ?", Long.class, id, lvl);
        }
        check(jdbc, catlgNo, parentId, id, lvl);
        if (jdbc.update("UPDATE cl_catalog SET catlg_no = ?, catlg_name = ?, parent_id = ? WHERE catlg_id = ? AND lvl = ?",
                catlgNo, name, parentId, id, lvl) == 0) {
            throw new IllegalStateException("no catalogue entry " + id + " of level " + lvl);
        }
    }

    /** Deletes the entry id of level lvl and its control record, unless entries hang below it. */
    static void delete(JdbcTemplate jdbc, Long id, int lvl, String ctrlTable) {
        if (jdbc.queryForObject("SELECT COUNT(*) FROM cl_catalog WHERE parent_id = ?", Integer.class, id) > 0) {
            throw new IllegalStateException("catalogue entry " + id + " still has entries below it");
        }
        if (jdbc.update("DELETE FROM cl_catalog WHERE catlg_id = ? AND lvl = ?", id, lvl) == 0) {
            throw new IllegalStateException("no catalogue entry " + id + " of level " + lvl);
        }
        jdbc.update("DELETE FROM " + ctrlTable + " WHERE catlg_id = ?", id);
    }

    /** Writes the control record (idle days) of entry id into ctrlTable. */
    static void saveCtrl(JdbcTemplate jdbc, String ctrlTable, Long id, Integer idleDays) {
        jdbc.update("MERGE INTO " + ctrlTable + " (catlg_id, idle_days) KEY (catlg_id) VALUES (?, ?)", id, idleDays);
    }

    static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void check(JdbcTemplate jdbc, String catlgNo, Long parentId, long selfId, int lvl) {
        if (parentId == null || jdbc.queryForObject("SELECT COUNT(*) FROM cl_catalog WHERE catlg_id = ? AND lvl = ?",
                Integer.class, parentId, lvl - 1) == 0) {
            throw new IllegalArgumentException("no catalogue entry " + parentId + " of level " + (lvl - 1));
        }
        if (used(jdbc, catlgNo, parentId, selfId)) {
            throw new IllegalStateException("number " + catlgNo + " is already used under " + parentId,
                    new CatalogueException(USED_NO_CLASSIFIER, USED_NO_CODE));
        }
    }
}
