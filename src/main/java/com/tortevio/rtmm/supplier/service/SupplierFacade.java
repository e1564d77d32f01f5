package com.tortevio.rtmm.supplier.service;

import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.JdbcTemplate;

public class SupplierFacade {

    private final JdbcTemplate jdbc;

    public SupplierFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The stores of status flag in region regionNo or any region below it, as maps {storeNo, storeName}. */
    public List<Map<String, Object>> searchStore(int regionNo, String flag) {
        return jdbc.queryForList("WITH RECURSIVE r (id) AS (SELECT CAST(? AS INT) UNION ALL"
                + " SELECT g.assrt_id FROM region g JOIN r ON g.parnt_assrt_id = r.id)"
                + " SELECT s.store_no AS \"storeNo\", s.store_name AS \"storeName\" FROM store s"
                + " WHERE s.regn_no IN (SELECT id FROM r) AND s.status = ? ORDER BY s.store_no", regionNo, flag);
    }
}
