/*
 * Base for MVP fragments that use their own lifecycle registry. onCreateView inflates the layout
 * once into rootView, binds views and runs initData. onViewCreated applies the locale, attaches
 * the presenter, binds again and runs initViews. The fragment also shows a small centred loading
 * dialog on demand and dismisses it in both onDestroyView and onDestroy.
 */
package app.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanelin.myframe.base.CheckPresenter;

import app.generated.resources.R;

import api.ApiConfig;
import api.ApiSource;
import apiservice.ApiBinder;
import apiservice.ApiProvider;
import locale.LocaleUtil;

import app.holder2.MultiHolder;

public abstract class BaseMvpFragment<P extends CheckPresenter> extends LifecycleFragment
    implements Attachable {
  public Unbinder unbinder;
  public View rootView;
  public P presenter;
  public AlertDialog loadingDialog;

  /**
   * Wires an ApiProvider and an ApiSource into a local holder and hands the source to a new
   * ApiBinder; nothing is kept.
   */
  public static void initPresenters() {

    MultiHolder multiHolder = new MultiHolder();
    ApiProvider apiService = new ApiProvider(new ApiConfig());

    multiHolder.extra = apiService;
    multiHolder.data = new ApiSource();
    new ApiBinder((ApiSource) multiHolder.data);

  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // rootView survives view recreation, so the layout is inflated only once per fragment
    // instance.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
    }
    unbinder = ButterKnife.bind(this, rootView);
    initData();
    Log.v("BaseMvpActivity", getChildFragmentManager().toString());
    return rootView;
  }

  @Override
  public void onDestroy() {
    dismissLoading();

    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismissing here ties the dialog to the view; the later onDestroy call then finds null and
    // does nothing.
    dismissLoading();

    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplied on each resume so a locale change made while away takes effect.
    LocaleUtil.applyLocale(getContext(), getResources().getConfiguration());
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    LocaleUtil.applyLocale(getContext(), getResources().getConfiguration());
    if (presenter != null) {
      presenter.attachView(this);
    }
    unbinder = ButterKnife.bind(this, view);
    initViews();
  }

  public abstract void initViews();

  public abstract int getLayoutId();

  public abstract void initData();

  public final void showLoading() {
    View inflate =
        ((LayoutInflater) getActivity().getSystemService("layout_inflater"))
            .inflate(R.layout.dialog_loading, null);

    // Built once and reused. Back dismisses it, because it is cancelable, but a tap outside does
    // not.
    if (loadingDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.transparentDialog);
      builder.setView(inflate);
      loadingDialog = builder.create();
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setCancelable(true);
    }

    // Dim and size are set after each show: 0.8 dim, centred, 200 by 200 pixels.
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
      Window window = loadingDialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        loadingDialog.getWindow().setDimAmount(0.8f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = 200;
        layoutParams.height = 200;
        loadingDialog.getWindow().setAttributes(layoutParams);
      }
    }
  }

  /**
   * Clearing the reference makes repeat calls do nothing, and the next showLoading builds a new
   * dialog.
   */
  public final void dismissLoading() {
    Dialog dialog = this.loadingDialog;
    if (dialog != null) {
      dialog.dismiss();
      this.loadingDialog = null;
    }
  }
}
