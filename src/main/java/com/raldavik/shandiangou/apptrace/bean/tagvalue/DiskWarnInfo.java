/*
 * Serializable holder of disk figures: an install location plus internal and external available
 * and total sizes, each set and read through its own accessor.
 */
package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**  
 * 类名称：DiskWarnInfo
 * 类描述：磁盘信息
 *  */
public class DiskWarnInfo implements Serializable {

    /**
     * Fixed, so instances serialized earlier still deserialize as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String installLoc;

    /**
     * The four sizes are kept as the strings given, with no numeric conversion or comparison in
     * this class, so callers decide the format and units.
     */
    private String interAvailSize;
    private String interTotalSize;
    private String exterAvailSize;
    private String exterTotalSize;

    public String getInterAvailSize() {
        return interAvailSize;
    }

    public void setInterAvailSize(String interAvailSize) {
        this.interAvailSize = interAvailSize;
    }

    public String getInterTotalSize() {
        return interTotalSize;
    }

    public void setInterTotalSize(String interTotalSize) {
        this.interTotalSize = interTotalSize;
    }

    public String getExterAvailSize() {
        return exterAvailSize;
    }

    public void setExterAvailSize(String exterAvailSize) {
        this.exterAvailSize = exterAvailSize;
    }

    public String getExterTotalSize() {
        return exterTotalSize;
    }

    public void setExterTotalSize(String exterTotalSize) {
        this.exterTotalSize = exterTotalSize;
    }

    public String getInstallLoc() {
        return installLoc;
    }

    public void setInstallLoc(String installLoc) {
        this.installLoc = installLoc;
    }
}
