/*
 * Holds one error-output setting: a name, a list of error type names and two flags. containsError
 * uses the list and the outputAllError flag to decide whether an error type goes to this output.
 * ignoreError is only stored and returned here.
 */
package com.norrolix.etl.api.model;

public class ErrorOutputBean extends SimpleBean
{
    private static final long serialVersionUID = -3645331908816014720L;

    private String              name;
    private String[]            errorTypes;
    private boolean             ignoreError;
    private boolean             outputAllError;
    
    public ErrorOutputBean(){}
    
    public ErrorOutputBean(String name,String[] errorTypes, boolean ignoreError,boolean outputAllError){
        this.name = name;
        this.errorTypes = errorTypes;
        this.ignoreError = ignoreError;
        this.outputAllError = outputAllError;
    }
    
    public String[] getErrorTypes()
    {
        return errorTypes;
    }

    public void setErrorTypes(String[] errorTypes)
    {
        this.errorTypes = errorTypes;
    }

    public boolean isIgnoreError() {
        return ignoreError;
    }

    public boolean isOutputAllError()
    {
            return outputAllError;
    }

    public void setIgnoreError(boolean ignoreError)
    {
            this.ignoreError = ignoreError;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) 
    {
        this.name = name;
    }
    
    public void setOutputAllError(boolean outputAllError)
    {
        this.outputAllError = outputAllError;
    }
    
    /**
     * outputAllError is checked first, so when it is set every type matches, even one absent from
     * the list. Otherwise a null or empty list matches nothing. Names are compared ignoring case,
     * so a list {"Parse"} matches "PARSE".
     */
    public boolean containsError(String errorType){
        if(outputAllError) return true;
        if(errorTypes == null || errorTypes.length == 0) return false;
        
        for(String e:errorTypes){
            if(e.equalsIgnoreCase(errorType)) return true;
        }
        
        return false;
    }
}
