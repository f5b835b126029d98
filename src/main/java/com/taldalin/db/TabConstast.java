/*
 * Holds string constants naming local database tables and their columns, grouped into one nested
 * class per table. Each nested class gives the table name in TAB_NAME and one constant per column,
 * so query code can refer to these names instead of writing the strings out, and a renamed column
 * only has to change here.
 */
package com.taldalin.db;

public class TabConstast {

	/**
	 * Apart from the id column, these column names match WaitTicket's fields one for one, with
	 * Date standing for its date field.
	 */
	public final static class TAB_SMS {
		public static final String TAB_NAME = "SMS";
		public static final String _ID = "id";
		public static final String EndDate = "EndDate";
		public static final String TicketNo = "TicketNo";
		public static final String Title = "Title";
		public static final String TicketType = "TicketType";
		public static final String Date = "Date";
		public static final String Mobile = "Mobile";
		public static final String isSend = "isSend";
	}

	public final static class TAB_WELCOME {
		public static final String TAB_NAME = "WELCOME";
		public static final String Id = "Id";
		public static final String ImgUrl = "ImgUrl";
		public static final String LinkUrl = "LinkUrl";
		public static final String Sort = "Sort";
		public static final String Platform = "Platform";
		public static final String BeginTime = "BeginTime";
		public static final String EndTime = "EndTime";
		public static final String Title = "Title";
		public static final String KeepSecond = "KeepSecond";
		public static final String CreateTime = "CreateTime";
	}


    /**
     * Column names are kept exactly as written, mixing upper case and camel case, so queries must
     * use these constants rather than retyping the strings.
     */
    public static final class TAB_PANDIAN{
        public final static String TAB_NAME = "PANDIAN";

        public final static String ID = "ID";
        public final static String CODE2= "CODE2";
        public final static String NAME= "NAME";
        public final static String INV= "INV";
        public final static String Orderno= "Orderno";
        public final static String ISDISP= "ISDISP";
        public final static String ISCHANGE= "ISCHANGE";
        public final static String StoreId= "StoreId";
        public final static String ProductCode= "ProductCode";
        public final static String WHSPRC= "WHSPRC";
        public final static String SPEC= "SPEC";

    }

}
