/*
 * Plain data holder for a resource base string and two lists of resource entries, one for force
 * refresh and one normal. The setters store the given lists without copying.
 */
package com.raldavik.preload.model;

import java.util.List;

public class PreloadInfo {

	private String resBase;
	private List<PreloadResInfo> forceRefresh;
	private List<PreloadResInfo> normal;

	public String getResBase() {
		return resBase;
	}

	public void setResBase(String resBase) {
		this.resBase = resBase;
	}

	public List<PreloadResInfo> getForceRefresh() {
		return forceRefresh;
	}

	public void setForceRefresh(List<PreloadResInfo> forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	public List<PreloadResInfo> getNormal() {
		return normal;
	}

	public void setNormal(List<PreloadResInfo> normal) {
		this.normal = normal;
	}

}
