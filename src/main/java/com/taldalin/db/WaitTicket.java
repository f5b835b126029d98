/*
 * Plain data holder for one coupon record: ticket number, title, ticket type, mobile number, date,
 * end date and a send flag. It can be filled field by field through the no-argument constructor
 * and setters, or all at once through the seven-value constructor, and toString prints every
 * field.
 */
package com.taldalin.db;

public class WaitTicket {
	private String TicketNo;// 优惠券号
	private String Title;// 标题
	private int TicketType;// 优惠券类型
	private String Mobile;// 手机号
	private String date;// 日期
	private String EndDate;
	/**
	 * Kept as an int rather than a boolean; the class puts no limit on which values it holds.
	 */
	private int isSend;

	public int getIsSend() {
		return isSend;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public WaitTicket() {
		super();
	}

	public WaitTicket(String ticketNo, String title, int ticketType,
			String mobile, String date, String endDate, int isSend) {
		super();
		TicketNo = ticketNo;
		Title = title;
		TicketType = ticketType;
		Mobile = mobile;
		this.date = date;
		EndDate = endDate;
		this.isSend = isSend;
	}

	public String getTicketNo() {
		return TicketNo;
	}

	public void setTicketNo(String ticketNo) {
		TicketNo = ticketNo;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getTicketType() {
		return TicketType;
	}

	public void setTicketType(int ticketType) {
		TicketType = ticketType;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "WaitTicket{" +
				"TicketNo='" + TicketNo + '\'' +
				", Title='" + Title + '\'' +
				", TicketType=" + TicketType +
				", Mobile='" + Mobile + '\'' +
				", date='" + date + '\'' +
				", EndDate='" + EndDate + '\'' +
				", isSend=" + isSend +
				'}';
	}
}
