/*
 * An index model whose two constructors mark it unique; main prints the index name of one built
 * from id 1.
 */
package com.norrolix.etl.api.model;

/**
 * A primary key.
 */
public final class PrimaryKeyBean extends IndexBean {

    private static final long serialVersionUID = -5304239650807223724L;
 
    public PrimaryKeyBean(long id){
        super(id);
        // This runs after the superclass constructor, so nothing that constructor sets can undo
        // the uniqueness.
        setUnique(true);
    }
    
    /**
     * Construct method
     */
    public PrimaryKeyBean() {
        setUnique(true);
    }
    
    public static void main(String[] args) {
    	System.out.println(new PrimaryKeyBean(1).getIndexName());
    }
    
}
