package com.raldavik.shandiangou.lib.fragment;

import android.support.v4.app.Fragment;

/**
 * 项目基础Fragment
 */
public class BaseFragment  extends Fragment {
}
