/*
 * Holds a response envelope of Code, Msg, RecordCount and a Result list. Each ResultBean row also
 * owns a PositionPics list of PositionPicsBean entries, which makes a three-level tree that
 * callers read top-down through getters. Most getters return the stored value as is, but
 * getFirstUploadDeadline and getCheckResult turn null into an empty string. RecordCount is stored
 * independently of the size of the Result list.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouSummary {

	private int RecordCount;
	private String Code;
	private String Msg;
	/**
	 * getResult returns this list object itself, so changes made through the returned reference
	 * change the bean. The list is null until setResult runs.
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

		/**
		 * Each row has a flat set of fields plus the nested PositionPics list. An unset String
		 * reads null unless its getter maps null to "", and the int fields read 0.
		 */
		private String BMname;
		private int ID;
		private int ROWID;
		private String QiHao;
		private String DTmonth;
		private String DTname;
		private int SignNum;
		private int CLcost;
		private String CLtype;
		private String CLbegTime;
		private String IMGendTime;
		private String PicSituation;
		private String Creator;
		private String CheckResult;
		private String CheckRemarks;

		/**
		 * A missing value maps to "", so callers can call equals or isEmpty on the result without
		 * a null check. For example, a row whose deadline was never set reads "" rather than null.
		 */
		public String getFirstUploadDeadline() {
			return null ==FirstUploadDeadline ? "" :FirstUploadDeadline;
		}

		public void setFirstUploadDeadline(String firstUploadDeadline) {
			FirstUploadDeadline = firstUploadDeadline;
		}

		/**
		 * The field is declared after its accessors, which Java accepts. It stays null until it is
		 * set, but getFirstUploadDeadline never exposes that null.
		 */
		private String FirstUploadDeadline;
		/**
		 * This is a per-row nested list. It is null until setPositionPics runs, and
		 * getPositionPics returns this same list object.
		 */
		private List<PositionPicsBean> PositionPics;

		public String getBMname() {
			return BMname;
		}

		public void setBMname(String BMname) {
			this.BMname = BMname;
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

		public String getDTname() {
			return DTname;
		}

		public void setDTname(String DTname) {
			this.DTname = DTname;
		}

		public String getQiHao() {
			return QiHao;
		}

		public void setQiHao(String QiHao) {
			this.QiHao = QiHao;
		}

		public String getDTmonth() {
			return DTmonth;
		}

		public void setDTmonth(String DTmonth) {
			this.DTmonth = DTmonth;
		}

		public int getSignNum() {
			return SignNum;
		}

		public void setSignNum(int SignNum) {
			this.SignNum = SignNum;
		}

		public int getCLcost() {
			return CLcost;
		}

		public void setCLcost(int CLcost) {
			this.CLcost = CLcost;
		}

		public String getCLtype() {
			return CLtype;
		}

		public void setCLtype(String CLtype) {
			this.CLtype = CLtype;
		}

		public String getCLbegTime() {
			return CLbegTime;
		}

		public void setCLbegTime(String CLbegTime) {
			this.CLbegTime = CLbegTime;
		}

		public String getIMGendTime() {
			return IMGendTime;
		}

		public void setIMGendTime(String IMGendTime) {
			this.IMGendTime = IMGendTime;
		}

		public String getPicSituation() {
			return PicSituation;
		}

		public void setPicSituation(String PicSituation) {
			this.PicSituation = PicSituation;
		}

		public String getCreator() {
			return Creator;
		}

		public void setCreator(String Creator) {
			this.Creator = Creator;
		}

		/**
		 * Uses the same null-to-empty mapping as getFirstUploadDeadline. getCheckRemarks just
		 * below has no such guard and can return null, so these two neighbouring strings need
		 * different handling by callers.
		 */
		public String getCheckResult() {
			return null == CheckResult ?"":CheckResult;
		}

		public void setCheckResult(String CheckResult) {
			this.CheckResult = CheckResult;
		}

		public String getCheckRemarks() {
			return CheckRemarks;
		}

		public void setCheckRemarks(String CheckRemarks) {
			this.CheckRemarks = CheckRemarks;
		}

		public List<PositionPicsBean> getPositionPics() {
			return PositionPics;
		}

		public void setPositionPics(List<PositionPicsBean> PositionPics) {
			this.PositionPics = PositionPics;
		}

		/**
		 * One entry in a row's PositionPics. Every getter here returns the raw field, so
		 * PicUploadTime and the picture strings read null when unset, and the two int ids read 0.
		 */
		public static class PositionPicsBean {

			private int CheckId;
			private int CheckPicId;
			private String DTnumber;
			private String CLName;
			private String StandardPic;
			private String CustomPic;
			private String PicUploadTime;

			public int getCheckId() {
				return CheckId;
			}

			public void setCheckId(int CheckId) {
				this.CheckId = CheckId;
			}

			public String getDTnumber() {
				return DTnumber;
			}

			public void setDTnumber(String DTnumber) {
				this.DTnumber = DTnumber;
			}

			public String getCLName() {
				return CLName;
			}

			public void setCLName(String CLName) {
				this.CLName = CLName;
			}

			public String getStandardPic() {
				return StandardPic;
			}

			public void setStandardPic(String StandardPic) {
				this.StandardPic = StandardPic;
			}

			public int getCheckPicId() {
				return CheckPicId;
			}

			public void setCheckPicId(int CheckPicId) {
				this.CheckPicId = CheckPicId;
			}

			public String getCustomPic() {
				return CustomPic;
			}

			public void setCustomPic(String CustomPic) {
				this.CustomPic = CustomPic;
			}

			public String getPicUploadTime() {
				return PicUploadTime;
			}

			public void setPicUploadTime(String PicUploadTime) {
				this.PicUploadTime = PicUploadTime;
			}
		}
	}
}
