/*
 * Holds one integer status in a single shared instance that is created on the first getInstance
 * call. The value lives only in memory.
 */
package com.taldalin.app.shopkeeper.manager;

public class NewOrderSoundBadgeManager {
    /**
     * Stays -1 until a caller sets another value; this class gives the number no meaning of its
     * own.
     */
    private int newOrderSoundBadgeStatus = -1;

    public static NewOrderSoundBadgeManager getInstance() {
        return Nest.instance;
    }


    public int getNewOrderSoundBadgeStatus() {
        return newOrderSoundBadgeStatus;
    }

    public void setNewOrderSoundBadgeStatus(int newOrderSoundBadgeStatus) {
        this.newOrderSoundBadgeStatus = newOrderSoundBadgeStatus;
    }

    private static class Nest {
        static NewOrderSoundBadgeManager instance = new NewOrderSoundBadgeManager();
    }


}
