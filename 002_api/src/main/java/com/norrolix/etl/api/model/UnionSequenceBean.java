/*
 * Links one union input, identified by its activity id, to a position, and orders such links by
 * that position.
 */
package com.norrolix.etl.api.model;

/**
 * 类UnionSequenceBean.java的实现描述：合并序列Bean
 * 
 */
public final class UnionSequenceBean extends BaseBean implements Comparable<UnionSequenceBean>, Cloneable {

	private static final long serialVersionUID = -899381046250088816L;

	/**
	 * 输入
	 */
	private long inputActivityId;

	/**
	 * 排序顺序
	 */
	private int sequence;

	/**
	 * Returns the difference of the two sequences, so a bean with sequence 2 sorts before one with
	 * 5 (2 - 5 = -3); equal sequences give 0.
	 */
	@Override
	public int compareTo(UnionSequenceBean o) {
		return sequence - o.sequence;
	}

	public long getInputActivityId() {
		return inputActivityId;
	}

	public void setInputActivityId(long inputActivityId) {
		this.inputActivityId = inputActivityId;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public UnionSequenceBean clone() {
		return (UnionSequenceBean) super.clone();
	}

}
