/*
 * Holds a response envelope of Code, Msg, RecordCount and a Result list. Each ResultBean carries
 * the flat fields of GetDuiTouimplement.ResultBean plus upload and display flags, three double
 * figures and a nested PositionPics list. The getters for FirstUploadDeadline, Recommend,
 * IMGendTime and PositionPicsBean.PicUploadTime turn null into an empty string; every other getter
 * returns the field as stored. These nested types are separate from the same-named classes in the
 * other beans, so their instances are not interchangeable and must be copied field by field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouimplementNew {

	private int RecordCount;
	private String Code;
	private String Msg;
	/**
	 * getResult returns this list object itself, so changes made through it change the bean. The
	 * list is null until setResult runs.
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
		 * IsCanUpload and InstructorStaus are ints rather than booleans. Nothing here limits their
		 * values, so any int that is set is returned unchanged, and an unset bean reports 0.
		 */
		private int IsCanUpload;
		private int InstructorStaus;
		private String InstructorRemarks;
		private String FirstUploadDeadline;
		/**
		 * This boolean is read through getIsKeyDisplays() rather than an is-prefixed getter.
		 * JavaBeans introspection still finds the property, named isKeyDisplays, through that get
		 * method and setIsKeyDisplays; it reads false until set.
		 */
		private boolean IsKeyDisplays;
		private int ID;
		private int ROWID;
		private String DTmonth;
		private String DTname;
		private String CLbegTime;
		private String CLendTime;
		private String PicSituation;
		private int Nouploaded;
		private String Pic;
		private String IMGbegTime;
		private String IMGendTime;
		private String DTnumber;
		private String SHzhuangtai;
		private String Recommend;
		private float CLmoney;
		/**
		 * This double is stored alongside monthImportGood and monthExportGood further down, with
		 * no arithmetic between them. Each one reads 0.0 when unset.
		 */
		private double monthTarGet;



		public int getIsCanUpload() {
			return IsCanUpload;
		}

		public void setIsCanUpload(int isCanUpload) {
			IsCanUpload = isCanUpload;
		}

		public int getInstructorStaus() {
			return InstructorStaus;
		}

		public void setInstructorStaus(int instructorStaus) {this.InstructorStaus = instructorStaus; }

		public String getInstructorRemarks() {
			return InstructorRemarks;
		}

		public void setInstructorRemarks(String instructorRemarks) {
			InstructorRemarks = instructorRemarks;
		}

		/**
		 * Null maps to "", so an unset deadline reads "" and callers can test isEmpty() instead of
		 * checking for null.
		 */
		public String getFirstUploadDeadline() {
			return null == FirstUploadDeadline ? "" : FirstUploadDeadline;
		}

		public void setFirstUploadDeadline(String firstUploadDeadline) {
			FirstUploadDeadline = firstUploadDeadline;
		}

		/**
		 * The getter returns the primitive field directly, so there is no null case to guard
		 * against.
		 */
		public boolean getIsKeyDisplays() {
			return IsKeyDisplays;
		}

		public void setIsKeyDisplays(boolean isKeyDisplays) {
			IsKeyDisplays = isKeyDisplays;
		}



		public double getMonthTarGet() {
			return monthTarGet;
		}

		public void setMonthTarGet(double monthTarGet) {
			this.monthTarGet = monthTarGet;
		}

		/**
		 * The field and its accessors are interleaved with the methods. Under JavaBeans naming the
		 * property is jiShengYongPin, read with isJiShengYongPin() and set with
		 * setJiShengYongPin().
		 */
		private boolean isJiShengYongPin;

		public boolean isJiShengYongPin() {
			return isJiShengYongPin;
		}

		public void setJiShengYongPin(boolean jiShengYongPin) {
			isJiShengYongPin = jiShengYongPin;
		}

		private double monthImportGood;

		public double getMonthImportGood() {
			return monthImportGood;
		}

		public void setMonthImportGood(double monthImportGood) {
			this.monthImportGood = monthImportGood;
		}

		private double monthExportGood;

		public double getMonthExportGood() {
			return monthExportGood;
		}

		public void setMonthExportGood(double monthExportGood) {
			this.monthExportGood = monthExportGood;
		}

		/**
		 * Declared mid-class, like the fields above it. The list is null until setPositionPics
		 * runs, and getPositionPics returns this same list object.
		 */
		private List<PositionPicsBean> PositionPics;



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
		 * Uses the same null-to-empty mapping as getRecommend in GetDuiTouimplement, so an unset
		 * value reads "".
		 */
		public String getRecommend() {
			return null == Recommend ? "" : Recommend;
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

		/**
		 * GetDuiTouimplement returns IMGendTime raw, but this getter maps null to "". Code that
		 * handles both beans therefore sees null from one and "" from the other for the same unset
		 * end time.
		 */
		public String getIMGendTime() {
			return null == IMGendTime ? "" : IMGendTime;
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

		public List<PositionPicsBean> getPositionPics() {
			return PositionPics;
		}

		public void setPositionPics(List<PositionPicsBean> PositionPics) {
			this.PositionPics = PositionPics;
		}

		/**
		 * Has the same fields as PositionPicsBean in GetDuiTouSummary, but here getPicUploadTime
		 * maps null to "". The other getters in this class still return null or 0 when unset.
		 */
		public static class PositionPicsBean {

			private int CheckId;
			private int CheckPicId;
			private String DTnumber;
			private String CLName;
			private String StandardPic;
			private String CustomPic;
			private String PicUploadTime;

			public String getPicUploadTime() {
				return PicUploadTime == null? "": PicUploadTime;
			}

			public void setPicUploadTime(String picUploadTime) {
				PicUploadTime = picUploadTime;
			}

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

			/**
			 * Returns the raw field, so an entry with no custom picture set reads null here, not
			 * "".
			 */
			public String getCustomPic() {
				return CustomPic;
			}

			public void setCustomPic(String CustomPic) {
				this.CustomPic = CustomPic;
			}
		}
	}
}
