/*
 * Empty class that Messages passes to the shared message registry.
 */
package com.norrolix.etl.api.resource.i18n;

public class MessagesDummy
{
    
}
