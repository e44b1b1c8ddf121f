/*
 * Reads, and replaces as a whole array, the date-time format rules.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.transform.FormatRegularBean;

public interface DateTimeFormatService {

	public FormatRegularBean[] getFormatRegular();

	public void setFormatRegular(FormatRegularBean[] regulars);
}
