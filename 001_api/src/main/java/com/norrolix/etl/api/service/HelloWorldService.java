/*
 * Declares a greeting, with or without a name, returned as a string.
 */
package com.norrolix.etl.api.service;

public interface HelloWorldService {

    String sayHello(String name);

    String sayHello();
}
