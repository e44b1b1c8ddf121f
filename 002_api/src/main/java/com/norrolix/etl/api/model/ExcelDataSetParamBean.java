/*
 * Holds settings for reading a spreadsheet data set: the file path, which sheet or sheets to read
 * (one named sheet, all sheets, or sheet-name use), whether there is a header row, whether empty
 * rows and columns are skipped, and an optional start column. It also stores the creator id and
 * creation time. parseWorkSheetIds turns a text list of sheet numbers into zero-based indexes.
 */
package com.norrolix.etl.api.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExcelDataSetParamBean extends BaseBean {


    public ExcelDataSetParamBean() {
        super();
    }

    private static final long serialVersionUID = -5123067059874733563L;

    private String filePath;

    private  String workSheet;
    private boolean hasColumnHeader;
    /**
     * Both skip flags start as true, while every other boolean starts as false.
     */
    private boolean skipEmptyRow = true;
    private boolean skipEmptyColumn = true;
    private boolean assignStartColumn;
    /**
     * Only named as relevant when assignStartColumn is set; it defaults to 0.
     */
    private int startColumnIndex;
    private boolean allWorkSheet;
    private boolean useSheetName;
    
    /**
     * These fields are capitalized, so the setters assign them without this, because the lowercase
     * parameter is a different name.
     */
    private long  CreateUser;
    private Date CreateTime;
    
    public long getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(long createUser) {
		CreateUser = createUser;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public boolean isAllWorkSheet() {
        return allWorkSheet;
    }

    public void setAllWorkSheet(boolean allWorkSheet) {
        this.allWorkSheet = allWorkSheet;
    }

    public boolean isAssignStartColumn() {
        return assignStartColumn;
    }

    public void setAssignStartColumn(boolean assignStartColumn) {
        this.assignStartColumn = assignStartColumn;
    }

    public int getStartColumnIndex() {
        return startColumnIndex;
    }

    public void setStartColumnIndex(int startColumnIndex) {
        this.startColumnIndex = startColumnIndex;
    }

    public boolean isSkipEmptyColumn() {
        return skipEmptyColumn;
    }

    public void setSkipEmptyColumn(boolean skipEmptyColumn) {
        this.skipEmptyColumn = skipEmptyColumn;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }


    public void setWorkSheet(String workSheet) {
        this.workSheet = workSheet;
    }

    public String getWorkSheet() {
        return workSheet;
    }

    public boolean isHasColumnHeader() {
        return hasColumnHeader;
    }

    public void setHasColumnHeader(boolean hasColumnHeader) {
        this.hasColumnHeader = hasColumnHeader;
    }

    public boolean isSkipEmptyRow() {
        return skipEmptyRow;
    }

    public void setSkipEmptyRow(boolean skipEmptyRow) {
        this.skipEmptyRow = skipEmptyRow;
    }


    // Parses a 1-based sheet list such as "1,3-5" into 0-based indexes
    public int[] parseWorkSheetIds(String sheetNumString) {
        List<Integer> list = new ArrayList<>();
        // Trace for " 2-4, 7": trimming and splitting on commas gives "2-4" and " 7". The range
        // adds 1, 2 and 3, and " 7" adds 6, giving [1, 2, 3, 6]. A null argument throws
        // NullPointerException, and an empty string reaches parseInt("") and throws
        // NumberFormatException.
        String[] arrays = sheetNumString.trim().split(",");
        for (String string : arrays) {
            if(string.contains("-")){
                String[] temp = string.split("-");
                // Only the first and last parts of a range are used, so "2-3-6" covers 2 through
                // 6. A reversed range such as "5-3" adds nothing. A leading dash, as in "-3",
                // leaves an empty first part, and parseInt throws.
                for (int i = Integer.parseInt(temp[0].trim()); i <= Integer.parseInt(temp[temp.length-1].trim()); i++) {
                    // Duplicates are kept and the input order is preserved, so "1,1-2" gives [0,
                    // 0, 1].
                    list.add(i-1);
                }
            }else{
                list.add(Integer.parseInt(string.trim())-1);
            }
        }
        // Unboxes the list into a primitive array of the same size.
        int[] indexes = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            indexes[i] = list.get(i).intValue();
        }
        return indexes;
    }

    public boolean isUseSheetName() {
        return useSheetName;
    }

    public void setUseSheetName(boolean useSheetName) {
        this.useSheetName = useSheetName;
    }


}
