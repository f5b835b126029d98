/*
 * Orders by status rank ascending, then platform rank ascending, then order time with the latest
 * first.
 */
package com.taldalin.app.util;

import com.taldalin.app.entity.OrderEntity;

import java.util.Comparator;

public class ComparatorOrder implements Comparator<OrderEntity> {

    // 比较器，根据时间，和状态进行排序。
    @Override
    public int compare(OrderEntity entity_1, OrderEntity entity_2) {
        int flag = entity_1.getStutasSort() - entity_2.getStutasSort();
        if (flag == 0) {
            flag = entity_1.getPlatformSort() - entity_2.getPlatformSort();
        }
        if(flag==0){

            if(entity_2.getOrder_time() !=entity_1.getOrder_time()){
                // A newer entity_2 returns 1 so it moves ahead; equal times leave flag at 0.
                if(entity_2.getOrder_time()>entity_1.getOrder_time()){
                    flag=1;
                }else {
                    flag=-1;
                }
            }
        }
        return flag;
    }

}
