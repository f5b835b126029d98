/*
 * Holds one response envelope: a Code and Msg, a RecordCount and a Result list of ResultBean rows,
 * with a getter and setter for each field and no other logic. RecordCount is stored separately and
 * is not tied to the size of Result, so a caller that needs this instance's row count should read
 * Result itself. Every getter returns the stored value unchanged: reference fields read null until
 * they are set, and numeric fields read 0.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouSign {

	private String Code;
	private String Msg;
	private int RecordCount;
	/**
	 * getResult returns this same list object rather than a copy, so adding to or clearing the
	 * returned list changes the bean. The list is null until setResult runs.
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

	/**
	 * One row of Result. No getter here substitutes a default, so any String left unset reads
	 * null, the int and double fields read 0, and isJiShengYongPin reads false. Callers that
	 * concatenate or compare these strings must handle null.
	 */
	public static class ResultBean {

		private int ID;
		private int ROWID;
		private String DTnumber;
		private String CLtype;
		private String DTname;
		private String Recommend;
		private String Standard;
		private String Pic;
		private String Remarks;
		private String CLposition;
		private String CLbegTime;
		private String CLendTime;
		private String BMendTime;
		private String Creator;
		private String SurplusShopCode;
		/**
		 * This field is read through isJiShengYongPin() and written through setJiShengYongPin().
		 * Under JavaBeans naming the property is therefore jiShengYongPin, even though the field
		 * carries the is prefix.
		 */
		private boolean isJiShengYongPin;
		/**
		 * These three double figures sit side by side with no arithmetic between them, so any
		 * total or ratio has to be computed by the caller.
		 */
		private double monthExportGood;
		private double monthImportGood;
		private double monthTarGet;

		public double getMonthTarGet() {
			return monthTarGet;
		}

		public void setMonthTarGet(double monthTarGet) {
			this.monthTarGet = monthTarGet;
		}

		public boolean isJiShengYongPin() {
			return isJiShengYongPin;
		}

		public void setJiShengYongPin(boolean jiShengYongPin) {
			isJiShengYongPin = jiShengYongPin;
		}

		public double getMonthImportGood() {
			return monthImportGood;
		}

		public void setMonthImportGood(double monthImportGood) {
			this.monthImportGood = monthImportGood;
		}

		public double getMonthExportGood() {
			return monthExportGood;
		}

		public void setMonthExportGood(double monthExportGood) {
			this.monthExportGood = monthExportGood;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		public int getROWID() {
			return ROWID;
		}

		public void setROWID(int ROWID) {
			this.ROWID = ROWID;
		}

		public String getDTnumber() {
			return DTnumber;
		}

		public void setDTnumber(String DTnumber) {
			this.DTnumber = DTnumber;
		}

		public String getCLtype() {
			return CLtype;
		}

		public void setCLtype(String CLtype) {
			this.CLtype = CLtype;
		}

		public String getDTname() {
			return DTname;
		}

		public void setDTname(String DTname) {
			this.DTname = DTname;
		}

		public String getRecommend() {
			return Recommend;
		}

		public void setRecommend(String Recommend) {
			this.Recommend = Recommend;
		}

		/**
		 * CLmoney is an int here, so it holds whole amounts only, while FHmoney is a float.
		 * GetDuiTouimplement.ResultBean keeps a float CLmoney, so moving a value from there into
		 * this field needs an explicit cast that drops the fraction: 12.5 becomes 12.
		 */
		private int CLmoney;
		private float FHmoney;

		public int getCLmoney() {
			return CLmoney;
		}

		public void setCLmoney(int CLmoney) {
			this.CLmoney = CLmoney;
		}

		public float getFHmoney() {
			return FHmoney;
		}

		public void setFHmoney(float FHmoney) {
			this.FHmoney = FHmoney;
		}

		public String getStandard() {
			return Standard;
		}

		public void setStandard(String Standard) {
			this.Standard = Standard;
		}

		public String getPic() {
			return Pic;
		}

		public void setPic(String Pic) {
			this.Pic = Pic;
		}

		public String getCLposition() {
			return CLposition;
		}
		public void setCLposition(String CLposition) {
			this.CLposition = CLposition;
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

		public String getBMendTime() {
			return BMendTime;
		}

		public void setBMendTime(String BMendTime) {
			this.BMendTime = BMendTime;
		}

		public String getRemarks() {
			return Remarks;
		}

		public void setRemarks(String Remarks) {
			this.Remarks = Remarks;
		}

		public String getSumBM() {
			return SumBM;
		}

		public void setSumBM(String SumBM) {
			this.SumBM = SumBM;
		}

		public String getCreator() {
			return Creator;
		}

		public void setCreator(String Creator) {
			this.Creator = Creator;
		}

		public String getSurplusShopCode() {
			return SurplusShopCode;
		}

		public void setSurplusShopCode(String SurplusShopCode) {
			this.SurplusShopCode = SurplusShopCode;
		}
		/**
		 * The field is declared after its accessors, which Java allows. Like the other String
		 * fields it starts as null, and getSumBM returns null until setSumBM runs.
		 */
		private String SumBM;

	}
}
