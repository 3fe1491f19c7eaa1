/*
 * Connects HomeFrament to its inflated layout. The constructor looks up the top bar, the feed
 * container and the four buttons by id and stores them in the fragment's fields. It also gives
 * each button a debouncing listener that forwards to HomeFrament.OnClick. The button views are
 * kept here as well, so unbind can detach those listeners and drop every reference. unbind may run
 * only once per binding.
 */
package zuo.hu.chuan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View fasongView;

  private View jieshouView;

  private View tuyaView;

  private View shiyaView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw an exception naming the field when the id is missing or the
    // view has the wrong type, so a layout change fails here at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.fasong, "field 'fasong' and method 'OnClick'");
    target.fasong = Utils.castView(view, R.id.fasong, "field 'fasong'", ImageView.class);
    // Kept only so that unbind can remove the listener from this view.
    fasongView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshou, "field 'jieshou' and method 'OnClick'");
    target.jieshou = Utils.castView(view, R.id.jieshou, "field 'jieshou'", ImageView.class);
    jieshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuya, "field 'tuya' and method 'OnClick'");
    target.tuya = Utils.castView(view, R.id.tuya, "field 'tuya'", ImageView.class);
    tuyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiya, "field 'shiya' and method 'OnClick'");
    target.shiya = Utils.castView(view, R.id.shiya, "field 'shiya'", ImageView.class);
    shiyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.fasong = null;
    target.jieshou = null;
    target.tuya = null;
    target.shiya = null;
    target.fl = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    fasongView.setOnClickListener(null);
    fasongView = null;
    jieshouView.setOnClickListener(null);
    jieshouView = null;
    tuyaView.setOnClickListener(null);
    tuyaView = null;
    shiyaView.setOnClickListener(null);
    shiyaView = null;
  }
}
