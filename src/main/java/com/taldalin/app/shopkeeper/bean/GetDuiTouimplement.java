/*
 * Holds a response envelope of Code, Msg, RecordCount and a Result list of ResultBean rows. Each
 * row is a flat set of fields with a getter and setter apiece and no nested lists. Only
 * getRecommend changes what it returns, turning null into an empty string; every other getter
 * passes the stored value through.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouimplement {

	private int RecordCount;
	private String Code;
	private String Msg;
	/**
	 * getResult hands back this same list, not a copy, so changes made through it affect the bean.
	 * The list is null until setResult runs.
	 */
	private List<ResultBean> Result;

	public int getRecordCount() {
		return RecordCount;
	}

	public void setRecordCount(int recordCount) {
		RecordCount = recordCount;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String Msg) {
		this.Msg = Msg;
	}

	public List<ResultBean> getResult() {
		return Result;
	}

	public void setResult(List<ResultBean> Result) {
		this.Result = Result;
	}

	public static class ResultBean {

		private int ID;
		private int ROWID;
		private String DTmonth;
		private String DTname;
		/**
		 * Times are kept as plain strings. Nothing here parses or orders them, so any comparison
		 * is textual unless the caller parses them.
		 */
		private String CLbegTime;
		private String CLendTime;
		private String PicSituation;
		/**
		 * This int is stored exactly as given and is not computed from Pic or PicSituation; an
		 * unset row reads 0.
		 */
		private int Nouploaded;
		private String Pic;
		private String IMGbegTime;
		private String IMGendTime;
		private String DTnumber;
		private String SHzhuangtai;
		private String Recommend;
		/**
		 * CLmoney is a float here, unlike the int CLmoney in GetDuiTouSign.ResultBean, so
		 * fractional amounts such as 12.5 are kept. A float holds about seven significant digits,
		 * so very large amounts are rounded.
		 */
		private float CLmoney;

		public int getROWID() {
			return ROWID;
		}

		public void setROWID(int ROWID) {
			this.ROWID = ROWID;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		public String getSHzhuangtai() {
			return SHzhuangtai;
		}

		public void setSHzhuangtai(String SHzhuangtai) {
			this.SHzhuangtai = SHzhuangtai;
		}

		public String getDTname() {
			return DTname;
		}

		public void setDTname(String DTname) {
			this.DTname = DTname;
		}

		/**
		 * Null becomes "", so a row with no Recommend set reads "" and can be shown or compared
		 * directly.
		 */
		public String getRecommend() {
			return null == Recommend ? "" :Recommend ;
		}

		public void setRecommend(String Recommend) {
			this.Recommend = Recommend;
		}

		public float getCLmoney() {
			return CLmoney;
		}

		public void setCLmoney(float CLmoney) {
			this.CLmoney = CLmoney;
		}

		public String getDTmonth() {
			return DTmonth;
		}

		public void setDTmonth(String DTmonth) {
			this.DTmonth = DTmonth;
		}

		public String getCLbegTime() {
			return CLbegTime;
		}

		public void setCLbegTime(String CLbegTime) {
			this.CLbegTime = CLbegTime;
		}

		public String getCLendTime() {
			return CLendTime;
		}

		public void setCLendTime(String CLendTime) {
			this.CLendTime = CLendTime;
		}

		public String getPic() {
			return Pic;
		}

		public void setPic(String Pic) {
			this.Pic = Pic;
		}

		public String getPicSituation() {
			return PicSituation;
		}

		public void setPicSituation(String PicSituation) {
			this.PicSituation = PicSituation;
		}

		public int getNouploaded() {
			return Nouploaded;
		}

		public void setNouploaded(int Nouploaded) {
			this.Nouploaded = Nouploaded;
		}

		public String getIMGbegTime() {
			return IMGbegTime;
		}

		public void setIMGbegTime(String IMGbegTime) {
			this.IMGbegTime = IMGbegTime;
		}

		public String getIMGendTime() {
			return IMGendTime;
		}

		public void setIMGendTime(String IMGendTime) {
			this.IMGendTime = IMGendTime;
		}

		public String getDTnumber() {
			return DTnumber;
		}

		public void setDTnumber(String DTnumber) {
			this.DTnumber = DTnumber;
		}
	}
}
