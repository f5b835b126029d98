/*
 * Wires a GoodsShelfActivity to its inflated layout. bind looks up each view by id under the given
 * source, casts it to the type of the matching field and stores it there. For the clickable views
 * it also attaches a listener that forwards the click to the activity's single onViewClicked
 * handler, and unbind later sets the same 45 fields back to null. Every lookup is required, so
 * bind must run only after the activity's content view holds all these ids; a missing id or a view
 * of the wrong type stops binding with an error naming the field.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by GoodsShelfActivity so the binder can assign the activity's package-visible
 * fields and call onViewClicked directly; the same binder also serves any subclass of the
 * activity.
 */
public class GoodsShelfActivity$$ViewBinder<T extends GoodsShelfActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block follows the same steps: findRequiredView resolves the id through the finder against
   * source, castView converts the result to the field's declared type, and the assignment stores
   * it on target. The quoted third argument is only text for the error raised when the view is
   * absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the current value
    // before the next findRequiredView overwrites it. The order of lookup, assignment and
    // setOnClickListener within each block must therefore be kept.
    View view;
    view = finder.findRequiredView(source, R.id.orderquery_back, "field 'orderqueryBack' and method 'onViewClicked'");
    // castView gets the id again only to name it in a failure; the cast target type comes from the
    // field being assigned, here FrameLayout, so a different view class under this id fails at
    // bind time rather than at first use.
    target.orderqueryBack = finder.castView(view, R.id.orderquery_back, "field 'orderqueryBack'");
    // DebouncingOnClickListener turns the platform onClick into doClick and drops a further click
    // that arrives before the previous one has been let through, so a quick double tap yields one
    // call. Each listener captures target, which is why the parameter is final, and keeps the
    // activity reachable from the view while the listener stays set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 43 clickable views share this one handler, which tells them apart by View.getId, so
        // p0 must be the clicked view itself.
        target.onViewClicked(p0);
      }
    });
    // The name text view and the top RelativeLayout in the next block are bound as fields only; no
    // listener is attached to either, so clicks on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'orderqueryTvName'");
    target.orderqueryTvName = finder.castView(view, R.id.orderquery_tv_name, "field 'orderqueryTvName'");
    // Bound and made clickable like the back button; what a click does is decided entirely by
    // onViewClicked in the activity.
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_top, "field 'orderqueryTop'");
    target.orderqueryTop = finder.castView(view, R.id.orderquery_top, "field 'orderqueryTop'");
    // From here to the end, every block has the same shape: id tv_NNN goes to field tvNNN and gets
    // a click listener. The blocks are not in numeric order (099, then 028 to 031, then 001 and
    // onward), but each block touches only its own field and view.
    view = finder.findRequiredView(source, R.id.tv_099, "field 'tv099' and method 'onViewClicked'");
    target.tv099 = finder.castView(view, R.id.tv_099, "field 'tv099'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_028, "field 'tv028' and method 'onViewClicked'");
    target.tv028 = finder.castView(view, R.id.tv_028, "field 'tv028'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_029, "field 'tv029' and method 'onViewClicked'");
    target.tv029 = finder.castView(view, R.id.tv_029, "field 'tv029'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_030, "field 'tv030' and method 'onViewClicked'");
    target.tv030 = finder.castView(view, R.id.tv_030, "field 'tv030'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_031, "field 'tv031' and method 'onViewClicked'");
    target.tv031 = finder.castView(view, R.id.tv_031, "field 'tv031'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For example, this block resolves R.id.tv_001 and stores it in tv001; a later tap calls
    // onViewClicked with that view, whose id selects the case that sends "001".
    view = finder.findRequiredView(source, R.id.tv_001, "field 'tv001' and method 'onViewClicked'");
    target.tv001 = finder.castView(view, R.id.tv_001, "field 'tv001'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_005, "field 'tv005' and method 'onViewClicked'");
    target.tv005 = finder.castView(view, R.id.tv_005, "field 'tv005'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_004, "field 'tv004' and method 'onViewClicked'");
    target.tv004 = finder.castView(view, R.id.tv_004, "field 'tv004'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_009, "field 'tv009' and method 'onViewClicked'");
    target.tv009 = finder.castView(view, R.id.tv_009, "field 'tv009'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_008, "field 'tv008' and method 'onViewClicked'");
    target.tv008 = finder.castView(view, R.id.tv_008, "field 'tv008'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_002, "field 'tv002' and method 'onViewClicked'");
    target.tv002 = finder.castView(view, R.id.tv_002, "field 'tv002'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_003, "field 'tv003' and method 'onViewClicked'");
    target.tv003 = finder.castView(view, R.id.tv_003, "field 'tv003'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_006, "field 'tv006' and method 'onViewClicked'");
    target.tv006 = finder.castView(view, R.id.tv_006, "field 'tv006'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_007, "field 'tv007' and method 'onViewClicked'");
    target.tv007 = finder.castView(view, R.id.tv_007, "field 'tv007'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_026 is looked up between tv_007 and tv_017. The lookup order is free to change; it only
    // decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.tv_026, "field 'tv026' and method 'onViewClicked'");
    target.tv026 = finder.castView(view, R.id.tv_026, "field 'tv026'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_017, "field 'tv017' and method 'onViewClicked'");
    target.tv017 = finder.castView(view, R.id.tv_017, "field 'tv017'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_016, "field 'tv016' and method 'onViewClicked'");
    target.tv016 = finder.castView(view, R.id.tv_016, "field 'tv016'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_013, "field 'tv013' and method 'onViewClicked'");
    target.tv013 = finder.castView(view, R.id.tv_013, "field 'tv013'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_012, "field 'tv012' and method 'onViewClicked'");
    target.tv012 = finder.castView(view, R.id.tv_012, "field 'tv012'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_014, "field 'tv014' and method 'onViewClicked'");
    target.tv014 = finder.castView(view, R.id.tv_014, "field 'tv014'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_015, "field 'tv015' and method 'onViewClicked'");
    target.tv015 = finder.castView(view, R.id.tv_015, "field 'tv015'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_010, "field 'tv010' and method 'onViewClicked'");
    target.tv010 = finder.castView(view, R.id.tv_010, "field 'tv010'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_011, "field 'tv011' and method 'onViewClicked'");
    target.tv011 = finder.castView(view, R.id.tv_011, "field 'tv011'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_027, "field 'tv027' and method 'onViewClicked'");
    target.tv027 = finder.castView(view, R.id.tv_027, "field 'tv027'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_021, "field 'tv021' and method 'onViewClicked'");
    target.tv021 = finder.castView(view, R.id.tv_021, "field 'tv021'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_020, "field 'tv020' and method 'onViewClicked'");
    target.tv020 = finder.castView(view, R.id.tv_020, "field 'tv020'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_025, "field 'tv025' and method 'onViewClicked'");
    target.tv025 = finder.castView(view, R.id.tv_025, "field 'tv025'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_024, "field 'tv024' and method 'onViewClicked'");
    target.tv024 = finder.castView(view, R.id.tv_024, "field 'tv024'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_018, "field 'tv018' and method 'onViewClicked'");
    target.tv018 = finder.castView(view, R.id.tv_018, "field 'tv018'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_019, "field 'tv019' and method 'onViewClicked'");
    target.tv019 = finder.castView(view, R.id.tv_019, "field 'tv019'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_022, "field 'tv022' and method 'onViewClicked'");
    target.tv022 = finder.castView(view, R.id.tv_022, "field 'tv022'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_023, "field 'tv023' and method 'onViewClicked'");
    target.tv023 = finder.castView(view, R.id.tv_023, "field 'tv023'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last nine blocks cover tv_035 to tv_040 and then tv_032 to tv_034. If an id fails here,
    // bind stops with all earlier fields already assigned and listeners already attached, so the
    // activity is left partly bound.
    view = finder.findRequiredView(source, R.id.tv_035, "field 'tv035' and method 'onViewClicked'");
    target.tv035 = finder.castView(view, R.id.tv_035, "field 'tv035'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_036, "field 'tv036' and method 'onViewClicked'");
    target.tv036 = finder.castView(view, R.id.tv_036, "field 'tv036'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_037, "field 'tv037' and method 'onViewClicked'");
    target.tv037 = finder.castView(view, R.id.tv_037, "field 'tv037'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_038, "field 'tv038' and method 'onViewClicked'");
    target.tv038 = finder.castView(view, R.id.tv_038, "field 'tv038'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_039, "field 'tv039' and method 'onViewClicked'");
    target.tv039 = finder.castView(view, R.id.tv_039, "field 'tv039'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_040, "field 'tv040' and method 'onViewClicked'");
    target.tv040 = finder.castView(view, R.id.tv_040, "field 'tv040'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_032, "field 'tv032' and method 'onViewClicked'");
    target.tv032 = finder.castView(view, R.id.tv_032, "field 'tv032'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_033, "field 'tv033' and method 'onViewClicked'");
    target.tv033 = finder.castView(view, R.id.tv_033, "field 'tv033'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Once this last block completes, every one of the 45 fields is non-null, since each lookup is
    // required and throws instead of returning nothing.
    view = finder.findRequiredView(source, R.id.tv_034, "field 'tv034' and method 'onViewClicked'");
    target.tv034 = finder.castView(view, R.id.tv_034, "field 'tv034'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears every field that bind set, in the same order, so the activity no longer holds
   * the view objects, and reading any of them afterwards gives null. It does not detach the click
   * listeners, which stay on the views.
   */
  @Override public void unbind(T target) {
    target.orderqueryBack = null;
    target.orderqueryTvName = null;
    target.tvRefresh = null;
    target.orderqueryTop = null;
    target.tv099 = null;
    target.tv028 = null;
    target.tv029 = null;
    target.tv030 = null;
    target.tv031 = null;
    target.tv001 = null;
    target.tv005 = null;
    target.tv004 = null;
    target.tv009 = null;
    target.tv008 = null;
    target.tv002 = null;
    target.tv003 = null;
    target.tv006 = null;
    target.tv007 = null;
    target.tv026 = null;
    target.tv017 = null;
    target.tv016 = null;
    target.tv013 = null;
    target.tv012 = null;
    target.tv014 = null;
    target.tv015 = null;
    target.tv010 = null;
    target.tv011 = null;
    target.tv027 = null;
    target.tv021 = null;
    target.tv020 = null;
    target.tv025 = null;
    target.tv024 = null;
    target.tv018 = null;
    target.tv019 = null;
    target.tv022 = null;
    target.tv023 = null;
    target.tv035 = null;
    target.tv036 = null;
    target.tv037 = null;
    target.tv038 = null;
    target.tv039 = null;
    target.tv040 = null;
    target.tv032 = null;
    target.tv033 = null;
    target.tv034 = null;
  }
}
