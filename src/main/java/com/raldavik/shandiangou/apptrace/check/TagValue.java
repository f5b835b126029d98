/*
 * Plain holder for the JSON tag value of a clickMonitor pack. GenList parses it with fastjson and
 * reads spm, referrer, id and actType to update its checklist.
 */
package com.raldavik.shandiangou.apptrace.check;

public class TagValue {
	private String spm;
	private String Referrer;
	private long Id;
	private String actType;


	public String getSpm() {
		return spm;
	}

	public void setSpm(String spm) {
		this.spm = spm;
	}

	public String getReferrer() {
		return Referrer;
	}

	public void setReferrer(String referrer) {
		Referrer = referrer;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
	}

	public String getActType() {
		return actType;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}


}
