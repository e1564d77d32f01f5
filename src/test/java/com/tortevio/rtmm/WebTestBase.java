package com.tortevio.rtmm;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.tortevio.rtmm.stub.SignInStandInFilter;

/**
 * The program's own Spring context on an in-memory H2 database (src/test/resources/rtmm.properties),
 * behind the sign-in stand-in. Every test starts from the reference data alone and loads its own rows.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("file:src/main/webapp/WEB-INF/rtmm-servlet.xml")
public abstract class WebTestBase {

    @Autowired
    protected WebApplicationContext wac;

    @Autowired
    protected JdbcTemplate jdbc;

    protected MockMvc mvc;

    @Before
    public void setUpWeb() {
        List<String> tables = jdbc.queryForList("SELECT table_name FROM information_schema.tables"
                + " WHERE table_schema = 'PUBLIC' AND table_name NOT IN ('SYS_MESSAGE', 'SYS_CODE_TABLE')", String.class);
        jdbc.execute("SET REFERENTIAL_INTEGRITY FALSE");
        for (String table : tables) {
            jdbc.execute("TRUNCATE TABLE " + table + " RESTART IDENTITY");
        }
        jdbc.execute("SET REFERENTIAL_INTEGRITY TRUE");
        mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(new SignInStandInFilter()).build();
    }

    /** Loads rows: each argument is one SQL statement. */
    protected void load(String... statements) {
        jdbc.batchUpdate(statements);
    }
}
