/*
 * Plain holder for one pick-list entry. check starts false, so a new Style is unchecked until
 * setCheck(true). An unset id and flag read as 0, which is the service-type flag.
 */
package com.calvilin.ui.consume.unit;

/**
 * A style or service type in a pick list: its id, name, flag (0 service type, 1 style) and
 * whether it is checked.
 */
public class Style {

	private boolean check;
	private int flag;
	private int id;
	private String name;

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
