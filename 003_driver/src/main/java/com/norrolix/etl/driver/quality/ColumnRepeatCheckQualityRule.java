/*
 * Builds a column-duplicate-check quality rule from options held in this object's fields.
 * createRule runs checkParams, copies the options into the ColumnRepeatQualityRuleBean, writes a
 * rule description from the enabled options, and hands the bean to the superclass createRule. So
 * every setter must be called before createRule, and the cache settings reach the bean only when
 * the column is marked unsorted.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.ColumnRepeatQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 列重复检查规则
 */
public class ColumnRepeatCheckQualityRule extends QualityRule {

	/** 全量缓存 */
	public static final int CACHE_MODE_FULL = 0;
	/** 部分缓存 */
	public static final int CACHE_MODE_PARTIAL = 1;
	/** 磁盘缓存 */
	public static final int CACHE_MODE_DISK = 2;
	/** 大小写敏感 */
	private boolean caseSensitive;
	/** 忽略起始空格 */
	private boolean ignoreStartSpace;
	/** 忽略结束空格 */
	private boolean ignoreEndSpace;
	/** 区分Null和空字符串 */
	private boolean distingushNullAndEmpty;
	/** 列是否有序 */
	private boolean columnIsSorted;
	/** 缓存模式 */
	private int cacheMode;
	/** 缓存数量 */
	private int cacheCount;

	/**
	 * Starts from a fresh default bean filled in by initParams.
	 */
	public ColumnRepeatCheckQualityRule() {
		super();
		initParams();
	}

	public ColumnRepeatCheckQualityRule(QualityRuleBean qualityRuleBean) {
		super(qualityRuleBean);
		// A bean that is already a ColumnRepeatQualityRuleBean is left to the superclass
		// constructor. Any other kind is replaced with a default bean, so the casts in createRule
		// do not fail.
		if (!(qualityRuleBean instanceof ColumnRepeatQualityRuleBean)) {
			initParams();
		}
	}

	/**
	 * Sets up a new bean with the rule type and default texts. Option values are copied in later,
	 * by createRule.
	 */
	protected void initParams() {
		this.qualityRuleBean = new ColumnRepeatQualityRuleBean();
		this.qualityRuleBean.setRuleType("ColumnRepeatCheck");
		this.qualityRuleBean.setRuleContent("被检查字段是否重复");
		this.qualityRuleBean
				.setRuleTypeDesc("检查列值重复");
	}

	/**
	 * Validation runs first, so invalid cache settings throw before the bean is changed.
	 */
	@Override
	public QualityRuleBean createRule() {
		// 验证
		checkParams();
		((ColumnRepeatQualityRuleBean) qualityRuleBean).setCaseSensitive(caseSensitive);
		((ColumnRepeatQualityRuleBean) qualityRuleBean).setIgnoreStartSpace(ignoreStartSpace);
		((ColumnRepeatQualityRuleBean) qualityRuleBean).setIgnoreEndSpace(ignoreEndSpace);
		((ColumnRepeatQualityRuleBean) qualityRuleBean)
				.setDistingushNullAndEmpty(distingushNullAndEmpty);
		((ColumnRepeatQualityRuleBean) qualityRuleBean).setColumnIsSorted(columnIsSorted);

		// Each enabled option adds a phrase and a comma to the text that replaces the default rule
		// content.
		StringBuffer ruleContent = new StringBuffer();
		ruleContent.append("被检查字段是否重复,");
		if (caseSensitive) {
			ruleContent.append("字段大小写敏感");
			ruleContent.append(",");
		}
		if (ignoreStartSpace) {
			ruleContent.append("忽略起始空格");
			ruleContent.append(",");
		}
		if (ignoreEndSpace) {
			ruleContent.append("忽略结尾空格");
			ruleContent.append(",");
		}
		if (distingushNullAndEmpty) {
			ruleContent.append("区分NULL和空字符串");
			ruleContent.append(",");
		}
		// A sorted column skips this block, so the bean's cache mode and cache count are not set.
		if (!columnIsSorted) {
			ruleContent.append("列值无序");
			// Any mode other than 0 or 1 is treated as disk cache. For example, cacheMode 5 gives
			// "DiskCache".
			if (cacheMode == CACHE_MODE_FULL) {
				((ColumnRepeatQualityRuleBean) qualityRuleBean)
						.setCacheMode("FullCache");
				ruleContent.append("完全内存缓存");
			} else if (cacheMode == CACHE_MODE_PARTIAL) {
				((ColumnRepeatQualityRuleBean) qualityRuleBean)
						.setCacheMode("PartialCache");
				((ColumnRepeatQualityRuleBean) qualityRuleBean).setCacheCount(cacheCount);
				// With 100 cached rows, the text ends "部分内存缓存,缓存数量100".
				ruleContent.append("部分内存缓存,缓存数量");
				ruleContent.append(cacheCount);
			} else {
				((ColumnRepeatQualityRuleBean) qualityRuleBean)
						.setCacheMode("DiskCache");
				ruleContent.append("磁盘缓存");
			}
		}
		qualityRuleBean.setRuleContent(ruleContent.toString());
		super.createRule(qualityRuleBean);
		return qualityRuleBean;
	}

	@Override
	public void checkParams() {
		super.checkParams();
		// cacheCount is checked only for unsorted partial caching. For example, unsorted, mode 1
		// and count 0 throws, while a sorted column with count 0 passes.
		if (!columnIsSorted && cacheMode == CACHE_MODE_PARTIAL && cacheCount <= 0)
			throw new ETLDriverException("无序列选了部分缓存，缓存数据量必须大于0");
	}

	/**
	 * Leaves cacheCount as it was, so a count set earlier is kept.
	 */
	public void setColumnIsSorted(boolean columnIsSorted, int cacheMode) {
		this.columnIsSorted = columnIsSorted;
		this.cacheMode = cacheMode;
	}

	/**
	 * Sets the sort flag and mode through the two-argument overload, then sets the count used by
	 * partial caching.
	 */
	public void setColumnIsSorted(boolean columnIsSorted, int cacheMode, int cacheCount) {
		setColumnIsSorted(columnIsSorted, cacheMode);
		this.cacheCount = cacheCount;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public boolean isIgnoreStartSpace() {
		return ignoreStartSpace;
	}

	public void setIgnoreStartSpace(boolean ignoreStartSpace) {
		this.ignoreStartSpace = ignoreStartSpace;
	}

	public boolean isIgnoreEndSpace() {
		return ignoreEndSpace;
	}

	public void setIgnoreEndSpace(boolean ignoreEndSpace) {
		this.ignoreEndSpace = ignoreEndSpace;
	}

	public boolean isDistingushNullAndEmpty() {
		return distingushNullAndEmpty;
	}

	public void setDistingushNullAndEmpty(boolean distingushNullAndEmpty) {
		this.distingushNullAndEmpty = distingushNullAndEmpty;
	}

	public boolean isColumnIsSorted() {
		return columnIsSorted;
	}

	public void setColumnIsSorted(boolean columnIsSorted) {
		this.columnIsSorted = columnIsSorted;
	}

	public int getCacheMode() {
		return cacheMode;
	}

	public void setCacheMode(int cacheMode) {
		this.cacheMode = cacheMode;
	}

	public int getCacheCount() {
		return cacheCount;
	}

	public void setCacheCount(int cacheCount) {
		this.cacheCount = cacheCount;
	}
}
