/*
 * Connects an inflated layout to a fragment1 instance by storing six of its views in the
 * fragment's fields and sending clicks on 23 views to the fragment's single clickView method. The
 * constructor does all the lookups and wiring at once, searching inside the given source view by
 * resource id. unbind() reverses the work: it clears the fragment's view fields and removes every
 * click listener, and it may run only once per binder.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.kemeileshangjia.R;

public class fragment1_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings have been cleared,
   * and unbind checks this to refuse a second call.
   */
  private fragment1 target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can remove its listener later,
   * because the fragment's own fields are cleared before the listeners are removed.
   */
  private View tvStoreNameView;

  private View tvAttentionView;

  private View civTitleView;

  private View llStoreNameView;

  private View tvShopView;

  private View tvVoucherView;

  private View tvCouponView;

  private View tvAssessView;

  private View tvOrderView;

  private View tvAccountView;

  private View tvGoodsView;

  private View tvSettingView;

  private View tvServiceView;

  private View tvQuestionView;

  private View ivScanView;

  private View tvWriteOffView;

  private View tvRecordView;

  private View tvCarView;

  private View tvReserveView;

  private View llAttentionView;

  private View tvProcessView;

  private View tvPromoteView;

  private View tvFreeView;

  /**
   * source must be the root of the inflated layout. Each findRequiredView call throws if its id is
   * missing, so one absent view stops the whole binding and no listener is attached after that
   * point.
   */
  public fragment1_ViewBinding(final fragment1 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so if the view is missing the error
    // tells which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName' and method 'clickView'");
    // castView checks that the view found really is a TextView and uses the field name in the
    // error if it is not.
    target.tvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    // The listener calls the constructor's final target parameter, not the field, so it keeps
    // reaching the fragment even after unbind nulls the field; only removing the listener ends
    // that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view passes itself as p0, so clickView has to tell which control was tapped
        // by the view it receives.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'clickView'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civTitle, "field 'civTitle' and method 'clickView'");
    // civTitle is checked as an ImageView rather than a TextView, so the layout must use an
    // ImageView or a subclass for this id.
    target.civTitle = Utils.castView(view, R.id.civTitle, "field 'civTitle'", ImageView.class);
    civTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These three views only show text and get no listener, so findRequiredViewAsType does the
    // lookup and the cast in one step and the binder keeps no copy of them.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // Views from here on are bound only for clicks: the fragment gets no field for them, so this
    // binder holds the only stored reference.
    view = Utils.findRequiredView(source, R.id.llStoreName, "method 'clickView'");
    llStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShop, "method 'clickView'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoucher, "method 'clickView'");
    tvVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'clickView'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAssess, "method 'clickView'");
    tvAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "method 'clickView'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccount, "method 'clickView'");
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoods, "method 'clickView'");
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'clickView'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'clickView'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion, "method 'clickView'");
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // ivScan is kept as a plain View because only its click is needed, so no cast or type check
    // happens for it.
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'clickView'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteOff, "method 'clickView'");
    tvWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecord, "method 'clickView'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCar, "method 'clickView'");
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReserve, "method 'clickView'");
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAttention, "method 'clickView'");
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProcess, "method 'clickView'");
    tvProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPromote, "method 'clickView'");
    tvPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFree, "method 'clickView'");
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Must run when the fragment's view is torn down. The first call clears everything; a second
   * call throws because target is already null.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other clearing, so an unbind call that
    // starts after this point fails at once instead of clearing twice.
    fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views of a layout that no longer
    // exists; only these six were set on the fragment.
    target.tvStoreName = null;
    target.tvAttention = null;
    target.civTitle = null;
    target.tvTotal = null;
    target.tvMonth = null;
    target.tvDay = null;

    // Each listener captured the fragment, so removing it cuts the path from the view tree back to
    // the fragment before the stored view is dropped.
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    civTitleView.setOnClickListener(null);
    civTitleView = null;
    llStoreNameView.setOnClickListener(null);
    llStoreNameView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvVoucherView.setOnClickListener(null);
    tvVoucherView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvAssessView.setOnClickListener(null);
    tvAssessView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    // These remove calls depend on the constructor having finished; if it threw partway, later
    // fields stay null and this would fail.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvWriteOffView.setOnClickListener(null);
    tvWriteOffView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    tvProcessView.setOnClickListener(null);
    tvProcessView = null;
    tvPromoteView.setOnClickListener(null);
    tvPromoteView = null;
    // After this last pair the binder holds no views and cannot be used again; a new layout needs
    // a new binder.
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
  }
}
