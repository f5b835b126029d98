package com.taldalin.app.shopkeeper.bean;

public class ClickPanDianStatusBean {

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * 盘点单状态
     */
    private String Status;

    public ClickPanDianStatusBean(String status) {
        Status = status;
    }

    /**
     * Leaves Status null; the other constructor or setStatus must fill it.
     */
    public ClickPanDianStatusBean() {
    }
}
