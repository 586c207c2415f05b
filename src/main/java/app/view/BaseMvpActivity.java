/*
 * Base for MVP activities. onCreate sets the layout, runs initViews, binds views, attaches the
 * optional presenter and a reset presenter, then runs initListeners. onDestroy detaches both
 * presenters and unbinds. Between onResume and onPause, HTTP or network error events on the bus
 * open a switch-line dialog. That dialog stays suppressed once lineSwitched is set, until onResult
 * clears the flag. The class also opens a customer-service URL and has a static setup that wires
 * an API provider to a config initializer.
 */
package app.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.util.function.Consumer;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.CheckPresenter;

import app.generated.resources.R;

import app.dispatch.EventBus;
import app.events.HttpErrorEvent;
import app.events.NetworkErrorEvent;
import app.holder.MultiHolder;

import api.ApiConfig;
import apiservice.ApiBinder;
import apiservice.ApiProvider;
import model.AppInfo;
import reset.ResetPresenter;
import reset.UrlResetListener;
import config.ConfigInitializer;

public abstract class BaseMvpActivity extends BaseActivity
    implements Attachable, UrlResetListener {
  public Unbinder unbinder;
  public CheckPresenter presenter;
  public ResetPresenter resetPresenter;
  /**
   * Set when the user confirms a line switch; while true, showSwitchLineDialog returns at once.
   */
  public boolean lineSwitched = false;
  /**
   * Built on first use and then reused, so a screen has at most one switch-line dialog.
   */
  public AlertDialog switchLineDialog = null;
  /**
   * While the screen is in front, a request that fails for the line offers the switch-line dialog
   * (only on a screen of the running application: a host that runs several, as the tests do, may
   * leave older screens registered).
   */
  public final Consumer<Object> lineErrors = event -> {
    // Other event types are ignored; runOnUiThread moves the dialog work onto the main thread,
    // which dialog creation needs.
    if ((event instanceof HttpErrorEvent || event instanceof NetworkErrorEvent) && getApplication() == MyApplication.application) {
      runOnUiThread(this::showSwitchLineDialog);
    }
  };

  /**
   * Builds an ApiProvider over a fresh ApiConfig and a ConfigInitializer, and parks both in a
   * local MultiHolder. It then hands the initializer to a new ApiBinder; none of these objects is
   * kept.
   */
  public static void initPresenters() {

    MultiHolder multiHolder = new MultiHolder();
    ApiProvider apiService = new ApiProvider(new ApiConfig());

    multiHolder.primary = apiService;
    multiHolder.secondary = new ConfigInitializer();

    new ApiBinder((ConfigInitializer) multiHolder.secondary);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before any view lookup or binding.
    setContentView(getLayoutId());
    initViews();

    Log.v("BaseMvpActivity", this.getLocalClassName());
    // The unbinder from this bind is the one released in onDestroy.
    this.unbinder = ButterKnife.bind(this, getWindow().getDecorView());

    ButterKnife.bind(this, getWindow().getDecorView());
    if (this.presenter != null) {
      this.presenter.attachView(this);
    }
    // An already set reset presenter is kept; otherwise one is created, so it is non-null from
    // here on.
    if (this.resetPresenter == null) {
      this.resetPresenter = new ResetPresenter();
    }
    this.resetPresenter.attachView(this);
    initListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registering only while resumed means errors that arrive while the screen is in the
    // background show no dialog.
    EventBus.getInstance().register(lineErrors);
  }

  @Override
  public void onPause() {
    // Unregistering before super.onPause mirrors registering after super.onResume.
    EventBus.getInstance().unregister(lineErrors);
    super.onPause();
  }

  @Override
  public void onDestroy() {
    CheckPresenter activePresenter = this.presenter;
    if (activePresenter != null) {
      activePresenter.detachView();
    }

    CheckPresenter urlPresenter = this.resetPresenter;
    if (urlPresenter != null) {
      urlPresenter.detachView();
    }

    // unbinder is assigned in onCreate, so this relies on onCreate having completed.
    this.unbinder.unbind();
    super.onDestroy();
  }

  public abstract void initViews();

  public abstract void initListeners();

  public abstract int getLayoutId();

  public final void openCustomerService() {
    // Falls back to the fixed service URL unless the loaded app info, its data and its customer
    // URL are all present. The checks go outward-in so partly loaded info does not throw.
    String url = MyApplication.serviceUrl;
    if (MyApplication.appInfo != null && MyApplication.appInfo.getData() != null
        && MyApplication.appInfo.getData().getCustomer_url() != null) {
      url = MyApplication.appInfo.getData().getCustomer_url();
    }
    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
  }

  public final void showSwitchLineDialog() {
    if (this.lineSwitched) {
      return;
    }

    if (this.switchLineDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      this.switchLineDialog = builder.create();

      // ColorDrawable(0) gives a fully transparent window background, so only the inflated layout
      // is visible.
      this.switchLineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      View inflate =
          LayoutInflater.from(this).inflate(R.layout.dialog_switch_line, null);

      this.switchLineDialog.setCancelable(true);
      this.switchLineDialog.setView(inflate);
      // The cancel button gets action 0 and the submit button action 1; see
      // SwitchLineClickListener.
      this.switchLineDialog.show();
      inflate.findViewById(R.id.et_cancel)
          .setOnClickListener(
              new SwitchLineClickListener(this,0));
      inflate.findViewById(R.id.et_submit)
          .setOnClickListener(new SwitchLineClickListener(this,1));
      this.switchLineDialog.setOnCancelListener(
          new CancelDialogListener());
    } else if (!switchLineDialog.isShowing()) {
      this.switchLineDialog.show();
    }
  }

  @Override
  public void onResult(AppInfo appInfo) {
    // Calls resetApi and clears lineSwitched, so a later line error can offer the dialog again.
    resetApi();
    lineSwitched = false;
  }
}
