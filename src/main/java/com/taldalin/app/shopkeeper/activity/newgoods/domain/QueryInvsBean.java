package com.taldalin.app.shopkeeper.activity.newgoods.domain;

import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;

/**
 * The answer of HDStoreApp.Service.BatchQueryInvs, the same one BatchQueryInvsBean holds; the new-goods
 * screens name it by this type, so its DataBean and RowsBean are BatchQueryInvsBean's.
 */
public class QueryInvsBean extends BatchQueryInvsBean {
}
