/* Stand-in for the XingCloud analytics SDK's user event record, which no registry serves: plain holder, no network. */
package com.xingcloud.analytic.user;

import org.json.JSONObject;

/** A user event: uid, event code and JSON payload. */
public class UserField {

	private String uid;
	private int event;
	private JSONObject jsonVar;

	public void setUId(String uid) {
		this.uid = uid;
	}

	public void setEvent(int event) {
		this.event = event;
	}

	public void setJsonVar(JSONObject jsonVar) {
		this.jsonVar = jsonVar;
	}

	public JSONObject getJsonVar() {
		return jsonVar;
	}
}
