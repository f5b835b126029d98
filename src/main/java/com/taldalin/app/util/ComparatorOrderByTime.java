/*
 * Sorts orders by order_time descending, newest first, with the signs of the ascending comparator
 * swapped.
 */
package com.taldalin.app.util;

import com.taldalin.app.entity.OrderEntity;

import java.util.Comparator;

public class ComparatorOrderByTime implements Comparator<OrderEntity> {

	@Override
	public int compare(OrderEntity entity_1, OrderEntity entity_2) {
		int flag ;

		if(entity_1.getOrder_time() == entity_2.getOrder_time()){
			flag=0;
		}else if(entity_1.getOrder_time() < entity_2.getOrder_time()){
			flag=1;
		}
		else{
			flag=-1;
		}
	return  flag;

	}

}
