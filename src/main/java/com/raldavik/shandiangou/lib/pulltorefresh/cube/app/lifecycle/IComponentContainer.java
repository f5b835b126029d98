/*
 * Declares the single method through which a container takes in a LifeCycleComponent.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.app.lifecycle;

public interface IComponentContainer {
    void addComponent(LifeCycleComponent component);
}
