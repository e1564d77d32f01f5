-- The program's own reference data: message texts by id and code-table rows. Runs at every start; MERGE changes nothing on a rerun.

-- ===== messages used by every part =====
MERGE INTO sys_message (msg_id, title) KEY (msg_id) VALUES
    ('101001001', '公司信息'),
    ('100000007', '保存成功！'),
    ('100000008', '保存失败！'),
    ('100000014', '该编号在同一上级下已存在，不能重复创建！'),
    ('100003001', 'zh-cn');

-- ===== code tables =====
MERGE INTO sys_code_table (table_key, code, name, seq) KEY (table_key, code) VALUES
    ('COMPANY_STATUS', '0', '正常', 1),
    ('COMPANY_STATUS', '1', '冻结', 2),
    ('COMPANY_STATUS', '2', '注销', 3),
    ('STORE_STATUS', '0', '筹备', 1),
    ('STORE_STATUS', '1', '营业', 2),
    ('STORE_STATUS', '2', '关闭', 3),
    ('STORE_BIZ_TYPE', '0', '大卖场', 1),
    ('STORE_BIZ_TYPE', '1', '超市', 2),
    ('STORE_BIZ_TYPE', '2', '便利店', 3),
    ('REALSTORE_DISC_STORE_IND', '0', '实体店', 1),
    ('REALSTORE_DISC_STORE_IND', '1', '折扣店', 2),
    ('STORE_JOIN_DC_IND', '0', '不加入配送中心', 1),
    ('STORE_JOIN_DC_IND', '1', '加入配送中心', 2);

-- ===== companies, stores and warehouses =====

-- ===== end of companies, stores and warehouses =====


-- ===== catalogue: divisions, sections, groups, midsize groups =====
MERGE INTO sys_message (msg_id, title) KEY (msg_id) VALUES
    ('101003001', '该编号在同一上级下已被使用！');

-- ===== end of catalogue: divisions to midsize groups =====


-- ===== catalogue: sub-groups and their control settings =====

-- ===== end of catalogue: sub-groups =====


-- ===== DM management =====

-- ===== end of DM management =====


-- ===== store fresh-food promotions =====

-- ===== end of store fresh-food promotions =====


-- ===== head-office buy-price promotions =====

-- ===== end of head-office buy-price promotions =====


-- ===== ART promotions =====
MERGE INTO sys_code_table (table_key, code, name, seq) KEY (table_key, code) VALUES
    ('ART_PRICE_PROM_TYPE', '1', '采购价及售价促销', 1),
    ('ART_PRICE_PROM_TYPE', '2', '采购价促销', 2),
    ('ART_PRICE_PROM_TYPE', '3', '售价促销', 3),
    ('PROM_UNIT_TYPE', '0', '单品', 1),
    ('PROM_UNIT_TYPE', '1', '单元', 2);

-- ===== end of ART promotions =====
