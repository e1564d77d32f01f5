/*
 * Reads message titles and code-table entries through the application's JdbcTemplate, which is
 * looked up in the Spring context on every call. BasicAction builds the message ids by joining a
 * classifier and a code.
 */
package com.tortevio.common.codetable.utils;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import com.tortevio.common.codetable.vo.MessageVO;
import com.tortevio.common.codetable.vo.MetaDataVO;
import com.tortevio.common.core.util.ServiceUtil;

public class CodeTableI18NUtil {

    public static MessageVO getMsgById(String msgId) {
        // queryForObject throws EmptyResultDataAccessException when no row has this id, so callers
        // never get null back.
        return jdbc().queryForObject("SELECT msg_id, title FROM sys_message WHERE msg_id = ?",
                new BeanPropertyRowMapper<>(MessageVO.class), msgId);
    }

    public static List<MetaDataVO> getMetaDataList(String codeTableKey) {
        return jdbc().query("SELECT code, name FROM sys_code_table WHERE table_key = ? ORDER BY seq",
                new BeanPropertyRowMapper<>(MetaDataVO.class), codeTableKey);
    }

    private static JdbcTemplate jdbc() {
        return ServiceUtil.getService("jdbcTemplate", JdbcTemplate.class);
    }
}
