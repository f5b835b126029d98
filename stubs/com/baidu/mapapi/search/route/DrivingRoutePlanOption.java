// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun, not served by any registry): what a driving route search asks for.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {

    PlanNode from;
    PlanNode to;
    List<PlanNode> passBy;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> passBy) {
        this.passBy = passBy;
        return this;
    }
}
