package com.norrolix.etl.api.rest.bean;

/**
 * 服务器的出错应答，形如{"error":...}
 */
public class ErrorBean {

}
