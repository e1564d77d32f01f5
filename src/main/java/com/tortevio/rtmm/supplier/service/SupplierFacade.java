package com.tortevio.rtmm.supplier.service;

import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.JdbcTemplate;

public class SupplierFacade {

    private final JdbcTemplate jdbc;

    public SupplierFacade(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public List<Map<String, Object>> searchStore(int regionNo, String flag) {
        throw new UnsupportedOperationException("not yet implemented");
    }
}
