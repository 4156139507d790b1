/*
 * Holds the pair of follow-state strings, concerned and concern, that PersonInfo nests. It is
 * Serializable so it can be written along with that parent object, and FocusedUser keeps the same
 * two fields flat.
 */
package com.calvilin.ui.personalcenter.bean;

import java.io.Serializable;

public class Relations implements Serializable {
	private static final long serialVersionUID = -8179539901514992036L;

	public String concerned;
	public String concern;
	
	public String getConcerned() {
		return concerned;
	}

	public void setConcerned(String concerned) {
		this.concerned = concerned;
	}

	public String getConcern() {
		return concern;
	}

	public void setConcern(String concern) {
		this.concern = concern;
	}

	@Override
	public String toString() {
		return "Relations [concerned=" + concerned + ", concern=" + concern
				+ "]";
	}

}
