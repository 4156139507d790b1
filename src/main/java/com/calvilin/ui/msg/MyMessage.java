/*
 * One SMS template whose id and uid set its role: both 0 for an unsaved row, uid 0 with a non-zero
 * id for a read-only default, and anything else for the user's own.
 */
package com.calvilin.ui.msg;

import java.io.Serializable;

public class MyMessage implements Serializable {

	private int id ;
	private int uid ;
	private String template ;
	public int getId() {
		return id;
	}
	public String getTemplate() {
		return template;
	}
	public int getUid() {
		return uid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
