-- Runs at every start: every statement creates only what is missing.

-- ===== messages and code tables =====
CREATE TABLE IF NOT EXISTS sys_message (
    msg_id VARCHAR(40) PRIMARY KEY,
    title VARCHAR(400) NOT NULL
);
CREATE TABLE IF NOT EXISTS sys_code_table (
    table_key VARCHAR(60) NOT NULL,
    code VARCHAR(40) NOT NULL,
    name VARCHAR(200) NOT NULL,
    seq INT DEFAULT 0 NOT NULL,
    PRIMARY KEY (table_key, code)
);

-- ===== master data shared by the catalogue and the promotions =====
-- A part that needs more columns of a shared table adds them in its own section below
-- with ALTER TABLE ... ADD COLUMN IF NOT EXISTS.
CREATE TABLE IF NOT EXISTS region (
    assrt_id INT PRIMARY KEY,
    parnt_assrt_id INT,
    regn_name VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS store (
    store_no INT PRIMARY KEY,
    store_name VARCHAR(100) NOT NULL,
    regn_no INT,
    biz_type INT,
    status VARCHAR(10),
    com_no VARCHAR(20),
    store_addr_id BIGINT
);
-- the catalogue tree: lvl 1 division, 2 section, 3 group, 4 midsize group, 5 sub-group
CREATE TABLE IF NOT EXISTS cl_catalog (
    catlg_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    catlg_no VARCHAR(20) NOT NULL,
    catlg_name VARCHAR(100) NOT NULL,
    parent_id BIGINT,
    lvl INT NOT NULL
);
CREATE TABLE IF NOT EXISTS supplier (
    sup_no INT PRIMARY KEY,
    sup_name VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS item (
    item_no INT PRIMARY KEY,
    item_name VARCHAR(200) NOT NULL,
    catlg_id BIGINT,
    section_id BIGINT,
    status INT,
    internal_ind VARCHAR(1),
    prcss_type INT,
    buy_methd INT,
    proj_label INT,
    vat_val DOUBLE
);
-- an item at a store: its main supplier and normal prices
CREATE TABLE IF NOT EXISTS item_store (
    item_no INT NOT NULL,
    store_no INT NOT NULL,
    status INT,
    st_main_sup_no INT,
    norm_buy_price DOUBLE,
    norm_sell_price DOUBLE,
    net_cost DOUBLE,
    store_updt_sp_ind INT,
    PRIMARY KEY (item_no, store_no)
);
-- the suppliers that may deliver an item to a store
CREATE TABLE IF NOT EXISTS item_store_supplier (
    item_no INT NOT NULL,
    store_no INT NOT NULL,
    sup_no INT NOT NULL,
    buy_price DOUBLE,
    PRIMARY KEY (item_no, store_no, sup_no)
);
-- promotion units (clusters) and their items
CREATE TABLE IF NOT EXISTS clstr (
    clstr_id INT PRIMARY KEY,
    clstr_name VARCHAR(100) NOT NULL,
    clstr_type INT NOT NULL,
    catlg_id BIGINT,
    internal_ind VARCHAR(1),
    status INT
);
CREATE TABLE IF NOT EXISTS clstr_item (
    clstr_id INT NOT NULL,
    item_no INT NOT NULL,
    PRIMARY KEY (clstr_id, item_no)
);
-- head-office orders, read only: they come from the rest of the system
CREATE TABLE IF NOT EXISTS ho_order (
    ord_no BIGINT PRIMARY KEY,
    prom_no BIGINT,
    item_no INT,
    store_no INT,
    sup_no INT,
    ord_date DATE,
    plan_recpt_date DATE
);
-- promotions of every kind (store, head-office buy price, ART): the period, the units by store, the items by store
CREATE TABLE IF NOT EXISTS prom_schedule (
    prom_no BIGINT PRIMARY KEY,
    prom_kind VARCHAR(10) NOT NULL,
    price_prom_type INT,
    catlg_id BIGINT,
    subj_name VARCHAR(200),
    buy_begin_date DATE,
    buy_end_date DATE,
    prom_begin_date DATE,
    prom_end_date DATE,
    creat_by INT,
    creat_date TIMESTAMP,
    chng_by INT,
    chng_date TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prom_unit_by_st (
    prom_no BIGINT NOT NULL,
    prom_unit_no INT NOT NULL,
    unit_type INT NOT NULL,
    store_no INT NOT NULL,
    prom_sup_no INT,
    memo VARCHAR(400),
    PRIMARY KEY (prom_no, prom_unit_no, unit_type, store_no)
);
CREATE TABLE IF NOT EXISTS prom_store_item (
    prom_no BIGINT NOT NULL,
    store_no INT NOT NULL,
    item_no INT NOT NULL,
    prom_unit_no INT,
    unit_type INT,
    sup_no INT,
    prom_buy_price DOUBLE,
    prom_sell_price DOUBLE,
    PRIMARY KEY (prom_no, store_no, item_no)
);

-- ===== companies, stores and warehouses =====
CREATE TABLE IF NOT EXISTS address (
    addr_id BIGINT PRIMARY KEY,
    province VARCHAR(50),
    city VARCHAR(50),
    district VARCHAR(50),
    address VARCHAR(200),
    post_code VARCHAR(10),
    tel_no VARCHAR(30)
);
-- status: code table COMPANY_STATUS; the two addresses are rows of address
CREATE TABLE IF NOT EXISTS company (
    com_no VARCHAR(20) PRIMARY KEY,
    com_name VARCHAR(100) NOT NULL,
    com_en_name VARCHAR(100),
    status VARCHAR(10),
    legal_rpstv VARCHAR(50),
    biz_scope_desc VARCHAR(400),
    setup_date DATE,
    reg_city VARCHAR(50),
    unifm_no VARCHAR(30),
    reg_capital DOUBLE,
    inv_dlvry_addr_id BIGINT,
    com_regstr_addr_id BIGINT
);
CREATE TABLE IF NOT EXISTS com_licence (
    com_no VARCHAR(20) NOT NULL,
    licence_type VARCHAR(50) NOT NULL,
    licence_no VARCHAR(50) NOT NULL,
    issue_date DATE,
    expiry_date DATE,
    PRIMARY KEY (com_no, licence_type)
);
-- store: status STORE_STATUS, biz_type STORE_BIZ_TYPE, disc_store_ind REALSTORE_DISC_STORE_IND, join_dc_ind STORE_JOIN_DC_IND
ALTER TABLE store ADD COLUMN IF NOT EXISTS disc_store_ind VARCHAR(10);
ALTER TABLE store ADD COLUMN IF NOT EXISTS join_dc_ind VARCHAR(10);
CREATE TABLE IF NOT EXISTS warehouse (
    whse_no INT PRIMARY KEY,
    whse_name VARCHAR(100) NOT NULL,
    com_no VARCHAR(20),
    province VARCHAR(50),
    city VARCHAR(50),
    address VARCHAR(200)
);
-- the warehouses that supply a store
CREATE TABLE IF NOT EXISTS store_whse (
    store_no INT NOT NULL,
    whse_no INT NOT NULL,
    PRIMARY KEY (store_no, whse_no)
);
CREATE TABLE IF NOT EXISTS province (
    prov_id INT PRIMARY KEY,
    prov_name VARCHAR(50) NOT NULL
);
CREATE TABLE IF NOT EXISTS city (
    city_id INT PRIMARY KEY,
    prov_id INT NOT NULL,
    city_name VARCHAR(50) NOT NULL
);

-- ===== end of companies, stores and warehouses =====


-- ===== catalogue: divisions, sections, groups, midsize groups =====
-- the control record of a section, a group and a midsize group (one row per cl_catalog entry)
CREATE TABLE IF NOT EXISTS cl_section_ctrl (
    catlg_id BIGINT PRIMARY KEY,
    idle_days INT
);
CREATE TABLE IF NOT EXISTS cl_grp_ctrl (
    catlg_id BIGINT PRIMARY KEY,
    idle_days INT
);
CREATE TABLE IF NOT EXISTS cl_mid_grp_ctrl (
    catlg_id BIGINT PRIMARY KEY,
    idle_days INT
);

-- ===== end of catalogue: divisions to midsize groups =====


-- ===== catalogue: sub-groups and their control settings =====
-- the control values of a sub-group (cl_catalog lvl 5) by region: regn_no 1 North, 2 East, 3 South,
-- 4 Southwest, 5 Northeast, 6 Central, 7 Northwest; several control types per region
CREATE TABLE IF NOT EXISTS cl_subgrp_ctrl (
    catlg_id BIGINT NOT NULL,
    regn_no INT NOT NULL,
    ctrl_type VARCHAR(20) NOT NULL,
    ctrl_val DECIMAL(12, 2) NOT NULL,
    PRIMARY KEY (catlg_id, regn_no, ctrl_type)
);
-- the control values of a sub-group at one store
CREATE TABLE IF NOT EXISTS cl_store_bno_real (
    store_no INT NOT NULL,
    catlg_id BIGINT NOT NULL,
    ctrl_type VARCHAR(20) NOT NULL,
    ctrl_val DECIMAL(12, 2) NOT NULL,
    PRIMARY KEY (store_no, catlg_id, ctrl_type)
);

-- ===== end of catalogue: sub-groups =====


-- ===== DM management: themes, store groups, item promotion periods =====
-- DM periods and their themes; grp_type_id: the store group type a period was issued by, null when issued nationwide
CREATE TABLE IF NOT EXISTS prom_theme (
    prom_no BIGINT PRIMARY KEY,
    subj_name VARCHAR(200) NOT NULL,
    prom_begin_date DATE,
    prom_end_date DATE,
    grp_type_id INT
);
CREATE TABLE IF NOT EXISTS store_grp_type (
    grp_type_id INT AUTO_INCREMENT PRIMARY KEY,
    grp_type_name VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS store_grp (
    grp_id INT AUTO_INCREMENT PRIMARY KEY,
    grp_type_id INT NOT NULL,
    grp_name VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS store_grp_store (
    grp_id INT NOT NULL,
    store_no INT NOT NULL,
    PRIMARY KEY (grp_id, store_no)
);

-- ===== end of DM management =====


-- ===== store fresh-food promotions =====
-- a store promotion (prom_kind 'STORE') belongs to one store; its party is L (store) or S (purchasing)
ALTER TABLE prom_schedule ADD COLUMN IF NOT EXISTS store_no INT;
ALTER TABLE prom_schedule ADD COLUMN IF NOT EXISTS prom_party VARCHAR(1);
-- a unit's promotion activity and gift hint; its memo holds the subject name
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS prom_actvy VARCHAR(10);
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS prom_gift_hint VARCHAR(400);
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS buy_price_limit DOUBLE;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS buy_when VARCHAR(100);
CREATE TABLE IF NOT EXISTS prom_actvy (
    prom_actvy VARCHAR(10) PRIMARY KEY,
    prom_actvy_name VARCHAR(100) NOT NULL
);
-- the lowest gross margin (%) allowed for the items of a section: store 0 is the head office's, any other a store's own
CREATE TABLE IF NOT EXISTS min_margin (
    store_no INT NOT NULL,
    catlg_id BIGINT NOT NULL,
    min_margin DOUBLE NOT NULL,
    PRIMARY KEY (store_no, catlg_id)
);

-- ===== end of store fresh-food promotions =====


-- ===== head-office buy-price promotions =====
-- the normal prices an item had at a store when its head-office buy price was set
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS norm_buy_price DOUBLE;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS norm_sell_price DOUBLE;

-- ===== end of head-office buy-price promotions =====


-- ===== ART promotions =====
-- An ART promotion: a prom_schedule row (prom_kind 'ART'), a prom_unit_by_st row per unit and store
-- (store 0 heads each unit) and a prom_store_item row per unit, item and store.
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS prom_party VARCHAR(1);
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS sched_plan_party INT;
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS sup_confrm_sttus INT;
ALTER TABLE prom_unit_by_st ADD COLUMN IF NOT EXISTS sales_plan_sttus INT;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS norm_buy_price DOUBLE;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS norm_sell_price DOUBLE;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS prom_party VARCHAR(1);
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS sched_plan_party INT;
ALTER TABLE prom_store_item ADD COLUMN IF NOT EXISTS prom_railcard INT;
-- the serial part of new promotion numbers ("1" + yy + serial)
CREATE SEQUENCE IF NOT EXISTS art_prom_no_seq START WITH 1;

-- ===== end of ART promotions =====
