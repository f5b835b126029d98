/*
 * Bundles the upload parameters, the insert parameters and the merge cycle. ConfigManager.init
 * sets all three and passes the object to ConfigCallback.setConfig. Until they are set, the
 * parameter fields are null and mergeCycle is 0.
 */
package com.raldavik.shandiangou.apptrace.config;

import com.raldavik.shandiangou.apptrace.insert.InsertStrategyParam;
import com.raldavik.shandiangou.apptrace.upload.UploadStrategyParam;

public class Strategy {
    private UploadStrategyParam mUploadStrategyParam;
    private InsertStrategyParam mInsertStrategyParam;
    /**
     * ConfigManager sets this to DEFAULT_MERGECYCLE, which is 30000.
     */
    private int mergeCycle;

    public InsertStrategyParam getInsertStrategyParam() {
        return mInsertStrategyParam;
    }

    public void setInsertStrategyParam(InsertStrategyParam insertStrategyParam) {
        mInsertStrategyParam = insertStrategyParam;
    }

    public UploadStrategyParam getUploadStrategyParam() {
        return mUploadStrategyParam;
    }

    public void setUploadStrategyParam(UploadStrategyParam uploadStrategyParam) {
        mUploadStrategyParam = uploadStrategyParam;
    }

    public int getMergeCycle() {
        return mergeCycle;
    }

    public void setMergeCycle(int mergeCycle) {
        this.mergeCycle = mergeCycle;
    }
}
