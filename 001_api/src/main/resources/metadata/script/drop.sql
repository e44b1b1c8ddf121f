drop table DMETL_ACTIVITY_LOG;
drop table DMETL_FLOW_LOG;
drop table DMETL_FLOW;
drop table DMETL_DATASET;
drop table DMETL_PARAM_CONFIG;
drop table DMETL_PRIVILEGE;
drop table DMETL_MISC;
drop table DMETL_USER;
