/*
 * Pairs a hobby name with a check flag, both changed only through the setters.
 */
package com.calvilin.ui.customer.unit;

public class Hobby {
	private String name;
	private boolean isCheck;

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setName(String name) {
		this.name = name;
	}

}
