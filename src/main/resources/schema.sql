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

-- ===== end of companies, stores and warehouses =====


-- ===== catalogue: divisions, sections, groups, midsize groups =====

-- ===== end of catalogue: divisions to midsize groups =====


-- ===== catalogue: sub-groups and their control settings =====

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

-- ===== end of ART promotions =====
