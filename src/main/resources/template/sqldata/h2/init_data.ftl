INSERT INTO PARTY_ENTITY (ID_, NAME_, ALIAS_, PARTY_TYPE_, PARENT_ID_, PATH_, DEPTH_, TENANT_ID_) VALUES ('${id1}', '系统管理员', 'admin', 'role', '0', '${id1}.', 1, '${tenantId}')
INSERT INTO PARTY_ROLE (ID_, NAME_, ROLE_ALIAS_, SUB_SYSTEM_ID_, TENANT_ID_) VALUES ('${id1}', '系统管理员', 'admin', '0', '${tenantId}')
