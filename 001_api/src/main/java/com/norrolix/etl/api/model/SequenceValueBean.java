/*
 * Generates a sequence of long values from a start value, a step, two bounds and a wrap flag.
 * Every accessor and nextValue synchronize on the instance, so concurrent nextValue calls do not
 * interleave. The first call returns startValue. Each later call adds increment, and a step that
 * would pass a bound either wraps to the opposite bound or throws.
 */
package com.norrolix.etl.api.model;

public final class SequenceValueBean extends BaseBean{

	private static final long						serialVersionUID	      = 8076992029526163641L;
	
	private long startValue = 1L;
	
	private long minValue = Long.MIN_VALUE;
	
	private long maxValue = Long.MAX_VALUE;
	
	
	private int increment = 1;
	
	
	private boolean cycle = true;
	
	private boolean saveCurrentValue = true;
	
	
	/**
	 * Takes startValue's default of 1 at construction, and a later setStartValue does not change
	 * it. The first nextValue call copies startValue in anyway.
	 */
	private long currentValue = startValue;
	
	private boolean useInitiateValue = true;
	
	
	public SequenceValueBean() {
		initiateId();
	}

	
	public synchronized long getStartValue() {
		return startValue;
	}


	public synchronized void setStartValue(long startValue) {
		this.startValue = startValue;
	}


	public synchronized long getMinValue() {
		return minValue;
	}

	public synchronized void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public synchronized long getMaxValue() {
		return maxValue;
	}

	public synchronized void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}


	public synchronized int getIncrement() {
		return increment;
	}

	public synchronized void setIncrement(int increment) {
		this.increment = increment;
	}

	public synchronized boolean isCycle() {
		return cycle;
	}

	public synchronized void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public synchronized boolean isSaveCurrentValue() {
		return saveCurrentValue;
	}

	public synchronized void setSaveCurrentValue(boolean saveCurrentValue) {
		this.saveCurrentValue = saveCurrentValue;
	}

	@Override
	public synchronized String toString() {
		return "起始值: "+startValue +"; 增量: " +increment;
	}


	public synchronized long getCurrentValue() {
		return currentValue;
	}


	public synchronized void setCurrentValue(long currentValue) {
		this.currentValue = currentValue;
	}
	
	public synchronized long nextValue()
	{
		// While this flag is true, the call returns startValue and clears the flag, so
		// setUseInitiateValue(true) restarts the sequence.
		if (useInitiateValue) {
			currentValue = startValue;
			useInitiateValue = false;
			return currentValue;
		}
		// The test compares against maxValue - increment instead of computing currentValue +
		// increment, which could pass Long.MAX_VALUE. For example, with max 10 and increment 3,
		// current 7 yields 10, while current 8 wraps.
		if (increment > 0 && currentValue > ( maxValue  -  increment) ) {
			if (isCycle()) {
				// Wrapping lands on the bound itself, not on the overshoot remainder, so with the
				// defaults it jumps to Long.MIN_VALUE.
				currentValue = minValue;
			} else {
				throw new RuntimeException("sequence over flow");
			}
		} else if (increment < 0 && currentValue < ( minValue -  increment) )  {
			if (isCycle()) {
				currentValue = maxValue;
			} else {
				throw new RuntimeException("sequence over flow");
			}
		} else {
			// An increment of 0 also lands here and returns the same value on every call.
			currentValue = currentValue + increment;
		}
		return currentValue;
	}


	public synchronized boolean isUseInitiateValue() {
		return useInitiateValue;
	}


	public synchronized void setUseInitiateValue(boolean useInitiateValue) {
		this.useInitiateValue = useInitiateValue;
	}
	
	
	
}
